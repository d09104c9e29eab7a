// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.data;

/** One bar: its x position and its value, or for a stacked bar the values stacked (y is their sum). */
public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        this.yVals = yVals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }

    /** The stacked values, null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    /** The size of the negative stacked values together (0 for a plain bar). */
    public float getNegativeSum() {
        float sum = 0f;
        for (int i = 0; yVals != null && i < yVals.length; i++) {
            sum += yVals[i] < 0f ? -yVals[i] : 0f;
        }
        return sum;
    }
}
