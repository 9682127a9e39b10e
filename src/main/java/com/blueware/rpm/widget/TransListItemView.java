package com.blueware.rpm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A transaction row that shades, behind its texts, a bar as wide as its share (0..1).
 */
public class TransListItemView extends RelativeLayout {

	private final Paint paint = new Paint();
	private float ratio;

	public TransListItemView(Context context) {
		this(context, null);
	}

	public TransListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.parseColor("#e3f2e5"));
		// A layout skips onDraw unless this flag is cleared.
		setWillNotDraw(false);
	}

	/** Sets the share, a fraction from 0 to 1, and redraws. */
	public void setRatio(float ratio) {
		this.ratio = ratio;
		invalidate();
	}

	public float getRatio() {
		return ratio;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The ratio is clamped to 0..1, and the bar is drawn before the children, so it sits
		// behind the texts. A ratio of 0.25 on 400 px fills 100 px.
		canvas.drawRect(0, 0, getWidth() * Math.max(0f, Math.min(1f, ratio)), getHeight(), paint);
	}
}
