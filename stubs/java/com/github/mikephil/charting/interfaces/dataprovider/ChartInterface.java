// Stand-in for com.github.mikephil.charting.interfaces.dataprovider.ChartInterface (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

/** What renderers may ask of a chart. */
public interface ChartInterface {
    ChartData getData();

    /** Above this many entries on screen no values are drawn. */
    int getMaxVisibleCount();
}
