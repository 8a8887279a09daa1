package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the AndroidX helper that tells whether a context is an activity.
 */
public class v0_2 {
	public static boolean h(Context context) {
		return context instanceof Activity;
	}
}
