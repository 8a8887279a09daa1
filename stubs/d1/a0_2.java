package d1;

import android.view.GestureDetector;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for RecyclerView's ItemTouchHelper: the fields that its list sets. It tracks no
 * gestures; a drag reaches the callback's onMove as ItemTouchHelper calls it.
 */
public class a0_2 {
	public final y_2 callback;
	public final u_2 z = new u_2();
	public final ArrayList p = new ArrayList();
	public RecyclerView r;
	public n1_2 w;
	public VelocityTracker t;
	public z_2 y;
	public GestureDetector x;
	public float f;
	public float g;
	public float q;

	public a0_2(y_2 callback) {
		this.callback = callback;
	}
}
