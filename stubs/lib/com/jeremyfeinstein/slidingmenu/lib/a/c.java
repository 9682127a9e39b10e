/*
 * Stand-in for the sliding-menu library's activity base (not served by any registry): the
 * screen's content with the menu laid over it, so the activity's findViewById finds the views
 * of both.
 */
package com.jeremyfeinstein.slidingmenu.lib.a;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class c extends FragmentActivity {

	private SlidingMenu menu;

	public SlidingMenu getSlidingMenu() {
		if (menu == null) {
			menu = new SlidingMenu(this);
		}
		return menu;
	}

	public void setBehindContentView(View view) {
		getSlidingMenu().setBehindView(view);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		FrameLayout root = new FrameLayout(this);
		root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(getSlidingMenu());
		super.setContentView(root);
	}
}
