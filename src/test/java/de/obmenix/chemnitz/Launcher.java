package de.obmenix.chemnitz;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app by the manifest's launcher activity, as Android does, and prints what the start
 * screen shows. No test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("de.obmenix.chemnitz");
		System.out.print(texts(AppTest.start(Class.forName(intent.getComponent().getClassName()), intent).getWindow().getDecorView()));
	}

	static String texts(View view) {
		String texts = "";
		if (view instanceof TextView) {
			texts = ((TextView) view).getText() + "\n";
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return texts;
	}
}
