// Stand-in for the chart library's line/bar chart base (not served by any registry): keeps what
// is set, draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.a;
import com.github.mikephil.charting.data.g;
import com.github.mikephil.charting.data.h;
import com.github.mikephil.charting.data.j;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/** Common members of LineChart and BarChart; draws each data set as a polyline scaled to the view. */
public abstract class BarLineChartBase extends View {

    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description;
    private boolean optionC;
    private boolean optionD;
    private int animationX;
    private int animationY;
    private a data;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Description text. */
    public void a(String desc) {
        description = desc;
        invalidate();
    }

    /** A stored on/off setting; not drawn. */
    public void c(boolean on) {
        optionC = on;
    }

    /** A stored on/off setting; not drawn. */
    public void d(boolean on) {
        optionD = on;
    }

    public XLabels p() {
        return xLabels;
    }

    public YLabels o() {
        return yLabels;
    }

    /** Sets the data and redraws. */
    public void a(a chartData) {
        data = chartData;
        invalidate();
    }

    /** Animation along x (duration in ms): stored, then redraws. */
    public void a(int millis) {
        animationX = millis;
        invalidate();
    }

    /** Animation along y (duration in ms): stored, then redraws. */
    public void b(int millis) {
        animationY = millis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        int count = data.getXVals().size();
        float min = 0f;
        float max = 0f;
        for (j set : data.getDataSets()) {
            for (g entry : set.getEntries()) {
                count = Math.max(count, entry.getXIndex() + 1);
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        if (max == min) {
            max = min + 1f;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float step = width / Math.max(count - 1, 1);
        for (j set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (g entry : set.getEntries()) {
                float x = left + entry.getXIndex() * step;
                float y = top + height - (entry.getVal() - min) / (max - min) * height;
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set instanceof h ? ((h) set).getLineWidth() : 1f);
            canvas.drawPath(path, paint);
        }
    }
}
