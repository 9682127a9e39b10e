// Stand-in for the chart library's line chart (not served by any registry): keeps what is set,
// draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/** A line chart: each data set drawn as a polyline. */
public class LineChart extends BarLineChartBase {

    private boolean optionE;
    private boolean optionF;
    private String title;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A stored on/off setting; not drawn. */
    public void e(boolean on) {
        optionE = on;
    }

    /** A stored on/off setting; not drawn. */
    public void f(boolean on) {
        optionF = on;
    }

    /** Title text; stored. */
    public void b(String text) {
        title = text;
    }
}
