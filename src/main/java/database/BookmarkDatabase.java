/*
 * Opens bookmarks.db at schema version 1 and, on first use, creates the single-column table
 * bookmarks of game id texts that BookmarkStore.save rewrites.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bookmarked game ids, in the table bookmarks.
 */
public class BookmarkDatabase extends SQLiteOpenHelper {
	public static final String[] COLUMNS = { "gameId" };

	public BookmarkDatabase(Context context) {
		super(context, "bookmarks.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE bookmarks (gameId TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
