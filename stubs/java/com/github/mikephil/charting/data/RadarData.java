// Stand-in for com.github.mikephil.charting.data.RadarData (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/** The data of a radar chart. */
public class RadarData extends ChartData<IRadarDataSet> {
}
