package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import d1.j_2;
import d1.u_2;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's RecyclerView: a vertical view with one row per adapter item, built again
 * when the adapter's {@code a.b()} is called. It does not recycle, animate or decorate.
 */
public class RecyclerView extends LinearLayout {
	/** Item touch listeners, and the one that holds the gesture. */
	public final ArrayList q = new ArrayList();
	public u_2 r;
	public ArrayList C;
	public Adapter adapter;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(VERTICAL);
	}

	public void setHasFixedSize(boolean fixedSize) {
	}

	public void setLayoutManager(LinearLayoutManager layoutManager) {
	}

	public void setItemAnimator(j_2 animator) {
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		adapter.a.view = this;
		adapter.a.b();
	}

	/** Adds (i) or removes (f0) an item decoration. */
	public void i(Object decoration) {
	}

	public void f0(Object decoration) {
	}

	public static class Observer {
		public RecyclerView view;

		public void b() {
			if (this.view != null) {
				this.view.removeAllViews();
				for (int position = 0; position < this.view.adapter.getItemCount(); position++) {
					this.view.addView(this.view.adapter.getView(this.view, position));
				}
			}
		}
	}

	public abstract static class Adapter {
		public final Observer a = new Observer();

		public abstract int getItemCount();

		public abstract View getView(ViewGroup parent, int position);
	}
}
