package de.obmenix.chemnitz.gui.activity;

import android.os.Bundle;
import android.widget.TextView;

import de.obmenix.chemnitz.R;

import e.l_2;

/**
 * Names the libraries that the app uses and their licences.
 */
public class LicenseActivity extends l_2 {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.license_text);
		this.setContentView(text);
	}
}
