// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** The chart's size, the content area inside its offsets, and the zoom/drag matrix. */
public class ViewPortHandler {
    protected final Matrix matrixTouch = new Matrix();
    protected final RectF contentRect = new RectF();
    protected float chartWidth;
    protected float chartHeight;

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    /** True while the chart is not zoomed in vertically. */
    public boolean isFullyZoomedOutY() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_Y] <= 1f;
    }

    /** The horizontal zoom factor (1 when not zoomed). */
    public float getScaleX() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        return contentRect.bottom >= (int) (y * 100f) / 100f;
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return contentRect.right >= (int) (x * 100f) / 100f - 1f;
    }

    public boolean isInBoundsY(float y) {
        return contentRect.top <= y && contentRect.bottom >= (int) (y * 100f) / 100f;
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetRight() {
        return chartWidth - contentRect.right;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public float getContentHeight() {
        return contentRect.height();
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }
}
