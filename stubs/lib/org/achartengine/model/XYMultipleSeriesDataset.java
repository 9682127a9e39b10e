// Stand-in for the achartengine library's XYMultipleSeriesDataset (not served by any registry):
// keeps what is set.
package org.achartengine.model;

import java.util.ArrayList;

/** The series of one chart. */
public class XYMultipleSeriesDataset {

    private final ArrayList<TimeSeries> series = new ArrayList<TimeSeries>();

    public void addSeries(TimeSeries s) {
        series.add(s);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public TimeSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
