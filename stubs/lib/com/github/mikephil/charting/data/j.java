// Stand-in for the chart library's data set (not served by any registry): keeps what is set.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

/** A labelled list of entries with its colours; used as the pie data set and as the line set base. */
public class j {

    private final ArrayList<g> entries;
    private final String label;
    protected ArrayList<Integer> colors = new ArrayList<Integer>();

    public j(ArrayList<g> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<g>();
        this.label = label;
    }

    /** Sets the colours (one per entry for a pie, cycled). */
    public void a(ArrayList<Integer> colours) {
        colors = colours != null ? colours : new ArrayList<Integer>();
    }

    public ArrayList<g> getEntries() {
        return entries;
    }

    /** Colour for entry {@code index}, cycling through the colours; dark grey when none are set. */
    public int getColor(int index) {
        return colors.isEmpty() ? Color.DKGRAY : colors.get(index % colors.size());
    }
}
