/*
 * Shows a list of games chosen by the launching intent or by the static Settings flags: games
 * carrying one tag, games matching the selected tags, the whole sorted list, or the bookmark list.
 * onCreate loads the game database, reloads bookmarks from SQLite into BookmarkStore and remaps
 * changed game ids. It then fills results, shows notes or empty-result dialogs, and sets up the
 * RecyclerView and its drag scroll bar. Drag-and-drop reordering is added for the bookmark view
 * only. onRestart rebuilds the items when the adapter is in bookmark mode, and the options menu
 * appears only in the bookmark view without a tag.
 */
package de.obmenix.chemnitz.gui.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import d1.a0_2;
import d1.n1_2;
import d1.u_2;
import d1.v_2;
import d1.y_2;
import d1.z_2;

import de.obmenix.chemnitz.R;

import e.l_2;
import e.o0_2;

import data.BookmarkStore;
import data.DeleteBookmarksListener;
import data.DialogCancelListener;
import data.Game;
import data.GameList;

import database.BookmarkDatabase;
import database.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import search.ResultsAdapter;
import search.Settings;
import search.SortOrder;

import touch.BookmarkMoveCallback;

public class ResultsActivity extends l_2 {
	public static final int defaultMode = 0;

	/**
	 * Games to display, filled once in onCreate. Its initial capacity is the current game list
	 * size.
	 */
	public final ArrayList results = new ArrayList(GameList.gameList.size());
	/**
	 * Overwritten in onCreate by Settings.sortOrder, and forced to 1 when intent extras are
	 * present.
	 */
	public int sortOrder = 6;
	public o0_2 actionBar;
	/**
	 * Set from the "tagId" extra, and getString may return null there. Every later check therefore
	 * tests both null and empty.
	 */
	public String tagId = "";
	public ResultsAdapter adapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_results);

		// Show back navigation button in the action bar
		this.actionBar = this.l();
		if (null != this.actionBar) {
			this.actionBar.q0(true);
		}

		this.sortOrder = Settings.sortOrder;

		// Check database and show error, if necessary.
		try {
			DatabaseHelper databaseHelper = new DatabaseHelper(this, this.getFilesDir().getAbsolutePath());
			databaseHelper.open();
			// A failure only logs and shows the error dialog. onCreate then continues with
			// whatever GameList already holds.
			databaseHelper.loadGames();
		} catch (IOException e) {
			if (e.getMessage() == null) {
				Log.e("ResultsActivity", "exception.getMessage() == null");
			} else {
				Log.e("ResultsActivity", e.getMessage());
			}
			MessageDialog.show(this, this.getString(R.string.database_access_error), false);
		}

		// Load bookmarks from the database
		ArrayList bookmarkIds = BookmarkStore.bookmarkIds;
		try {
			// The shared list is cleared before reading, so on SQLiteException it is left empty
			// rather than holding stale ids.
			bookmarkIds.clear();
			SQLiteOpenHelper helper = new BookmarkDatabase(this);
			ArrayList gameIds = new ArrayList();
			SQLiteDatabase db = helper.getReadableDatabase();
			// Rows are read ordered by gameId. The ids are collected first, and the cursor and
			// database are closed before BookmarkStore.addBookmark runs for each one.
			Cursor cursor = db.query("bookmarks", BookmarkDatabase.COLUMNS, null, null, null, null, "gameId", null);
			int columnIndex = cursor.getColumnIndex("gameId");
			while (cursor.moveToNext()) {
				try {
					gameIds.add(cursor.getString(columnIndex));
				} catch (Exception e) {
				}
			}
			cursor.close();
			db.close();
			for (Object gameId : gameIds) {
				// Every call here passes false. BookmarkStore.save runs once, after the id
				// remapping below.
				BookmarkStore.addBookmark(this, (String) gameId, false);
			}
		} catch (SQLiteException e) {
		}

		// Replace bookmarks of games whose id has changed
		for (Object o : BookmarkStore.replacedIds.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			String oldId = (String) entry.getKey();
			// For each old-to-new id pair, a bookmarked old id is removed and the new id is added.
			// For example, an entry mapping id A to B turns a bookmark on A into one on B.
			if (bookmarkIds.contains(oldId)) {
				String newId = (String) entry.getValue();
				BookmarkStore.removeBookmark(this, oldId, false);
				BookmarkStore.addBookmark(this, newId, false);
			}
		}

		BookmarkStore.save(this);

		// Prepare game list
		Bundle extras = this.getIntent().getExtras();
		if (null != extras) {
			// Any extras switch the sort order to 1, and a non-empty tag id takes priority over
			// the Settings flags below.
			this.tagId = extras.getString("tagId");
			this.sortOrder = 1;
		}

		// Only one branch fills results: a single tag first, then the tag search, then the full
		// list. The bookmark view adds nothing here, so results stays empty for it.
		if (null != this.tagId && !this.tagId.isEmpty()) {
			// get games that have the specified tag
			for (Object o : GameList.getSortedList(1)) {
				// Each game is looked up again by id to read its tag set. Games with null or empty
				// tags are skipped.
				Game game = (Game) o;
				if (game != null) {
					HashSet tags = GameList.getGame(game.id).tags;
					if (tags != null && !tags.isEmpty() && tags.contains(this.tagId)) {
						this.results.add(game);
					}
				}
			}
		} else if (Settings.tagSearch) {
			// select tags
			for (Object o : GameList.getSortedList(sortOrder)) {
				Game game = (Game) o;
				if (Helpers.hasSelectedTags(game)) {
					this.results.add(game);
				}
			}
		} else if (Settings.showList) {
			// show whole list
			this.results.addAll(GameList.getSortedList(sortOrder));
			if (null != this.actionBar) {
				String name;
				// SortOrder.key maps the sort order to a key that picks the action bar title for
				// the full list. Keys without a case fall back to the generic list title.
				switch (SortOrder.key(sortOrder)) {
					case 0:
						name = this.getString(R.string.game_name);
						break;
					case 1:
						name = this.getString(R.string.game_player);
						break;
					case 2:
						name = this.getString(R.string.game_duration);
						break;
					case 3:
						name = this.getString(R.string.game_age);
						break;
					case 4:
						name = this.getString(R.string.game_number);
						break;
					default:
						name = this.getString(R.string.games_list);
				}
				this.actionBar.s0(name);
			}
		}

		// Show note, if tag search was used
		if (Settings.selectedTags.length > 0) {
			SharedPreferences sp = this.getSharedPreferences("obmenixChemnitz", MODE_PRIVATE);
			boolean tagSearchNoteShown = sp.getBoolean("tagSearchNoteShown", false);
			if (!tagSearchNoteShown) {
				MessageDialog.show(this, this.getString(R.string.tag_search_note), false);
				SharedPreferences.Editor editor = this.getSharedPreferences("obmenixChemnitz", MODE_PRIVATE).edit();
				editor.putBoolean("tagSearchNoteShown", true);
				editor.apply();
			}
		}

		// Show messages, if no games were found.
		if (this.tagId != null && !this.tagId.isEmpty()) {
			if (this.results.size() == 0) {
				MessageDialog.show(this, this.getString(R.string.search_no_results), true);
			}
		} else if (!Settings.showBookmarks && this.results.size() == 0) {
			if (Settings.tagSearch) {
				MessageDialog.show(this, this.getString(R.string.search_no_results), true);
			} else if (Settings.showList) {
				MessageDialog.show(this, this.getString(R.string.no_data_found), true);
			}
		} else if (Settings.showBookmarks) {
			if (BookmarkStore.getBookmarks().size() == 0) {
				MessageDialog.show(this, this.getString(R.string.no_bookmarks_set), true);
			}
		}

		// Result list
		RecyclerView recyclerView = this.findViewById(R.id.results);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
		recyclerView.setItemAnimator(new d1.j_2());
		recyclerView.i(new d1.k_2(this));
		// True only for the bookmark view opened without a tag id. It is passed to the adapter and
		// enables drag-and-drop, and it matches the condition used for the options menu.
		boolean bookmarksList = (this.tagId == null || this.tagId.isEmpty()) && Settings.showBookmarks;

		this.adapter = new ResultsAdapter(this, this.results, this.sortOrder, bookmarksList);
		recyclerView.setAdapter(this.adapter);

		// drag scroll bar
		TouchScrollBar scrollBar = this.findViewById(R.id.drag_scroll_bar);
		f2.a_2 indicator = new f2.a_2(this);
		indicator.b = this;
		indicator.a = new TextView(this);
		indicator.setVisibility(View.INVISIBLE);
		indicator.f = ResultsAdapter.class;
		indicator.g = 25;
		// If the scroll bar is already attached, the indicator is added now. Otherwise the
		// previously registered layout listener is removed and replaced by one built with the
		// indicator, so only one such listener stays registered.
		if (scrollBar.isAttachedToWindow()) {
			scrollBar.c(indicator);
		} else {
			// set up the indicator once the scroll bar is laid out
			scrollBar.removeOnLayoutChangeListener(scrollBar.q);
			scrollBar.q = new f2.d_2(scrollBar, indicator);
			scrollBar.addOnLayoutChangeListener(scrollBar.q);
		}
		scrollBar.d(true);

		// Enable drag & drop reorder option only in bookmarks view/mode.
		if (bookmarksList) {
			// Reordering by drag is enabled only in the bookmark view, and the helper is built
			// around a BookmarkMoveCallback over the adapter.
			a0_2 touchHelper = new a0_2(new BookmarkMoveCallback(this.adapter));
			RecyclerView attachedView = touchHelper.r;
			// Nothing is rewired when the helper already refers to this list. Otherwise any
			// earlier list is detached first, its listeners, animations, velocity tracker and
			// gesture detector are released, and then the new list is wired in.
			if (attachedView != recyclerView) {
				u_2 itemTouchListener = touchHelper.z;
				if (attachedView != null) {
					// detach from the previous list
					attachedView.f0(touchHelper);
					RecyclerView previousView = touchHelper.r;
					previousView.q.remove(itemTouchListener);
					if (previousView.r == itemTouchListener) {
						previousView.r = null;
					}
					ArrayList attachListeners = touchHelper.r.C;
					if (attachListeners != null) {
						attachListeners.remove(touchHelper);
					}
					ArrayList recoverAnimations = touchHelper.p;
					for (int index = recoverAnimations.size() - 1; index >= 0; index--) {
						v_2 animation = (v_2) recoverAnimations.get(0);
						animation.g.cancel();
						n1_2 viewHolder = animation.e;
						y_2.a(viewHolder);
					}
					recoverAnimations.clear();
					touchHelper.w = null;
					VelocityTracker velocityTracker = touchHelper.t;
					if (velocityTracker != null) {
						velocityTracker.recycle();
						touchHelper.t = null;
					}
					z_2 gestureListener = touchHelper.y;
					if (gestureListener != null) {
						gestureListener.a = false;
						touchHelper.y = null;
					}
					if (touchHelper.x != null) {
						touchHelper.x = null;
					}
				}
				// attach to the result list
				touchHelper.r = recyclerView;
				Resources resources = recyclerView.getResources();
				// The swipe velocity limits and the touch slop come from the list's resources and
				// context, so they are read after the helper is pointed at the list.
				touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
				touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
				touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
				touchHelper.r.i(touchHelper);
				touchHelper.r.q.add(itemTouchListener);
				RecyclerView targetView = touchHelper.r;
				if (targetView.C == null) {
					targetView.C = new ArrayList<>();
				}
				targetView.C.add(touchHelper);
				touchHelper.y = new z_2(touchHelper);
				touchHelper.x = new GestureDetector(touchHelper.r.getContext(), touchHelper.y);
			}
		}

		if (this.actionBar != null) {
			if (Settings.tagSearch || (this.tagId != null && !this.tagId.isEmpty())) {
				// Tag and tag-search results are titled with Settings.resultCount, not with
				// results.size().
				this.actionBar.s0(this.getString(R.string.search_results, Settings.resultCount));
			} else if (Settings.showBookmarks) {
				this.actionBar.s0(this.getString(R.string.bookmark_list));
			}
		}
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// Bookmarks can change while another screen is on top, so a restarted bookmark view
		// rebuilds the adapter's items from BookmarkStore.
		if (this.adapter.bookmarkMode) {
			// reload bookmarks, they may have changed
			this.adapter.items.clear();
			this.adapter.addItems(BookmarkStore.getBookmarkedGames());
			this.adapter.a.b();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// The menu with the delete-all action is created only in the bookmark view without a tag.
		// Returning false shows no menu elsewhere.
		if (this.tagId == null || this.tagId.isEmpty()) {
			if (Settings.showBookmarks) {
				this.getMenuInflater().inflate(R.menu.bookmark_list_menu, menu);
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Deleting all bookmarks needs confirmation through the dialog, and the home button acts
		// like Back. Every item reports as handled by returning true.
		if (itemId == R.id.delete_bookmarks) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(this.getString(R.string.delete_all_bookmarks_confirm));
			dialog.setPositiveButton(this.getString(R.string.remove), new DeleteBookmarksListener(this, this, 1));
			dialog.setNegativeButton(this.getString(R.string.cancel), new DialogCancelListener(1));
			dialog.show();
		} else if (itemId == android.R.id.home) {
			super.onBackPressed();
		}
		return true;
	}
}
