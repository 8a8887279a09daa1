package data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import search.SortOrder;

/**
 * The games loaded from the game database, in loaded order and by id.
 */
public class GameList {
	public static final ArrayList gameList = new ArrayList();
	public static final Map gameDetails = new HashMap();

	public static Game getGame(String id) {
		return (Game) gameDetails.get(id);
	}

	/** Sorted by the key of a sort order (see SortOrder.key); else in loaded order. */
	public static ArrayList getSortedList(int sortOrder) {
		ArrayList list = new ArrayList(gameList);
		final int key = SortOrder.key(sortOrder);
		if (key >= 0 && key <= 4) {
			Collections.sort(list, new Comparator() {
				public int compare(Object first, Object second) {
					return ((Game) first).value(key).compareTo(((Game) second).value(key));
				}
			});
		}
		return list;
	}
}
