/*
 * Start screen activity: its buttons open the search, sort, bookmark, FAQ, license and random-game
 * views or a feedback email, and on creation it shows a version label and a countdown text for a
 * fixed event window. The version label is built once and cached in the static versionName.
 * initAppFeedback later puts that value into the mail subject. The game database is loaded and
 * checked only on the first onCreate in a process, guarded by the static databaseChecked flag.
 * showBookmarkView sets the static Settings fields that ResultsActivity reads when it starts.
 */
package de.obmenix.chemnitz.gui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.v0_2;

import de.obmenix.chemnitz.R;

import e.l_2;

import database.DatabaseHelper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import data.GameList;

import search.Settings;

import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Seconds;

import event.EventDates;

public class MainActivity extends l_2 {
	/**
	 * Starts true so the first onCreate in a process loads and checks the game database. It is set
	 * false after that attempt, whether or not it succeeded, so later recreations skip the check.
	 */
	public static boolean databaseChecked = true;
	/**
	 * Cached version label. It stays null until initVersionNumber first succeeds, and is then
	 * reused by every later onCreate and by the feedback mail subject.
	 */
	public static String versionName;

	/**
	 * Opens a mail app with a prefilled feedback subject, and the cc and bcc sets stay empty. If
	 * no app handles the mailto intent, the ActivityNotFoundException is swallowed and the tap
	 * does nothing.
	 */
	public void initAppFeedback(View view) {
		// show send email dialog
		String subject = getString(R.string.app_feedback_subject, versionName, Build.VERSION.RELEASE);
		Set to = new LinkedHashSet();
		Set cc = new LinkedHashSet();
		Set bcc = new LinkedHashSet();
		if (!Patterns.EMAIL_ADDRESS.matcher("contact@events.example").matches()) {
			throw new IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)");
		}
		to.add("contact@events.example");
		if (subject == null) {
			throw new IllegalArgumentException("Argument must not be null");
		}
		// Line breaks are rejected because the subject goes into a single URI query parameter.
		if (subject.indexOf('\r') != -1 || subject.indexOf('\n') != -1) {
			throw new IllegalArgumentException("Argument must not contain line breaks");
		}

		// build the mailto uri
		StringBuilder builder = new StringBuilder(1024);
		builder.append("mailto:");
		Helpers.appendAddresses(builder, to);
		// The two appendParameter calls are chained and their boolean result is kept in hasQuery.
		// That value picks '&' or '?' as the separator when the subject parameter is appended.
		boolean hasQuery = Helpers.appendParameter(builder, "bcc", bcc, Helpers.appendParameter(builder, "cc", cc, false));
		Uri uri = Uri.parse(builder.append(hasQuery ? '&' : '?')
				.append("subject").append('=').append(Uri.encode(subject)).toString());
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

		try {
			if (!v0_2.h(this)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
		}
	}

	public void initSearchView(View view) {
		startActivity(new Intent(this, SearchChooserActivity.class));
	}

	public void initSortView(View view) {
		startActivity(new Intent(this, SortChooserActivity.class));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		// Runs before the database check, so the version label is set even if the game data later
		// turns out to be missing.
		this.initVersionNumber();

		// Check database and show error, if necessary.
		if (databaseChecked) {
			try {
				DatabaseHelper databaseHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
				databaseHelper.open();
				databaseHelper.loadGames();
				// An empty game list after loading is treated like an I/O failure, so the same
				// error dialog is shown.
				if (GameList.gameDetails.size() == 0) {
					throw new IOException("No game data available.");
				}
			} catch (IOException e) {
				if (e.getMessage() == null) {
					Log.e("MainActivity", "exception.getMessage() == null");
				} else {
					Log.e("MainActivity", e.getMessage());
				}
				MessageDialog.show(this, getString(R.string.database_access_error), false);
			}
			databaseChecked = false;
		}

		// Null means the dates could not be parsed or the start is less than a second away. In
		// that case the TextView keeps the text from the layout.
		String remainingMsg = this.getRemainingText();
		if (null != remainingMsg) {
			((TextView) this.findViewById(R.id.remaining_time)).setText(remainingMsg);
		}
	}

	private void initVersionNumber() {
		TextView textView = this.findViewById(R.id.version_number);

		DatabaseHelper databaseHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());

		// add version number
		if (null != versionName) {
			// use cached versionName
			textView.setText(versionName);
		} else {
			// create versionName from app version and database version
			try {
				textView.append(" 1.3.0");
				databaseHelper.open();
				int appVersion = databaseHelper.getVersion();
				if (appVersion != 0) {
					textView.append("." + appVersion);
				}
				// Cached only on success. On IOException the fallback text is shown and
				// versionName stays null, so the next onCreate tries again.
				versionName = textView.getText().toString();
			} catch (IOException e) {
				textView.setText(this.getString(R.string.version_unknown));
			}
		}
	}

	/**
	 * Resets the shared search Settings and selects the bookmark view with sort order 1 before
	 * ResultsActivity reads them in its onCreate.
	 */
	public void showBookmarkView(View view) {
		Settings.reset();
		Settings.showBookmarks = true;
		Settings.tagSearch = false;
		Settings.showList = false;
		Settings.sortOrder = 1;
		startActivity(new Intent(this, ResultsActivity.class));
	}

	public void showFaq(View view) {
		this.startActivity(new Intent(this, FaqActivity.class));
	}

	public void showLicense(View view) {
		this.startActivity(new Intent(this, LicenseActivity.class));
	}

	public void showRandomGame(View view) {
		Helpers.showRandomGame(this);
	}

	/**
	 * Returns one of three messages relative to the hard-coded event window parsed with
	 * EventDates.parser: ended (with the start date as dd.MM.yyyy), running, or upcoming. It
	 * returns null if parsing fails.
	 */
	private String getRemainingText() {
		String remainingMsg = null;
		try {
			Date now = new Date();
			SimpleDateFormat sdfWithTime = EventDates.parser;
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
			Date eventEnd = sdfWithTime.parse("2026/01/17 02:00:00");
			Date eventStart = sdfWithTime.parse("2026/01/16 18:00:00");


			if (eventEnd.before(now)) {
				// event ended
				remainingMsg = this.getString(R.string.event_is_over, sdf.format(eventStart));
			} else if (eventStart.before(now)) {
				// event running
				remainingMsg = this.getString(R.string.event_is_running);
			} else {
				// event in future
				org.joda.time.LocalDateTime localNow = new org.joda.time.LocalDateTime(now);
				org.joda.time.LocalDateTime localEventStart = new org.joda.time.LocalDateTime(eventStart);
				// Each value is the whole span in that unit, not a remainder, so the first
				// positive unit wins. For example, 30 hours ahead gives days 1, and 90 minutes
				// ahead gives days 0 and hours 1, shown as one hour.
				int days = Days.daysBetween(localNow, localEventStart).getDays();
				int hours = Hours.hoursBetween(localNow, localEventStart).getHours();
				int minutes = Minutes.minutesBetween(localNow, localEventStart).getMinutes();
				int seconds = Seconds.secondsBetween(localNow, localEventStart).getSeconds();
				if (days > 0) {
					remainingMsg = this.getResources().getQuantityString(R.plurals.event_remaining_days, days, days, sdf.format(eventStart));
				} else if (hours > 0) {
					remainingMsg = this.getResources().getQuantityString(R.plurals.event_remaining_hours, hours, hours);
				} else if (minutes > 0) {
					remainingMsg = this.getResources().getQuantityString(R.plurals.event_remaining_minutes, minutes, minutes);
				} else if (seconds > 0) {
					remainingMsg = this.getResources().getQuantityString(R.plurals.event_remaining_seconds, seconds, seconds);
				}
			}
		} catch (ParseException e) {
			if (null == e.getMessage()) {
				Log.e("EventDatetimeHelper", "exception.getMessage() == null");
			} else {
				Log.e("EventDatetimeHelper", e.getMessage());
			}
		}
		return remainingMsg;
	}
}
