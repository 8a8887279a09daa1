package search;

/**
 * What the results screen lists: bookmarks, a tag search or the whole list, and in which order.
 */
public class Settings {
	public static boolean showBookmarks;
	public static boolean tagSearch;
	public static boolean showList;
	public static int sortOrder = 1;
	public static String[] selectedTags = new String[0];
	public static int resultCount;

	public static void reset() {
		showBookmarks = false;
		tagSearch = false;
		showList = false;
		sortOrder = 1;
		selectedTags = new String[0];
		resultCount = 0;
	}
}
