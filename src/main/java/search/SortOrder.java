package search;

/**
 * Sort orders.
 */
public class SortOrder {
	/** The 0-based key (name, players, duration, age, number) of a sort order counted from 1. */
	public static int key(int sortOrder) {
		return sortOrder - 1;
	}
}
