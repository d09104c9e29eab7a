// Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A list of entries drawn together, against one of the two value axes, with its label, colours and legend form. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    List<Integer> getColors();

    Legend.LegendForm getForm();

    /** Legend form size in dp, NaN for the legend's own. */
    float getFormSize();

    /** Legend line width in dp, NaN for the legend's own. */
    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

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
