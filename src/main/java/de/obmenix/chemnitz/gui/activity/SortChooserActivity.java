/*
 * Lists the sort keys in a ListView; a tap resets Settings, asks for the whole list and stores the
 * tapped position plus one as sortOrder before it opens ResultsActivity.
 */
package de.obmenix.chemnitz.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import de.obmenix.chemnitz.R;

import e.l_2;

import search.Settings;

/**
 * Lists the sort keys; choosing one lists all games in its order.
 */
public class SortChooserActivity extends l_2 implements AdapterView.OnItemClickListener {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_sort_chooser);
		((ListView) this.findViewById(R.id.sort_keys)).setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Settings.reset();
		Settings.showList = true;
		// Sort orders count from 1, so position 0 gives sortOrder 1 and key 0, the name.
		Settings.sortOrder = position + 1;
		this.startActivity(new Intent(this, ResultsActivity.class));
	}
}
