package androidx.recyclerview.widget;

/**
 * Stand-in for RecyclerView's LinearLayoutManager; the stand-in list is always vertical.
 */
public class LinearLayoutManager {
	public LinearLayoutManager(int orientation) {
	}
}
