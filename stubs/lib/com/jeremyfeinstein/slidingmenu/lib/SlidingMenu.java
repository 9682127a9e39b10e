/*
 * Stand-in for the sliding-menu library's SlidingMenu (not served by any registry): a plain
 * layer over the screen that holds the menu ("behind") view, hidden until toggled.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	private int touchModeAbove;
	private int touchModeBehind;
	private int shadowDrawable;
	private float fadeDegree;
	private int menuWidth = LayoutParams.MATCH_PARENT;
	private int side = Gravity.LEFT;

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(View.GONE);
		applyLayout();
	}

	/** Replaces the menu content. */
	public void setBehindView(View behind) {
		removeAllViews();
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Touch mode of the content above. */
	public void e(int mode) {
		touchModeAbove = mode;
	}

	/** Width of the menu in pixels. */
	public void b(int width) {
		menuWidth = width;
		applyLayout();
	}

	/** Shadow drawable id. */
	public void d(int resId) {
		shadowDrawable = resId;
	}

	/** Fade degree of the menu. */
	public void a(float degree) {
		fadeDegree = degree;
	}

	/** Touch mode of the menu behind. */
	public void c(int mode) {
		touchModeBehind = mode;
	}

	/** Side of the menu: 0 left, 1 right. */
	public void a(int mode) {
		side = mode == 1 ? Gravity.RIGHT : Gravity.LEFT;
		applyLayout();
	}

	/** Shows the menu if hidden, hides it if shown. */
	public void d(boolean animated) {
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	private void applyLayout() {
		setLayoutParams(new FrameLayout.LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, side));
	}
}
