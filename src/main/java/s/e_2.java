package s;

/**
 * Sort orders.
 */
public class e_2 {
	/** The 0-based key (name, players, duration, age, number) of a sort order counted from 1. */
	public static int a(int sortOrder) {
		return sortOrder - 1;
	}
}
