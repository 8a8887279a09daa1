/*
 * Builds one check box per distinct tag of the loaded games, in sorted order, inside the tags
 * layout. Its search handler collects the ticked labels, resets Settings, turns on the tag search
 * with those tags, and counts the games carrying every ticked tag into resultCount before it
 * starts ResultsActivity.
 */
package de.obmenix.chemnitz.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import data.Game;
import data.GameList;

import de.obmenix.chemnitz.R;

import e.l_2;

import java.util.ArrayList;
import java.util.TreeSet;

import search.Settings;

/**
 * Lists every tag of the loaded games to tick; its button lists the games that have all ticked
 * tags.
 */
public class SearchChooserActivity extends l_2 {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search_chooser);
		// A TreeSet drops repeated tags and sorts them, so a tag found in two games gives one box.
		TreeSet tags = new TreeSet();
		for (Object game : GameList.gameList) {
			tags.addAll(((Game) game).tags);
		}
		LinearLayout tagList = this.findViewById(R.id.tags);
		for (Object tag : tags) {
			CheckBox box = new CheckBox(this);
			box.setText((String) tag);
			tagList.addView(box);
		}
	}

	public void search(View view) {
		ArrayList selected = new ArrayList();
		LinearLayout tagList = this.findViewById(R.id.tags);
		// Every child of the tags layout must be a CheckBox, which holds as long as onCreate adds
		// only those.
		for (int i = 0; i < tagList.getChildCount(); i++) {
			CheckBox box = (CheckBox) tagList.getChildAt(i);
			if (box.isChecked()) {
				selected.add(box.getText().toString());
			}
		}
		// reset() runs first so that an earlier bookmark or sort choice cannot mix with this
		// search.
		Settings.reset();
		Settings.tagSearch = true;
		Settings.selectedTags = (String[]) selected.toArray(new String[0]);
		// With no box ticked, hasSelectedTags is true for every game, so resultCount equals the
		// number of games.
		for (Object game : GameList.gameList) {
			if (Helpers.hasSelectedTags((Game) game)) {
				Settings.resultCount++;
			}
		}
		this.startActivity(new Intent(this, ResultsActivity.class));
	}
}
