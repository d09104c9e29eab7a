// Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/** A list of entries drawn together, against one of the two value axes, with its label, colours and legend form. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    List<Integer> getColors();

    /** The first colour. */
    int getColor();

    /** The colour of entry index, the colour list taken round again when shorter. */
    int getColor(int index);

    /** The colour of the value text of entry index. */
    int getValueTextColor(int index);

    Typeface getValueTypeface();

    /** Value text size in pixels. */
    float getValueTextSize();

    ValueFormatter getValueFormatter();

    boolean isDrawIconsEnabled();

    /** Offset of entry icons from their value, in dp. */
    MPPointF getIconsOffset();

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

    /** getEntryForXValue rounding to the closest entry. */
    T getEntryForXValue(float xValue, float closestToY);

    float getXMax();

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
