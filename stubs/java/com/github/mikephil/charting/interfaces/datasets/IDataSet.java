// Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** A list of entries drawn together, against one of the two value axes. */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(T entry);

    /** The entry at xValue, or the one next to it that rounding picks; closestToY chooses among entries at one x. */
    T getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

    float getXMax();

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
