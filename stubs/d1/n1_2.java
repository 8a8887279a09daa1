package d1;

import android.view.View;

/**
 * Stand-in for RecyclerView's view holder: a row view and its position.
 */
public class n1_2 {
	public final View itemView;
	public final int position;

	public n1_2(View itemView, int position) {
		this.itemView = itemView;
		this.position = position;
	}
}
