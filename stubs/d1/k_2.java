package d1;

import android.content.Context;

/**
 * Stand-in for RecyclerView's divider decoration.
 */
public class k_2 {
	public k_2(Context context) {
	}
}
