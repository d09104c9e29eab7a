// Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served by any registry here):
// written from the app's callers, only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One slice: its value, the label shown in the legend, an optional icon and the caller's data. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Drawable icon, Object data) {
        super(0f, value, icon, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
