/*
 * Builds and draws a chart legend. computeLegend turns each data set into legend entries and
 * appends the legend's extra entries. It then stores the entries on the Legend and has the Legend
 * measure itself with labelPaint. drawLegend reads those entries and the measured line, label and
 * break sizes back from the Legend, and works out an origin from alignment, orientation and
 * direction. It then walks the entries, drawing each form through drawForm and each label through
 * drawLabel. computeLegend must run first, and both methods set labelPaint the same way so
 * measured and drawn text match.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.Renderer;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegendRenderer extends Renderer {
    /**
     * Reused across computeLegend calls: it is cleared and refilled each time, then handed to the
     * legend.
     */
    public List<LegendEntry> entries = new ArrayList<>(16);
    /**
     * Scratch metrics filled by the Utils line-height and line-spacing calls, kept so no object is
     * allocated per draw.
     */
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * Reused for line forms; drawForm resets it before each use.
     */
    public Path linePath = new Path();
    public Legend legend;
    /**
     * Used both to measure the legend in computeLegend and to draw labels, so its typeface, size
     * and color must be set identically in both places.
     */
    public Paint labelPaint;
    /**
     * Shared by all forms; drawForm sets its color and style before each shape, and also the
     * stroke for lines.
     */
    public Paint formPaint;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);
        this.legend = legend;
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This initial 9dp size is overwritten with legend.getTextSize() by both computeLegend and
        // drawLegend.
        this.labelPaint.setTextSize(Utils.convertDpToPixel(9.0f));
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        this.formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.formPaint.setStyle(Paint.Style.FILL);
    }

    public void computeLegend(ChartData<?> data) {
        // Entries are rebuilt from the data only when legend.isLegendCustom() is false. The paint setup below
        // runs either way.
        if (!legend.isLegendCustom()) {
            entries.clear();
            for (int i = 0; i < data.getDataSetCount(); i++) {
                IDataSet dataSet = data.getDataSetByIndex(i);
                // This is a raw list. Each element is cast to Integer when an entry is built, so a
                // color that is not an Integer throws ClassCastException.
                List colors = dataSet.getColors();
                int entryCount = dataSet.getEntryCount();

                // A stacked set adds one entry per color, capped by getStackSize(). Labels cycle through the
                // label array: with 2 labels and 3 colors the labels used are 0, 1, 0.
                if (dataSet instanceof IBarDataSet && ((IBarDataSet) dataSet).isStacked()) {
                    IBarDataSet stackedDataSet = (IBarDataSet) dataSet;
                    String[] stackLabels = stackedDataSet.getStackLabels();
                    for (int j = 0; j < colors.size() && j < stackedDataSet.getStackSize(); j++) {
                        List<LegendEntry> list = this.entries;
                        LegendEntry legendEntry;
                        // An empty stack label array makes the modulo divide by zero and throws
                        // ArithmeticException.
                        legendEntry = new LegendEntry(stackLabels[j % stackLabels.length], dataSet.getForm(),
                                dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDashEffect(), ((Integer) colors.get(j)).intValue());
                        list.add(legendEntry);
                    }
                    // 1122867 marks an entry without a form color
                    if (stackedDataSet.getLabel() != null) {
                        // This label-only entry has form NONE and NaN sizes, so drawLegend draws
                        // just its text and reserves no form width for it.
                        this.entries.add(new LegendEntry(dataSet.getLabel(), Legend.LegendForm.NONE, Float.NaN, Float.NaN, null, 1122867));
                    }
                } else if (dataSet instanceof IPieDataSet) {
                    IPieDataSet pieDataSet = (IPieDataSet) dataSet;
                    // Adds one entry per slice, labelled with the slice's own label and bounded by
                    // both counts: 5 colors and 3 slices give 3 entries.
                    for (int j = 0; j < colors.size() && j < entryCount; j++) {
                        this.entries.add(new LegendEntry(((PieEntry) pieDataSet.getEntryForIndex(j)).getLabel(), dataSet.getForm(), dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDashEffect(), ((Integer) colors.get(j)).intValue()));
                    }
                    if (pieDataSet.getLabel() != null) {
                        this.entries.add(new LegendEntry(dataSet.getLabel(), Legend.LegendForm.NONE, Float.NaN, Float.NaN, null, 1122867));
                    }
                } else {
                    if (dataSet instanceof ICandleDataSet) {
                        ICandleDataSet dualColorDataSet = (ICandleDataSet) dataSet;
                        // A two-color set gives two entries: the first has no label and the second
                        // carries the set label. If getDecreasingColor() holds the no-color marker, the set falls
                        // through to the per-color loop instead.
                        if (dualColorDataSet.getDecreasingColor() != 1122867) {
                            int firstColor = dualColorDataSet.getDecreasingColor();
                            int secondColor = dualColorDataSet.getIncreasingColor();
                            this.entries.add(new LegendEntry(null, dataSet.getForm(), dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDashEffect(), firstColor));
                            this.entries.add(new LegendEntry(dataSet.getLabel(), dataSet.getForm(), dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDashEffect(), secondColor));
                            // Skips the per-color loop, so a two-color set adds exactly two
                            // entries.
                            continue;
                        }
                    }
                    int j = 0;
                    // Example: 3 colors and 5 entries run j = 0, 1, 2, and the label lands on j =
                    // 2 because that is where j reaches colors.size() - 1.
                    while (j < colors.size() && j < entryCount) {
                        // Only the last entry of a data set carries its label
                        String label = (j >= colors.size() - 1 || j >= entryCount - 1) ? data.getDataSetByIndex(i).getLabel() : null;
                        this.entries.add(new LegendEntry(label, dataSet.getForm(), dataSet.getFormSize(), dataSet.getFormLineWidth(), dataSet.getFormLineDashEffect(), ((Integer) colors.get(j)).intValue()));
                        j++;
                    }
                }
            }
            // Entries from legend.getExtraEntries() are appended after all data-derived entries, so they always
            // come last.
            if (legend.getExtraEntries() != null) {
                Collections.addAll(this.entries, legend.getExtraEntries());
            }
            // drawLegend reads these entries back through legend.getEntries().
            legend.setEntries(this.entries);
        }
        Typeface typeface = legend.getTypeface();
        // A null typeface leaves whatever typeface the paint already had.
        if (typeface != null) {
            this.labelPaint.setTypeface(typeface);
        }

        this.labelPaint.setTextSize(legend.getTextSize());
        this.labelPaint.setColor(legend.getTextColor());
        // legend.calculateDimensions gets the paint only after its typeface, size and color are set, the same
        // settings drawLegend draws with.
        legend.calculateDimensions(this.labelPaint, this.mViewPortHandler);
    }

    /**
     * Draws one legend form at (x, y), where x is its left edge and y its vertical center. Colors
     * 1122868, 1122867 and 0 draw nothing; otherwise the canvas state is saved and restored around
     * the drawing.
     */
    public void drawForm(Canvas canvas, float x, float y, LegendEntry entry, Legend legend) {
        Legend.LegendForm legendForm;
        int color = entry.formColor;
        // These sentinel colors mean that no form is drawn
        if (color != 1122868 && color != 1122867 && color != 0) {
            int saveCount = canvas.save();
            Legend.LegendForm entryForm = entry.form;
            // DEFAULT defers to the legend's form; if that is DEFAULT too, the switch below draws
            // a circle.
            if (entryForm == Legend.LegendForm.DEFAULT) {
                legendForm = legend.getForm();
            } else {
                legendForm = entryForm;
            }
            this.formPaint.setColor(entry.formColor);
            // A NaN entry size falls back to the legend's dp size before conversion to pixels.
            // Example: 8 px gives half 4, so a circle is centred at (x + 4, y) with radius 4, and
            // a square runs from (x, y - 4) to (x + 8, y + 4).
            float formSize = Utils.convertDpToPixel(Float.isNaN(entry.formSize) ? legend.getFormSize() : entry.formSize);
            float half = formSize / 2.0f;
            switch (legendForm) {
                case DEFAULT:
                case CIRCLE:
                    this.formPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(half + x, y, half, this.formPaint);
                    break;
                case SQUARE:
                    this.formPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, y - half, x + formSize, y + half, this.formPaint);
                    break;
                case LINE:
                    // Width and dash effect each fall back to the legend's values when the entry
                    // has none (NaN or null).
                    float formLineWidth = Utils.convertDpToPixel(Float.isNaN(entry.formLineWidth) ? legend.getFormLineWidth() : entry.formLineWidth);
                    DashPathEffect dashPathEffect = entry.formLineDashEffect;
                    if (dashPathEffect == null) {
                        dashPathEffect = legend.getFormLineDashEffect();
                    }
                    this.formPaint.setStyle(Paint.Style.STROKE);
                    this.formPaint.setStrokeWidth(formLineWidth);
                    this.formPaint.setPathEffect(dashPathEffect);
                    // Clears the previous line so only this segment is drawn.
                    this.linePath.reset();
                    this.linePath.moveTo(x, y);
                    this.linePath.lineTo(x + formSize, y);
                    canvas.drawPath(linePath, this.formPaint);
                    break;
                // The remaining forms, NONE among them, draw nothing.
                default:
                    break;
            }
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * y is the text baseline for Canvas.drawText, which is why callers pass a top position plus
     * labelLineHeight.
     */
    public void drawLabel(Canvas canvas, float x, float y, String label) {
        canvas.drawText(label, x, y, this.labelPaint);
    }

    public Paint getLabelPaint() {
        return this.labelPaint;
    }

    /**
     * Relies on the entries, the needed width and height, and the line and label sizes that
     * computeLegend had the legend store.
     */
    public void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        // Repeats the paint setup from computeLegend so the drawn text matches the measured sizes.
        Typeface typeface = legend.getTypeface();
        if (typeface != null) {
            this.labelPaint.setTypeface(typeface);
        }
        this.labelPaint.setTextSize(legend.getTextSize());
        this.labelPaint.setColor(legend.getTextColor());
        float labelLineHeight = Utils.getLineHeight(this.labelPaint, this.fontMetrics);
        float labelLineSpacing = Utils.convertDpToPixel(legend.getYEntrySpace()) + Utils.getLineSpacing(this.labelPaint, this.fontMetrics);
        // Example: a line height of 12 and Utils.calcTextHeight(labelPaint, "ABC") of 8 give 12 − 4 = 8.
        float formYOffset = labelLineHeight - (Utils.calcTextHeight(this.labelPaint, "ABC") / 2.0f);
        LegendEntry[] legendEntries = legend.getEntries();
        // All legend spacings are in dp and are converted to pixels here; xOffset and yOffset are
        // used as given.
        float formToTextSpace = Utils.convertDpToPixel(legend.getFormToTextSpace());
        float defaultFormSize = Utils.convertDpToPixel(legend.getFormSize());
        float xEntrySpace = Utils.convertDpToPixel(legend.getXEntrySpace());
        float stackSpace = Utils.convertDpToPixel(legend.getStackSpace());
        float yOffset = legend.getYOffset();
        float xOffset = legend.getXOffset();
        Legend.LegendOrientation orientation = legend.getOrientation();
        Legend.LegendHorizontalAlignment horizontalAlignment = legend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment verticalAlignment = legend.getVerticalAlignment();
        Legend.LegendDirection direction = legend.getDirection();
        // Stays 0 if the alignment matches none of the cases below.
        float originPosX = 0.0f;
        switch (horizontalAlignment) {
            case LEFT:
                // Horizontal legends are measured from the content area's left edge, vertical ones
                // from the chart's edge.
                if (orientation != Legend.LegendOrientation.VERTICAL) {
                    xOffset = mViewPortHandler.contentLeft() + xOffset;
                }
                // For RIGHT_TO_LEFT the run starts legend.mNeededWidth further right and is drawn leftward
                // from there.
                if (direction == Legend.LegendDirection.RIGHT_TO_LEFT) {
                    originPosX = xOffset + this.legend.mNeededWidth;
                    break;
                } else {
                    originPosX = xOffset;
                    break;
                }
            case RIGHT:
                // Example: contentRight 300, xOffset 5 and a needed width of 100 with
                // LEFT_TO_RIGHT give 300 - 5 - 100 = 195.
                originPosX = orientation == Legend.LegendOrientation.VERTICAL ? this.mViewPortHandler.getChartWidth() : this.mViewPortHandler.contentRight();
                originPosX -= xOffset;
                // For LEFT_TO_RIGHT the origin moves legend.mNeededWidth left from the right side, so the run
                // ends at that side.
                if (direction == Legend.LegendDirection.LEFT_TO_RIGHT) {
                    originPosX -= this.legend.mNeededWidth;
                    break;
                } else {
                    break;
                }
            case CENTER:
                // Horizontal centring uses the middle of the content area and vertical centring
                // the middle of the chart; the x offset is added in the drawing direction.
                originPosX = orientation == Legend.LegendOrientation.VERTICAL ? mViewPortHandler.getChartWidth() / 2.0f : mViewPortHandler.contentLeft() + (mViewPortHandler.getContentWidth() / 2.0f);
                originPosX += direction == Legend.LegendDirection.LEFT_TO_RIGHT ? xOffset : -xOffset;
                if (orientation == Legend.LegendOrientation.VERTICAL) {
                    // A centred vertical legend moves its origin by half of legend.mNeededWidth: left for
                    // LEFT_TO_RIGHT, right otherwise.
                    originPosX = (float) (((double) originPosX) + (direction == Legend.LegendDirection.LEFT_TO_RIGHT ? (((double) (-this.legend.mNeededWidth)) / 2.0d) + ((double) xOffset) : (((double) this.legend.mNeededWidth) / 2.0d) - ((double) xOffset)));
                    break;
                }
                break;
        }
        switch (orientation) {
            case HORIZONTAL: {
                // Indexes lineSizes and advances each time a line starts while centring.
                int lineIndex = 0;
                List<FSize> lineSizes = legend.getCalculatedLineSizes();
                List<FSize> labelSizes = legend.getCalculatedLabelSizes();
                List<Boolean> lineBreaks = legend.getCalculatedLabelBreakPoints();
                switch (verticalAlignment) {
                    case TOP:
                        break;
                    case BOTTOM:
                        // Example: chart height 500, yOffset 10 and a needed height of 40 give a
                        // top of 450, so the legend ends 10 above the bottom.
                        yOffset = (mViewPortHandler.getChartHeight() - yOffset) - legend.mNeededHeight;
                        break;
                    case CENTER:
                        yOffset = yOffset + ((mViewPortHandler.getChartHeight() - legend.mNeededHeight) / 2.0f);
                        break;
                    default:
                        // Alignments not listed here draw from the top edge.
                        yOffset = 0.0f;
                        break;
                }
                int length = legendEntries.length;
                float posX = originPosX;
                for (int i = 0; i < length; i++) {
                    LegendEntry legendEntry = legendEntries[i];
                    boolean drawingForm = legendEntry.form != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(legendEntry.formSize) ? defaultFormSize : Utils.convertDpToPixel(legendEntry.formSize);
                    // Break points come from the legend's measurement. A flagged entry starts a
                    // new line one line height plus spacing lower, back at the origin.
                    if (i < lineBreaks.size() && lineBreaks.get(i).booleanValue()) {
                        yOffset += labelLineHeight + labelLineSpacing;
                        posX = originPosX;
                    }
                    if (posX == originPosX && horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER && lineIndex < lineSizes.size()) {
                        posX += (direction == Legend.LegendDirection.RIGHT_TO_LEFT ? lineSizes.get(lineIndex).width : -lineSizes.get(lineIndex).width) / 2.0f;
                        lineIndex++;
                    }
                    int hasLabel = 1;
                    if (legendEntry.label == null) {
                        hasLabel = 0;
                    }
                    if (drawingForm) {
                        // Right-to-left moves x before drawing so the form lies left of the
                        // current position; left-to-right moves x after drawing.
                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT) {
                            posX -= formSize;
                        }
                        // formYOffset lowers the form to the middle of the text.
                        drawForm(canvas, posX, yOffset + formYOffset, legendEntry, legend);
                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT) {
                            posX += formSize;
                        }
                    }
                    if (hasLabel != 0) {
                        if (drawingForm) {
                            posX = direction == Legend.LegendDirection.RIGHT_TO_LEFT ? posX + -formToTextSpace : posX + formToTextSpace;
                        }
                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT) {
                            // labelSizes is indexed by entry, so it must hold one size for each
                            // entry in legend.getEntries().
                            posX -= labelSizes.get(i).width;
                        }
                        drawLabel(canvas, posX, yOffset + labelLineHeight, legendEntry.label);
                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT) {
                            posX += labelSizes.get(i).width;
                        }
                        // A labelled entry ends a group and is followed by xEntrySpace. Label-less
                        // entries such as stack colors are separated only by stackSpace, which
                        // keeps a stack's forms together.
                        posX += direction == Legend.LegendDirection.RIGHT_TO_LEFT ? -xEntrySpace : xEntrySpace;
                    } else {
                        posX += direction == Legend.LegendDirection.RIGHT_TO_LEFT ? -stackSpace : stackSpace;
                    }
                }
                break;
            }
            case VERTICAL: {
                float posY;
                switch (verticalAlignment) {
                    case TOP:
                        // A centred vertical legend measures from the chart's top; otherwise it
                        // measures from the content area's top.
                        posY = (horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER ? 0.0f : mViewPortHandler.contentTop()) + yOffset;
                        break;
                    case BOTTOM:
                        posY = (horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER ? mViewPortHandler.getChartHeight() : mViewPortHandler.contentBottom()) - (legend.mNeededHeight + yOffset);
                        break;
                    case CENTER:
                        posY = mViewPortHandler.getChartHeight() / 2.0f - legend.mNeededHeight / 2.0f + legend.getYOffset();
                        break;
                    default:
                        posY = 0.0f;
                        break;
                }
                // stack holds the width taken by consecutive label-less forms so they sit side by
                // side on one row. wasStacked records that such a form has been seen.
                float stack = 0.0f;
                int wasStacked = 0;
                for (int i = 0; i < legendEntries.length; i++) {
                    LegendEntry legendEntry = legendEntries[i];
                    boolean drawingForm = legendEntry.form != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(legendEntry.formSize) ? defaultFormSize : Utils.convertDpToPixel(legendEntry.formSize);
                    float posX;
                    if (drawingForm) {
                        // Example with LEFT_TO_RIGHT: origin 10, form size 8 and stackSpace 2
                        // place the first stacked form at 10 and the next at 20.
                        posX = direction == Legend.LegendDirection.LEFT_TO_RIGHT ? originPosX + stack : originPosX - (formSize - stack);
                        drawForm(canvas, posX, posY + formYOffset, legendEntry, legend);
                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT) {
                            posX += formSize;
                        }
                    } else {
                        posX = originPosX;
                    }
                    if (legendEntry.label != null) {
                        if (drawingForm && wasStacked == 0) {
                            posX = direction == Legend.LegendDirection.LEFT_TO_RIGHT ? posX + formToTextSpace : posX - formToTextSpace;
                        } else if (wasStacked != 0) {
                            posX = originPosX;
                        }
                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT) {
                            posX -= (float) Utils.calcTextWidth(this.labelPaint, legendEntry.label);
                        }
                        if (wasStacked == 0) {
                            drawLabel(canvas, posX, posY + labelLineHeight, legendEntry.label);
                        } else {
                            posY += labelLineHeight + labelLineSpacing;
                            drawLabel(canvas, posX, posY + labelLineHeight, legendEntry.label);
                        }
                        // Each label advances one line, and stack resets so the next forms start
                        // at the origin.
                        posY += labelLineHeight + labelLineSpacing;
                        stack = 0.0f;
                    } else {
                        wasStacked = 1;
                        // A label-less form adds its width plus stackSpace to the row but does not
                        // advance the line.
                        stack += formSize + stackSpace;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
