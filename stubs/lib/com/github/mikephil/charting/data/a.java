// Stand-in for the chart library's line data (not served by any registry): keeps what is set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** Line data: x values and line data sets. */
public class a extends e {

    public a(ArrayList<String> xVals, ArrayList<h> sets) {
        super(xVals, sets);
    }
}
