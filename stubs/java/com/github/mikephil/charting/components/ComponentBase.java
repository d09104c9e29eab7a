// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart, not served by any
// registry here): written from the app's callers, only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Text size (in dp) and colour shared by the chart's parts (legend, description). */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
