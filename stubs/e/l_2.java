package e;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for AppCompat's activity: a platform Activity.
 */
public class l_2 extends Activity {
	public o0_2 l() {
		ActionBar bar = this.getActionBar();
		return bar == null ? null : new o0_2(bar);
	}
}
