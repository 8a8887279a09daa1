package d1;

import android.animation.ValueAnimator;

/**
 * Stand-in for ItemTouchHelper's recover animation: the row's holder and its animator.
 */
public class v_2 {
	public n1_2 e;
	public ValueAnimator g;
}
