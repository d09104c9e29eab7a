// Stand-in for com.github.mikephil.charting.data.CandleData (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

/** The data of a candle-stick chart. */
public class CandleData extends ChartData<ICandleDataSet> {
}
