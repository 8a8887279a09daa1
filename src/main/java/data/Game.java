package data;

import java.util.HashSet;

/**
 * One game of the event's game library.
 */
public class Game {
	public String id;
	public int number;
	public String name;
	/** Fewest players. */
	public int players;
	/** Minutes. */
	public int duration;
	/** From age. */
	public int age;
	public HashSet tags = new HashSet();

	/** The value of a sort key that SortOrder.key gives. */
	public Comparable value(int key) {
		switch (key) {
			case 1:
				return this.players;
			case 2:
				return this.duration;
			case 3:
				return this.age;
			case 4:
				return this.number;
			default:
				return this.name;
		}
	}
}
