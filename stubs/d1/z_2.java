package d1;

import android.view.GestureDetector;

/**
 * Stand-in for ItemTouchHelper's gesture listener; {@code a} says whether it still acts.
 */
public class z_2 extends GestureDetector.SimpleOnGestureListener {
	public boolean a = true;

	public z_2(a0_2 helper) {
	}
}
