/*
 * Creates a single TextView holding the FAQ string resource and makes it the whole content view.
 */
package de.obmenix.chemnitz.gui.activity;

import android.os.Bundle;
import android.widget.TextView;

import de.obmenix.chemnitz.R;

import e.l_2;

/**
 * Shows the answers to frequent questions.
 */
public class FaqActivity extends l_2 {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.faq_text);
		this.setContentView(text);
	}
}
