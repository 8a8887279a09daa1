/*
 * Passes a drag from one row onto another to the adapter's move with both positions, then returns
 * true to report that the move was made.
 */
package touch;

import androidx.recyclerview.widget.RecyclerView;

import d1.n1_2;
import d1.y_2;

import search.ResultsAdapter;

/**
 * Moves a dragged bookmark row in the adapter.
 */
public class BookmarkMoveCallback extends y_2 {
	private final ResultsAdapter adapter;

	public BookmarkMoveCallback(ResultsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onMove(RecyclerView view, n1_2 dragged, n1_2 target) {
		this.adapter.move(dragged.position, target.position);
		return true;
	}
}
