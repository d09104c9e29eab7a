// Stand-in for com.github.mikephil.charting.buffer.BarBuffer (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * The rectangles of one bar data set in value units, four floats per bar (left, top, right, bottom), with
 * the animation phases applied; a stacked entry gives one rectangle per stacked value.
 */
public class BarBuffer {
    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int dataSetIndex;
    protected boolean inverted;
    protected float barWidth = 1f;
    protected final boolean containsStacks;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        this.buffer = new float[size];
        this.containsStacks = containsStacks;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** Index of the data set this buffer holds. */
    public void setDataSet(int index) {
        this.dataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    /** Fills the buffer from the entries (the first getEntryCount * phaseX of them). */
    public void feed(IBarDataSet data) {
        index = 0;
        float half = barWidth / 2f;
        for (int i = 0; i < data.getEntryCount() * phaseX && index < buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (!containsStacks || vals == null) {
                addBar(e.getX(), 0f, e.getY(), half);
                continue;
            }
            // Positive values stack up from 0; negative ones stack from the far negative end back to 0.
            float pos = 0f;
            float neg = -e.getNegativeSum();
            for (float v : vals) {
                if (v >= 0f) {
                    addBar(e.getX(), pos, pos + v, half);
                    pos += v;
                } else {
                    addBar(e.getX(), neg, neg - v, half);
                    neg -= v;
                }
            }
        }
    }

    /** Adds the bar at x, half wide on each side, spanning from to to in value (upright). */
    protected void addBar(float x, float from, float to, float half) {
        float top = Math.max(from, to) * phaseY;
        float bottom = Math.min(from, to) * phaseY;
        buffer[index++] = x - half;
        buffer[index++] = inverted ? bottom : top;
        buffer[index++] = x + half;
        buffer[index++] = inverted ? top : bottom;
    }
}
