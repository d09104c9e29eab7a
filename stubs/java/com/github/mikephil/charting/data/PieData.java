// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart, not served by any registry here):
// written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** What a PieChart draws: one data set and the typeface of its value labels. */
public class PieData extends ChartData<IPieDataSet> {
    private Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public PieDataSet getDataSet() {
        return (PieDataSet) dataSets.get(0);
    }

    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    /** The sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        for (int i = 0; i < getDataSet().getEntryCount(); i++) {
            sum += getDataSet().getEntryForIndex(i).getY();
        }
        return sum;
    }
}
