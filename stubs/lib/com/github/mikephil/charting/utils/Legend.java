// Stand-in for the chart library's legend (not served by any registry): keeps what is set.
package com.github.mikephil.charting.utils;

/** Legend settings. */
public class Legend {

    /** Where the legend goes. */
    public enum LegendPosition { RIGHT_OF_CHART }

    private LegendPosition position = LegendPosition.RIGHT_OF_CHART;

    public void a(LegendPosition pos) {
        position = pos;
    }

    public LegendPosition getPosition() {
        return position;
    }
}
