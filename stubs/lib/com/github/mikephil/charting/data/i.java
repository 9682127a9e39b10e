// Stand-in for the chart library's pie data (not served by any registry): keeps what is set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** Pie data: x values (slice names) and one data set. */
public class i extends e {

    public i(ArrayList<String> xVals, j set) {
        super(xVals, single(set));
    }

    private static ArrayList<j> single(j set) {
        ArrayList<j> sets = new ArrayList<j>();
        if (set != null) {
            sets.add(set);
        }
        return sets;
    }

    /** The pie's data set, or null. */
    public j getDataSet() {
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }
}
