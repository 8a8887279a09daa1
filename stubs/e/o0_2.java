package e;

import android.app.ActionBar;

/**
 * Stand-in for AppCompat's action bar: hands on to the platform action bar.
 */
public class o0_2 {
	public final ActionBar bar;

	public o0_2(ActionBar bar) {
		this.bar = bar;
	}

	/** Shows the home (up) button. */
	public void q0(boolean show) {
		this.bar.setDisplayHomeAsUpEnabled(show);
	}

	public void s0(CharSequence title) {
		this.bar.setTitle(title);
	}
}
