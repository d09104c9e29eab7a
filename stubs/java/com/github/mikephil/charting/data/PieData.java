// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart, not served by any registry here):
// written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

/** What a PieChart draws: one data set and the typeface of its value labels. */
public class PieData {
    private final PieDataSet dataSet;
    private Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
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
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            sum += dataSet.getEntryForIndex(i).getY();
        }
        return sum;
    }
}
