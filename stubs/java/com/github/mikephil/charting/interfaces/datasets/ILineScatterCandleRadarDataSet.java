// Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A data set of a line, scatter, candle or radar chart. */
public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IBarLineScatterCandleBubbleDataSet<T> {
    int getHighLightColor();

    /** Width of the highlight lines in pixels. */
    float getHighlightLineWidth();
}
