// Stand-in for the chart library's y axis labels (not served by any registry): keeps what is set.
package com.github.mikephil.charting.utils;

import android.graphics.Typeface;

/** Y axis label settings. */
public class YLabels {

    private Typeface typeface;
    private int labelCount;

    public void a(Typeface tf) {
        typeface = tf;
    }

    /** Number of labels. */
    public void a(int count) {
        labelCount = count;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
