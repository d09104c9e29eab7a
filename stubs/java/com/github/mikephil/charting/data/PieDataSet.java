// Stand-in for com.github.mikephil.charting.data.PieDataSet (MPAndroidChart, not served by any registry here):
// written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The slices of one pie with their colours (used in turn, from the first again when they run out). */
public class PieDataSet implements IPieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = Utils.convertDpToPixel(17f);

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getEntryIndex(PieEntry entry) {
        return entries.indexOf(entry);
    }

    /** Slices have no x: this gives the slice at index xValue (rounded as asked), closestToY unused. */
    @Override
    public PieEntry getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding) {
        if (entries.isEmpty()) {
            return null;
        }
        int index = rounding == DataSet.Rounding.UP ? (int) Math.ceil(xValue)
                : rounding == DataSet.Rounding.DOWN ? (int) Math.floor(xValue) : Math.round(xValue);
        return entries.get(Math.max(0, Math.min(entries.size() - 1, index)));
    }

    @Override
    public PieEntry getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, DataSet.Rounding.CLOSEST);
    }

    @Override
    public float getXMax() {
        return entries.size() - 1;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /** Values are drawn while their text size is above 0. */
    @Override
    public boolean isDrawValuesEnabled() {
        return valueTextSize > 0f;
    }

    @Override
    public boolean isHighlightEnabled() {
        return true;
    }

    @Override
    public Legend.LegendForm getForm() {
        return Legend.LegendForm.DEFAULT;
    }

    @Override
    public float getFormSize() {
        return Float.NaN;
    }

    @Override
    public float getFormLineWidth() {
        return Float.NaN;
    }

    @Override
    public DashPathEffect getFormLineDashEffect() {
        return null;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    /** The colour of slice index, taking the colour list round again when it is shorter. */
    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    @Override
    public int getValueTextColor(int index) {
        return valueTextColor;
    }

    /** The pie's values are drawn in the PieData's typeface. */
    @Override
    public Typeface getValueTypeface() {
        return null;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new ValueFormatter();
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return true;
    }

    @Override
    public MPPointF getIconsOffset() {
        return MPPointF.getInstance(0f, 0f);
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    /** size in dp (kept and read in pixels). */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = Utils.convertDpToPixel(valueTextSize);
    }
}
