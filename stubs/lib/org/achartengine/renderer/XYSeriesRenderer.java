// Stand-in for the achartengine library's XYSeriesRenderer (not served by any registry): keeps
// what is set.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/** How one series is drawn: line colour and fills. */
public class XYSeriesRenderer {

    /** A fill of the area between the line and the chart bounds. */
    public static class FillOutsideLine {

        /** Which area is filled. */
        public enum Type { BOUNDS_ALL }

        private final Type type;
        private int color;

        public FillOutsideLine(Type type) {
            this.type = type;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public Type getType() {
            return type;
        }
    }

    private final ArrayList<FillOutsideLine> fills = new ArrayList<FillOutsideLine>();
    private int color;
    private boolean fillBelowLine;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Turns the fill on; off also removes the fills added so far. */
    public void setFillBelowLine(boolean fill) {
        fillBelowLine = fill;
        if (!fill) {
            fills.clear();
        }
    }

    public boolean isFillBelowLine() {
        return fillBelowLine;
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
        fills.add(fill);
    }

    /** The fills, oldest first; the series is filled when there is at least one. */
    public List<FillOutsideLine> getFillOutsideLines() {
        return fills;
    }
}
