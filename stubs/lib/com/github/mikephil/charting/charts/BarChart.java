// Stand-in for the chart library's bar chart (not served by any registry): keeps what is set,
// draws plainly (each data set as a polyline).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/** A bar chart, drawn like the line chart. */
public class BarChart extends BarLineChartBase {

    private Typeface typeface;
    private boolean optionB;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Typeface tf) {
        typeface = tf;
    }

    /** A stored on/off setting; not drawn. */
    public void b(boolean on) {
        optionB = on;
    }
}
