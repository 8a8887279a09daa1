/*
 * Clears the bookmark ids and saves the now empty list, then empties the results adapter's rows
 * and calls a.b() on it.
 */
package data;

import android.content.Context;
import android.content.DialogInterface;

import de.obmenix.chemnitz.gui.activity.ResultsActivity;

/**
 * Removes every bookmark, saves, and empties the bookmark list on screen.
 */
public class DeleteBookmarksListener implements DialogInterface.OnClickListener {
	private final ResultsActivity activity;

	public DeleteBookmarksListener(Context context, ResultsActivity activity, int mode) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		BookmarkStore.bookmarkIds.clear();
		BookmarkStore.save(this.activity);
		// Clearing the rows as well keeps the open list from showing games whose bookmarks are
		// gone.
		this.activity.adapter.items.clear();
		this.activity.adapter.a.b();
	}
}
