// Stand-in for com.github.mikephil.charting.buffer.HorizontalBarBuffer (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.buffer;

/** A BarBuffer for bars lying on their side: x runs up the chart and the value runs across. */
public class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    protected void addBar(float x, float from, float to, float half) {
        float right = Math.max(from, to) * phaseY;
        float left = Math.min(from, to) * phaseY;
        buffer[index++] = inverted ? right : left;
        buffer[index++] = x - half;
        buffer[index++] = inverted ? left : right;
        buffer[index++] = x + half;
    }
}
