// Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

/** A line drawn across the chart at one value of an axis, with an optional label. */
public class LimitLine extends ComponentBase {

    /** Where the label sits against the line. */
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private float lineWidth = Utils.convertDpToPixel(2f);
    private int lineColor = Color.rgb(237, 91, 91);
    private DashPathEffect dashPathEffect;
    private Paint.Style textStyle = Paint.Style.FILL_AND_STROKE;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public Paint.Style getTextStyle() {
        return textStyle;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }
}
