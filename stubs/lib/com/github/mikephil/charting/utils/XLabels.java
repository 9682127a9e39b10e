// Stand-in for the chart library's x axis labels (not served by any registry): keeps what is set.
package com.github.mikephil.charting.utils;

import android.graphics.Typeface;

/** X axis label settings. */
public class XLabels {

    /** Where the x labels go. */
    public enum XLabelPosition { BOTTOM }

    private boolean avoidFirstLastClipping;
    private XLabelPosition position = XLabelPosition.BOTTOM;
    private Typeface typeface;

    public void a(boolean avoidClipping) {
        avoidFirstLastClipping = avoidClipping;
    }

    public void a(XLabelPosition pos) {
        position = pos;
    }

    public void a(Typeface tf) {
        typeface = tf;
    }

    public boolean isAvoidFirstLastClipping() {
        return avoidFirstLastClipping;
    }

    public XLabelPosition getPosition() {
        return position;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
