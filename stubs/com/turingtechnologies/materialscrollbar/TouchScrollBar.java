package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import f2.a_2;

/**
 * Stand-in for MaterialScrollBar's TouchScrollBar: a plain view that keeps its indicator.
 */
public class TouchScrollBar extends View {
	public View.OnLayoutChangeListener q;
	public a_2 indicator;

	public TouchScrollBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void c(a_2 indicator) {
		this.indicator = indicator;
	}

	/** The plain bar never hides. */
	public void d(boolean hide) {
	}
}
