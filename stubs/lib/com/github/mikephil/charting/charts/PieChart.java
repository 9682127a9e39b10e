// Stand-in for the chart library's pie chart (not served by any registry): keeps what is set,
// draws plain wedges.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.g;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.data.j;
import com.github.mikephil.charting.utils.Legend;

/** A pie chart: one wedge per entry of its data set, in the set's colours. */
public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Typeface typeface;
    private String description;
    private float holeRadius;
    private float transparentCircleRadius;
    private String centerText;
    private Typeface centerTypeface;
    private float centerTextSize;
    private boolean optionC;
    private boolean optionB;
    private int animationX;
    private int animationY;
    private i data;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Typeface tf) {
        typeface = tf;
    }

    /** Description text. */
    public void a(String desc) {
        description = desc;
    }

    /** Hole radius (percent); stored, not drawn. */
    public void c(float percent) {
        holeRadius = percent;
    }

    /** Transparent circle radius (percent); stored, not drawn. */
    public void d(float percent) {
        transparentCircleRadius = percent;
    }

    /** Centre text; stored. */
    public void b(String text) {
        centerText = text;
    }

    /** Centre text typeface. */
    public void b(Typeface tf) {
        centerTypeface = tf;
    }

    /** Centre text size. */
    public void b(float size) {
        centerTextSize = size;
    }

    /** A stored on/off setting; not drawn. */
    public void c(boolean on) {
        optionC = on;
    }

    /** A stored on/off setting; not drawn. */
    public void b(boolean on) {
        optionB = on;
    }

    /** Sets the data and redraws. */
    public void a(i pieData) {
        data = pieData;
        invalidate();
    }

    public Legend B() {
        return legend;
    }

    /** Animation (durations in ms along x and y): stored, then redraws. */
    public void b(int millisX, int millisY) {
        animationX = millisX;
        animationY = millisY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        j set = data == null ? null : data.getDataSet();
        if (set == null) {
            return;
        }
        float total = 0f;
        for (g entry : set.getEntries()) {
            total += Math.abs(entry.getVal());
        }
        if (total <= 0f) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float size = Math.min(getWidth() - left - getPaddingRight(), getHeight() - top - getPaddingBottom());
        RectF oval = new RectF(left, top, left + size, top + size);
        float start = 270f;
        for (int k = 0; k < set.getEntries().size(); k++) {
            float sweep = 360f * Math.abs(set.getEntries().get(k).getVal()) / total;
            paint.setColor(set.getColor(k));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
