// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart, not served by any
// registry here): written from the callers (the app and the renderers in the tree), only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

/** Text size (set in dp, kept and read in pixels), colour, typeface and offsets (pixels) shared by the chart's parts (legend, axes...). */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = Utils.convertDpToPixel(10f);
    protected int textColor = Color.BLACK;
    protected Typeface typeface;
    protected float xOffset = Utils.convertDpToPixel(5f);
    protected float yOffset = Utils.convertDpToPixel(5f);

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    /** size in dp. */
    public void setTextSize(float size) {
        this.textSize = Utils.convertDpToPixel(size);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
