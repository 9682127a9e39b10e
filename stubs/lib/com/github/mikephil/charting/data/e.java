// Stand-in for the chart library's chart data base (not served by any registry): keeps what is set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** Chart data: the x values and the data sets. */
public class e {

    private final ArrayList<String> xVals;
    private final ArrayList<? extends j> dataSets;

    public e(ArrayList<String> xVals, ArrayList<? extends j> dataSets) {
        this.xVals = xVals != null ? xVals : new ArrayList<String>();
        this.dataSets = dataSets != null ? dataSets : new ArrayList<j>();
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<? extends j> getDataSets() {
        return dataSets;
    }
}
