// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** The data of a line chart. */
public class LineData extends ChartData<ILineDataSet> {
}
