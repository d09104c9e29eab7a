// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A value axis of a chart: left or right, labels inside or outside the chart, an optional zero line. */
public class YAxis extends AxisBase {

    /** Which of the two value axes a data set is drawn against. */
    public enum AxisDependency { LEFT, RIGHT }

    /** Whether the labels are drawn outside or inside the content area. */
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawTopYLabelEntry = true;
    private boolean drawBottomYLabelEntry = true;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    public boolean isDrawBottomYLabelEntryEnabled() {
        return drawBottomYLabelEntry;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }
}
