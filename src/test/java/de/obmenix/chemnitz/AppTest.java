/*
 * Drives the app through Robolectric. Each test starts MainActivity with shared static state
 * reset, clicks views, follows the started intents into new activities, and reads back view texts,
 * dialog messages and the bookmarks table. The helpers chain these steps: open clicks a view and
 * starts the activity of the resulting intent, press clicks a dialog button, text flattens a view
 * tree, and saved reads the stored ids.
 */
package de.obmenix.chemnitz;

import static de.obmenix.chemnitz.Launcher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import d1.a0_2;
import d1.n1_2;

import data.BookmarkStore;
import data.GameList;

import database.BookmarkDatabase;

import de.obmenix.chemnitz.gui.activity.MainActivity;
import de.obmenix.chemnitz.gui.activity.ResultsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import search.Settings;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private MainActivity main;

	@Before
	public void startMain() {
		// These static fields keep their values across activities, so each test sets them back
		// before starting the screen.
		MainActivity.versionName = null;
		MainActivity.databaseChecked = true;
		Settings.reset();
		BookmarkStore.bookmarkIds.clear();
		this.main = (MainActivity) start(MainActivity.class, null);
	}

	static Activity start(Class type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist when the
		// test reads them.
		return (Activity) Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Activity open(Activity from, int view) throws Exception {
		from.findViewById(view).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(intent.getComponent().getClassName()), intent);
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// A button click reaches its listener through a posted message, so the main looper is
		// idled before the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity activity, int view) {
		return texts(activity.findViewById(view));
	}

	private static String saved(Activity activity) {
		try (SQLiteDatabase db = new BookmarkDatabase(activity).getReadableDatabase()) {
			// group_concat joins the ids with spaces, e.g. "g06 g02", and ifnull turns an empty
			// table into "".
			return DatabaseUtils.stringForQuery(db, "SELECT ifnull(group_concat(gameId, ' '), '') FROM bookmarks", null);
		}
	}

	@Test
	public void startScreenShowsVersionAndEventStatus() {
		assertEquals("Version 1.3.0.7\nVorbei (Beginn 16.01.2026).\n", text(this.main, R.id.version_number) + text(this.main, R.id.remaining_time));
	}

	@Test
	public void unreadableDatabaseShowsErrorOnce() throws Exception {
		// A games.db that is not SQLite is written to the files folder; restarting the start
		// screen must then show the unknown version and the access error.
		Files.write(new File(this.main.getFilesDir(), "games.db").toPath(), "no database".getBytes());
		this.startMain();
		assertEquals(this.main.getString(R.string.version_unknown) + "\n", text(this.main, R.id.version_number));
		assertEquals(this.main.getString(R.string.database_access_error), message());
		// A further start must not add a second error dialog.
		start(MainActivity.class, null);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void feedbackSendsMail() {
		this.main.findViewById(R.id.feedback).performClick();
		Intent intent = shadowOf(this.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		String subject = this.main.getString(R.string.app_feedback_subject, "Version 1.3.0.7", Build.VERSION.RELEASE);
		assertEquals("mailto:contact@events.example?subject=" + Uri.encode(subject), intent.getDataString());
	}

	@Test
	public void randomGameShowsGameOrNoData() {
		this.main.findViewById(R.id.random).performClick();
		// The pattern checks only the message's shape, since the game is picked at random.
		assertTrue(message().matches("Nr\\. \\d: \\S+\\nab \\d Spielern, \\d+ Minuten, ab \\d+ Jahren\\nTags: \\D+"));
		// With no games, the random pick must give the no-data message instead.
		GameList.gameList.clear();
		this.main.findViewById(R.id.random).performClick();
		assertEquals(this.main.getString(R.string.no_data_found), message());
	}

	@Test
	public void faqAndLicenseShowTheirTexts() throws Exception {
		// android.R.id.content holds the single TextView that each screen sets, and texts adds the
		// trailing newline.
		assertEquals(this.main.getString(R.string.faq_text) + "\n", text(open(this.main, R.id.faq), android.R.id.content));
		assertEquals(this.main.getString(R.string.license_text) + "\n", text(open(this.main, R.id.license), android.R.id.content));
	}

	@Test
	public void sortedListIsSortedByTheChosenKey() throws Exception {
		ListView keys = (ListView) open(this.main, R.id.sort).findViewById(R.id.sort_keys);
		// Position 1 gives sortOrder 2 and key 1, the players count, so the rows are ordered by
		// players and show that count in brackets.
		keys.performItemClick(null, 1, 1);
		Activity list = start(ResultsActivity.class, shadowOf((Activity) keys.getContext()).getNextStartedActivity());
		assertEquals("Rätselturm (1)\nBurgenbau (2)\nDschungelrennen (2)\nSternenflug (2)\nZugzwang (2)\nHafenhändler (3)\nKartenkönig (3)\nNachtwache (4)\n", text(list, R.id.results));
		assertEquals("Spieler", list.getActionBar().getTitle());
	}

	private static Activity search(Activity chooser, int... boxes) throws Exception {
		// The clicks toggle the boxes of the same chooser, so ticks remain between calls.
		for (int box : boxes) {
			((ViewGroup) chooser.findViewById(R.id.tags)).getChildAt(box).performClick();
		}
		return open(chooser, R.id.search);
	}

	@Test
	public void tagSearchListsGamesWithEveryTag() throws Exception {
		Activity chooser = open(this.main, R.id.search);
		// The tags come sorted and each only once, because the chooser gathers them in a TreeSet.
		assertEquals("Familie\nHandel\nKarten\nKinder\nKooperativ\nStrategie\n", text(chooser, R.id.tags));
		// Indexes 1 and 5 tick Handel and Strategie.
		Activity list = search(chooser, 1, 5);
		assertEquals("Hafenhändler\nSternenflug\n", text(list, R.id.results));
		assertEquals("2 Treffer", list.getActionBar().getTitle());
		assertEquals(list.getString(R.string.tag_search_note), message());
		// Strategie and Kinder: no game has both
		list = search(chooser, 1, 3);
		assertEquals(list.getString(R.string.search_no_results), message());
		// The two dialogs shown are the note from the first search and the no-results message.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
	}

	@Test
	public void gamesOfOneTagAndHomeGoesBack() {
		Activity list = start(ResultsActivity.class, new Intent().putExtra("tagId", "Kinder"));
		assertEquals("Dschungelrennen\nRätselturm\n", text(list, R.id.results));
		shadowOf(list).clickMenuItem(android.R.id.home);
		assertTrue(list.isFinishing());
		// extras without a tag: no tag list
		assertEquals("", text(start(ResultsActivity.class, new Intent().putExtra("x", 1)), R.id.results));
	}

	@Test
	public void tickedGamesAreBookmarkedMovedAndDeleted() throws Exception {
		open(this.main, R.id.bookmark_list);
		assertEquals(this.main.getString(R.string.no_bookmarks_set), message());
		ViewGroup rows = (ViewGroup) start(ResultsActivity.class, new Intent().putExtra("tagId", "Kinder")).findViewById(R.id.results);
		// Each row is a CheckBox, so a click ticks it and saves that game as a bookmark, in click
		// order.
		rows.getChildAt(0).performClick();
		rows.getChildAt(1).performClick();
		Activity list = open(this.main, R.id.bookmark_list);
		assertEquals("Dschungelrennen\nRätselturm\n", text(list, R.id.results));
		assertEquals("Merkliste", list.getActionBar().getTitle());
		// The callback of the a0_2 at C.get(0) is called with rows 0 and 1, as a drag would call
		// it; the adapter then swaps both the rows and the ids and saves.
		RecyclerView view = list.findViewById(R.id.results);
		((a0_2) view.C.get(0)).callback.onMove(view, new n1_2(view.getChildAt(0), 0), new n1_2(view.getChildAt(1), 1));
		assertEquals("Rätselturm\nDschungelrennen\n", text(list, R.id.results));
		assertEquals("g06 g02", saved(list));
		shadowOf(list).clickMenuItem(R.id.delete_bookmarks);
		assertEquals(list.getString(R.string.delete_all_bookmarks_confirm), message());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("g06 g02", saved(list));
		shadowOf(list).clickMenuItem(R.id.delete_bookmarks);
		press(AlertDialog.BUTTON_POSITIVE);
		// Confirming clears both the shown rows and the table, so the two texts join to "".
		assertEquals("", text(list, R.id.results) + saved(list));
	}

	@Test
	public void replacedIdMovesAndListReloadsOnRestart() {
		// Only the second call saves, but save writes the whole list, so both ids reach the table.
		BookmarkStore.addBookmark(this.main, "g09", false);
		BookmarkStore.addBookmark(this.main, "g01", true);
		this.main.findViewById(R.id.bookmark_list).performClick();
		ActivityController controller = Robolectric.buildActivity(ResultsActivity.class, shadowOf(this.main).getNextStartedActivity()).setup();
		Activity list = (Activity) controller.get();
		assertEquals("Burgenbau\nNachtwache\n", text(list, R.id.results));
		// The table must then hold g05 in place of g09.
		assertEquals("g01 g05", saved(list));
		BookmarkStore.removeBookmark(list, "g01", true);
		// Removing g01 changes only the stored list; stopping and restarting must make the open
		// screen show the change.
		controller.stop().restart();
		assertEquals("Nachtwache\n", text(list, R.id.results));
	}
}
