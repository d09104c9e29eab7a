// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.data;

/** One bar: its x position and its value. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
