/*
 * Only onMove is abstract here, while ItemTouchHelper.Callback also requires getMovementFlags and
 * onSwiped.
 */
package d1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ItemTouchHelper's callback.
 */
public abstract class y_2 {
	public static void a(n1_2 holder) {
		holder.itemView.setTranslationY(0);
	}

	public abstract boolean onMove(RecyclerView view, n1_2 dragged, n1_2 target);
}
