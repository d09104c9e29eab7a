// Stand-in for com.github.mikephil.charting.interfaces.datasets.ICandleDataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

/** A data set of a candle-stick chart. */
public interface ICandleDataSet extends ILineScatterCandleRadarDataSet<CandleEntry> {
}
