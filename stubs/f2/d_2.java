package f2;

import android.view.View;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

/**
 * Stand-in for MaterialScrollBar's layout listener: hands the indicator to the bar once it is laid
 * out.
 */
public class d_2 implements View.OnLayoutChangeListener {
	public final TouchScrollBar bar;
	public final a_2 indicator;

	public d_2(TouchScrollBar bar, a_2 indicator) {
		this.bar = bar;
		this.indicator = indicator;
	}

	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		this.bar.c(this.indicator);
		this.bar.removeOnLayoutChangeListener(this);
	}
}
