/*
 * Keeps the bookmarked game ids as a static, ordered list that the screens share, and mirrors it
 * to the bookmarks table. Changes go through addBookmark and removeBookmark, whose save flag lets
 * a caller make several changes and write once. save rewrites the whole table from the list, and
 * getBookmarkedGames maps the ids to games through GameList, skipping ids that have no loaded
 * game.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BookmarkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The bookmarked game ids in their order, and the ids that the game database replaced.
 */
public class BookmarkStore {
	public static final ArrayList bookmarkIds = new ArrayList();
	/** Old id to new id. */
	public static final Map replacedIds = new HashMap();

	public static void addBookmark(Context context, String id, boolean save) {
		// Duplicates are dropped, so each id appears at most once.
		if (!bookmarkIds.contains(id)) {
			bookmarkIds.add(id);
		}
		if (save) {
			save(context);
		}
	}

	public static void removeBookmark(Context context, String id, boolean save) {
		bookmarkIds.remove(id);
		if (save) {
			save(context);
		}
	}

	public static void save(Context context) {
		SQLiteDatabase db = new BookmarkDatabase(context).getWritableDatabase();
		// Deleting every row and reinserting in list order keeps the table's order equal to the
		// list's.
		db.delete("bookmarks", null, null);
		for (Object id : bookmarkIds) {
			ContentValues values = new ContentValues();
			values.put("gameId", (String) id);
			db.insert("bookmarks", null, values);
		}
		db.close();
	}

	public static ArrayList getBookmarks() {
		return bookmarkIds;
	}

	public static ArrayList getBookmarkedGames() {
		ArrayList games = new ArrayList();
		for (Object id : bookmarkIds) {
			Game game = GameList.getGame((String) id);
			if (game != null) {
				games.add(game);
			}
		}
		return games;
	}
}
