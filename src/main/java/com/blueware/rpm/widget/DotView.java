package com.blueware.rpm.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A chart legend entry: a small filled dot and its text.
 */
public class DotView extends TextView {

	private final ShapeDrawable dot = new ShapeDrawable(new OvalShape());

	public DotView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		// 8 dp, cast down to whole pixels: density 1.5 gives 12 px and density 1.33 gives 10 px.
		int size = (int) (8 * density);
		dot.setIntrinsicWidth(size);
		dot.setIntrinsicHeight(size);
		setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
		setCompoundDrawablePadding((int) (4 * density));
		setPadding((int) (6 * density), 0, (int) (6 * density), 0);
		setGravity(Gravity.CENTER_VERTICAL);
		// The size is in sp, so it follows the user's font scale.
		setTextSize(12);
	}

	/** Colours the dot. */
	public void setColor(int color) {
		dot.getPaint().setColor(color);
		// Changing the paint does not redraw the view by itself.
		invalidate();
	}

	/** Sets the text beside the dot. */
	public void setLegend(String legend) {
		setText(legend);
	}
}
