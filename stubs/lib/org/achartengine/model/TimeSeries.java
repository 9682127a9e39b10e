// Stand-in for the achartengine library's TimeSeries (not served by any registry): keeps what is set.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.Date;

/** A titled series of (time in ms, value) points. */
public class TimeSeries {

    private final String title;
    private final ArrayList<Double> xs = new ArrayList<Double>();
    private final ArrayList<Double> ys = new ArrayList<Double>();

    public TimeSeries(String title) {
        this.title = title;
    }

    public synchronized void add(Date x, double y) {
        xs.add((double) x.getTime());
        ys.add(y);
    }

    public synchronized void clear() {
        xs.clear();
        ys.clear();
    }

    public String getTitle() {
        return title;
    }

    public synchronized int getItemCount() {
        return xs.size();
    }

    public synchronized double getX(int index) {
        return xs.get(index);
    }

    public synchronized double getY(int index) {
        return ys.get(index);
    }
}
