package f2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for MaterialScrollBar's indicator: a view with its text view, context, adapter class
 * and text size.
 */
public class a_2 extends View {
	public TextView a;
	public Context b;
	public Class f;
	public int g;

	public a_2(Context context) {
		super(context);
	}
}
