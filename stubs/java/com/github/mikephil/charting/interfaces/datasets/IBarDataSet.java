// Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A data set of a bar chart. */
public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {
    /** Whether each entry holds several stacked values. */
    boolean isStacked();

    /** Values per stacked entry. */
    int getStackSize();

    String[] getStackLabels();

    int getBarBorderColor();

    /** Border width in dp (0 for no border). */
    float getBarBorderWidth();

    /** Colour of highlighted bars. */
    int getHighLightColor();

    /** Colour of the bar shadows. */
    int getBarShadowColor();
}
