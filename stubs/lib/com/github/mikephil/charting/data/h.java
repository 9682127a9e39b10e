// Stand-in for the chart library's line data set (not served by any registry): keeps what is set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** A line data set: entries, label, line width, circle size, colour and highlight colour. */
public class h extends j {

    private float lineWidth = 1f;
    private float circleSize;
    private int highlightColor;

    public h(ArrayList<g> entries, String label) {
        super(entries, label);
    }

    /** Line width. */
    public void a(float width) {
        lineWidth = width;
    }

    /** Circle size. */
    public void b(float size) {
        circleSize = size;
    }

    /** Colour of the line (replaces the colour list with this one colour). */
    public void c(int color) {
        colors = new ArrayList<Integer>();
        colors.add(color);
    }

    /** Highlight colour. */
    public void f(int color) {
        highlightColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
