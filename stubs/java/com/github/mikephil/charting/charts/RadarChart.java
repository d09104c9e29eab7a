// Stand-in for com.github.mikephil.charting.charts.RadarChart (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
// No screen shows a radar chart; this stand-in draws nothing and serves the radar highlighter's arithmetic.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** A radar (web) chart: one spoke per entry index, values measured out from the centre. */
public class RadarChart extends PieRadarChartBase<RadarData> {

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    public MPPointF getCenterOffsets() {
        return MPPointF.getInstance(getWidth() / 2f, getHeight() / 2f);
    }

    /** Degrees between two spokes. */
    public float getSliceAngle() {
        IRadarDataSet set = data == null ? null : data.getMaxEntryCountSet();
        return set == null || set.getEntryCount() == 0 ? 360f : 360f / set.getEntryCount();
    }

    /** The smallest value shown: 0, or the smallest entry when one is below 0. */
    public float getYChartMin() {
        float min = 0f;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            IRadarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                min = Math.min(min, set.getEntryForIndex(j).getY());
            }
        }
        return min;
    }

    /** Pixels per unit of value, so that the largest entry reaches the radius. */
    public float getFactor() {
        float max = getYChartMin();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            IRadarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                max = Math.max(max, set.getEntryForIndex(j).getY());
            }
        }
        float range = max - getYChartMin();
        return range == 0f ? 0f : getRadius() / range;
    }

    /** The spoke nearest to angle. */
    @Override
    public int getIndexForAngle(float angle) {
        IRadarDataSet set = data == null ? null : data.getMaxEntryCountSet();
        if (set == null || set.getEntryCount() == 0) {
            return -1;
        }
        float a = ((angle - rotationAngle) % 360f + 360f) % 360f;
        return Math.round(a / getSliceAngle()) % set.getEntryCount();
    }
}
