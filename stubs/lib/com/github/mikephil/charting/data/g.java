// Stand-in for the chart library's entry class (not served by any registry): keeps what is set.
package com.github.mikephil.charting.data;

/** One chart entry: a value at an x index. */
public class g {

    private final float value;
    private final int xIndex;

    public g(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }
}
