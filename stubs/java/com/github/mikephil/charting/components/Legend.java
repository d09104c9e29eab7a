// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by any registry
// here): written from the callers (the app and the legend renderer in the tree), only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * How a chart lists its entries: direction, orientation, alignment, wrapping, form and spacing (dp), the
 * entries themselves, and the sizes calculateDimensions works out for drawing them (pixels).
 */
public class Legend extends ComponentBase {

    public enum LegendDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    /** Width and height the legend needs, in pixels, as calculateDimensions left them. */
    public float mNeededWidth;
    public float mNeededHeight;

    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private boolean wordWrapEnabled;
    private LegendEntry[] entries = new LegendEntry[0];
    private LegendEntry[] extraEntries;
    private boolean isLegendCustom;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private DashPathEffect formLineDashEffect;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float formToTextSpace = 5f;
    private float stackSpace = 3f;
    private final List<FSize> calculatedLabelSizes = new ArrayList<>();
    private final List<Boolean> calculatedLabelBreakPoints = new ArrayList<>();
    private final List<FSize> calculatedLineSizes = new ArrayList<>();

    public LegendDirection getDirection() {
        return direction;
    }

    public void setDirection(LegendDirection direction) {
        this.direction = direction;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public LegendEntry[] getEntries() {
        return entries;
    }

    public void setEntries(List<LegendEntry> entries) {
        this.entries = entries.toArray(new LegendEntry[0]);
    }

    /** Entries shown after those made from the data, or null. */
    public LegendEntry[] getExtraEntries() {
        return extraEntries;
    }

    /** True when the entries were given by hand and must not be rebuilt from the data. */
    public boolean isLegendCustom() {
        return isLegendCustom;
    }

    public LegendForm getForm() {
        return form;
    }

    /** Form size in dp. */
    public float getFormSize() {
        return formSize;
    }

    /** size in dp. */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    /** Line width of LINE forms in dp. */
    public float getFormLineWidth() {
        return formLineWidth;
    }

    public DashPathEffect getFormLineDashEffect() {
        return formLineDashEffect;
    }

    /** Space between two entries on a line, in dp. */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** space in dp. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    /** Space between two lines, in dp. */
    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Space between a form and its label, in dp. */
    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    /** Space after a form that has no label, in dp. */
    public float getStackSpace() {
        return stackSpace;
    }

    /** Label sizes by entry (HORIZONTAL only). */
    public List<FSize> getCalculatedLabelSizes() {
        return calculatedLabelSizes;
    }

    /** Whether a new line starts at each entry (HORIZONTAL only). */
    public List<Boolean> getCalculatedLabelBreakPoints() {
        return calculatedLabelBreakPoints;
    }

    /** The size of each line (HORIZONTAL only). */
    public List<FSize> getCalculatedLineSizes() {
        return calculatedLineSizes;
    }

    /**
     * Works out mNeededWidth and mNeededHeight for the entries drawn with labelPaint, and for HORIZONTAL the
     * label sizes, line breaks and line sizes; lines wrap at the content width when word wrap is on.
     */
    public void calculateDimensions(Paint labelPaint, ViewPortHandler viewPortHandler) {
        float defaultFormSize = Utils.convertDpToPixel(formSize);
        float stack = Utils.convertDpToPixel(stackSpace);
        float toText = Utils.convertDpToPixel(formToTextSpace);
        float xSpace = Utils.convertDpToPixel(xEntrySpace);
        float ySpace = Utils.convertDpToPixel(yEntrySpace);
        float lineHeight = Utils.getLineHeight(labelPaint, labelPaint.getFontMetrics());
        calculatedLabelSizes.clear();
        calculatedLabelBreakPoints.clear();
        calculatedLineSizes.clear();
        if (orientation == LegendOrientation.VERTICAL) {
            float maxWidth = 0f;
            float height = 0f;
            float run = 0f;
            for (LegendEntry e : entries) {
                float size = Float.isNaN(e.formSize) ? defaultFormSize : Utils.convertDpToPixel(e.formSize);
                run += e.form == LegendForm.NONE ? 0f : size;
                if (e.label == null) {
                    run += stack;
                    continue;
                }
                float width = run + (run > 0f ? toText : 0f) + Utils.calcTextWidth(labelPaint, e.label);
                maxWidth = Math.max(maxWidth, width);
                height += (height > 0f ? ySpace : 0f) + lineHeight;
                run = 0f;
            }
            mNeededWidth = maxWidth;
            mNeededHeight = height;
            return;
        }
        float maxLine = viewPortHandler.getContentWidth();
        float lineWidth = 0f;
        for (LegendEntry e : entries) {
            float size = Float.isNaN(e.formSize) ? defaultFormSize : Utils.convertDpToPixel(e.formSize);
            float width = e.form == LegendForm.NONE ? 0f : size;
            if (e.label == null) {
                width += stack;
                calculatedLabelSizes.add(new FSize(0f, 0f));
            } else {
                float label = Utils.calcTextWidth(labelPaint, e.label);
                width += (width > 0f ? toText : 0f) + label + xSpace;
                calculatedLabelSizes.add(new FSize(label, lineHeight));
            }
            boolean breaks = wordWrapEnabled && lineWidth > 0f && lineWidth + width > maxLine;
            if (breaks) {
                calculatedLineSizes.add(new FSize(lineWidth, lineHeight));
                lineWidth = 0f;
            }
            calculatedLabelBreakPoints.add(breaks);
            lineWidth += width;
        }
        calculatedLineSizes.add(new FSize(lineWidth, lineHeight));
        float widest = 0f;
        for (FSize line : calculatedLineSizes) {
            widest = Math.max(widest, line.width);
        }
        mNeededWidth = widest;
        mNeededHeight = calculatedLineSizes.size() * lineHeight + (calculatedLineSizes.size() - 1) * ySpace;
    }
}
