// Stand-in for com.github.mikephil.charting.charts.PieRadarChartBase (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** A round chart (pie, radar): data, rotation and the angle arithmetic of touches. */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    protected final ChartAnimator animator = new ChartAnimator(a -> invalidate());
    protected float rotationAngle = 270f;
    protected boolean rotationEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Removes the data, so the chart draws nothing until new data is set. */
    public void clear() {
        setData(null);
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first value starts. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** The radius of the round content in pixels. */
    public abstract float getRadius();

    /** The centre of the round content in pixels. */
    public abstract MPPointF getCenterOffsets();

    /** The index of the value drawn at angle (as given by getAngleForPoint), -1 for none. */
    public abstract int getIndexForAngle(float angle);

    public float distanceToCenter(float x, float y) {
        MPPointF c = getCenterOffsets();
        return (float) Math.hypot(x - c.x, y - c.y);
    }

    /** Angle of a point round the centre, degrees clockwise from 3 o'clock, 0 to 360. */
    public float getAngleForPoint(float x, float y) {
        MPPointF c = getCenterOffsets();
        float angle = (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        return (angle % 360f + 360f) % 360f;
    }
}
