/*
 * Copies the bundled games.db asset into a folder once, then opens that copy read-only for every
 * access, with this helper as the error handler. open() comes first: it makes the copy if needed
 * and stores the version that getVersion returns, turning SQLite failures into IOException.
 * loadGames then refills GameList from the games table and BookmarkStore.replacedIds from
 * replaced_ids, clearing each first so that a reload does not duplicate entries.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import data.BookmarkStore;
import data.Game;
import data.GameList;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The game database: a copy of the asset games.db in the given folder.
 */
public class DatabaseHelper implements DatabaseErrorHandler {
	private final Context context;
	private final File file;
	private int version;

	public DatabaseHelper(Context context, String folder) {
		this.context = context;
		this.file = new File(folder, "games.db");
	}

	/** Copies the asset when the folder has no copy yet, and reads the copy's version. */
	public void open() throws IOException {
		// An existing copy is never overwritten, so a file already in the folder is used as it is.
		if (!this.file.exists()) {
			try (java.io.InputStream in = this.context.getAssets().open("games.db")) {
				Files.copy(in, this.file.toPath());
			}
		}
		try {
			SQLiteDatabase database = this.read();
			this.version = database.getVersion();
			database.close();
		} catch (SQLiteException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	private SQLiteDatabase read() {
		return SQLiteDatabase.openDatabase(this.file.getPath(), null, SQLiteDatabase.OPEN_READONLY, this);
	}

	/** Keeps a corrupt file, which the default handler deletes. */
	public void onCorruption(SQLiteDatabase database) {
	}

	public int getVersion() {
		return this.version;
	}

	public void loadGames() {
		SQLiteDatabase database = this.read();
		GameList.gameList.clear();
		GameList.gameDetails.clear();
		Cursor cursor = database.rawQuery("SELECT * FROM games", null);
		while (cursor.moveToNext()) {
			Game game = new Game();
			// Columns are read by position, so the games table's columns must come in the order
			// id, number, name, players, duration, age, tags.
			game.id = cursor.getString(0);
			game.number = cursor.getInt(1);
			game.name = cursor.getString(2);
			game.players = cursor.getInt(3);
			game.duration = cursor.getInt(4);
			game.age = cursor.getInt(5);
			// Tags are one comma-separated text, e.g. "Familie,Kinder" gives the two tags Familie
			// and Kinder; the column must not be NULL.
			game.tags.addAll(Arrays.asList(cursor.getString(6).split(",")));
			GameList.gameList.add(game);
			GameList.gameDetails.put(game.id, game);
		}
		cursor.close();
		BookmarkStore.replacedIds.clear();
		cursor = database.rawQuery("SELECT old_id, new_id FROM replaced_ids", null);
		while (cursor.moveToNext()) {
			BookmarkStore.replacedIds.put(cursor.getString(0), cursor.getString(1));
		}
		cursor.close();
		database.close();
	}
}
