package com.blueware.rpm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One horizontal bar split into coloured segments, each as long as its share of the total.
 */
public class SegmentLineView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LineItem[] lines = new LineItem[0];

	public SegmentLineView(Context context) {
		super(context);
	}

	public SegmentLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the segments, left to right, and redraws.
	 */
	public void setLines(LineItem[] lines) {
		// The array is kept, not copied, so later changes to it show only after another redraw.
		this.lines = lines == null ? new LineItem[0] : lines;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// Summed as a long so that many large int values cannot overflow. Negative values count as
		// zero here and below, so they get no width.
		long total = 0;
		for (LineItem item : lines) {
			total += Math.max(0, item.value);
		}
		if (total == 0) {
			// No data: a thin grey line across the middle.
			paint.setColor(Color.LTGRAY);
			float mid = height / 2f;
			canvas.drawRect(0, mid - 1, width, mid + 1, paint);
			return;
		}
		float left = 0;
		for (LineItem item : lines) {
			// Example: values 1 and 3 on a 200 px view give spans 0–50 and 50–200.
			float right = left + width * (float) Math.max(0, item.value) / total;
			paint.setColor(item.colour);
			canvas.drawRect(left, 0, right, height, paint);
			left = right;
		}
	}

	/**
	 * One segment: its value and colour.
	 */
	public static class LineItem {

		public final int value;
		public final int colour;

		public LineItem(int value, int colour) {
			this.value = value;
			this.colour = colour;
		}
	}
}
