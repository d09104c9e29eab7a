package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the legend entries from chart data, then draws each entry's form and label according to
 * orientation, alignment and direction.
 */
public class LegendRenderer extends p20 {
    /**
     * Reused across calls. computeLegend clears it before refilling, so entries never pile up.
     */
    public List<b00> entries = new ArrayList<>(16);
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public Path linePath = new Path();
    public Legend legend;
    public Paint labelPaint;
    public Paint formPaint;

    public LegendRenderer(h30 viewPortHandler, Legend legend) {
        super(viewPortHandler);
        this.legend = legend;
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint.setTextSize(g30.e(9.0f));
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        this.formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.formPaint.setStyle(Paint.Style.FILL);
    }

    public void computeLegend(i00<?> data) {
        // Entries are rebuilt from the data only when legend.D() is false. The paint setup below
        // runs either way.
        if (!legend.D()) {
            entries.clear();
            for (int i = 0; i < data.f(); i++) {
                o10 dataSet = data.e(i);
                List colors = dataSet.b0();
                int entryCount = dataSet.T();

                // A stacked set adds one entry per color, capped by z0(). Labels cycle through the
                // label array: with 2 labels and 3 colors the labels used are 0, 1, 0.
                if (dataSet instanceof k10 && ((k10) dataSet).S()) {
                    k10 stackedDataSet = (k10) dataSet;
                    String[] stackLabels = stackedDataSet.j0();
                    for (int j = 0; j < colors.size() && j < stackedDataSet.z0(); j++) {
                        List<b00> list = this.entries;
                        b00 legendEntry;
                        legendEntry = new b00(stackLabels[j % stackLabels.length], dataSet.R0(),
                                dataSet.v0(), dataSet.r0(), dataSet.d(), ((Integer) colors.get(j)).intValue());
                        list.add(legendEntry);
                    }
                    // 1122867 marks an entry without a form color
                    if (stackedDataSet.R() != null) {
                        // The set's own label follows its colors as a separate entry with no form.
                        this.entries.add(new b00(dataSet.R(), Legend.LegendForm.NONE, Float.NaN, Float.NaN, null, 1122867));
                    }
                } else if (dataSet instanceof s10) {
                    s10 pieDataSet = (s10) dataSet;
                    // One entry per slice, labelled from its entry. The loop stops at the shorter
                    // of colors and entries, so a short color list is never overrun.
                    for (int j = 0; j < colors.size() && j < entryCount; j++) {
                        this.entries.add(new b00(((PieEntry) pieDataSet.d0(j)).g(), dataSet.R0(), dataSet.v0(), dataSet.r0(), dataSet.d(), ((Integer) colors.get(j)).intValue()));
                    }
                    if (pieDataSet.R() != null) {
                        this.entries.add(new b00(dataSet.R(), Legend.LegendForm.NONE, Float.NaN, Float.NaN, null, 1122867));
                    }
                } else {
                    if (dataSet instanceof n10) {
                        n10 dualColorDataSet = (n10) dataSet;
                        // A two-color set gives two entries: the first has no label and the second
                        // carries the set label. If p() holds the no-color marker, the set falls
                        // through to the per-color loop instead.
                        if (dualColorDataSet.p() != 1122867) {
                            int firstColor = dualColorDataSet.p();
                            int secondColor = dualColorDataSet.c();
                            this.entries.add(new b00(null, dataSet.R0(), dataSet.v0(), dataSet.r0(), dataSet.d(), firstColor));
                            this.entries.add(new b00(dataSet.R(), dataSet.R0(), dataSet.v0(), dataSet.r0(), dataSet.d(), secondColor));
                            // Skips the per-color loop so the set is not listed twice.
                            continue;
                        }
                    }
                    int j = 0;
                    // Example: 5 colors and 3 entries give 3 legend entries.
                    while (j < colors.size() && j < entryCount) {
                        // Only the last entry of a data set carries its label
                        String label = (j >= colors.size() - 1 || j >= entryCount - 1) ? data.e(i).R() : null;
                        this.entries.add(new b00(label, dataSet.R0(), dataSet.v0(), dataSet.r0(), dataSet.d(), ((Integer) colors.get(j)).intValue()));
                        j++;
                    }
                }
            }
            // Entries from legend.n() are appended after all data-derived entries, so they always
            // come last.
            if (legend.n() != null) {
                Collections.addAll(this.entries, legend.n());
            }
            legend.F(this.entries);
        }
        Typeface typeface = legend.c();
        if (typeface != null) {
            this.labelPaint.setTypeface(typeface);
        }

        this.labelPaint.setTextSize(legend.b());
        this.labelPaint.setColor(legend.a());
        // legend.h gets the paint only after its typeface, size and color are set, the same
        // settings drawLegend draws with.
        legend.h(this.labelPaint, this.a_7);
    }

    public void drawForm(Canvas canvas, float x, float y, b00 entry, Legend legend) {
        Legend.LegendForm legendForm;
        int color = entry.a_6;
        // These sentinel colors mean that no form is drawn
        if (color != 1122868 && color != 1122867 && color != 0) {
            int saveCount = canvas.save();
            Legend.LegendForm entryForm = entry.a;
            // DEFAULT on the entry defers to the legend-wide form. The DEFAULT case below is
            // reached only if that is DEFAULT too, and it draws a circle.
            if (entryForm == Legend.LegendForm.DEFAULT) {
                legendForm = legend.o();
            } else {
                legendForm = entryForm;
            }
            this.formPaint.setColor(entry.a_6);
            // A NaN size on the entry means the legend's size is used. The circle is centred half
            // a size right of x, so every form spans x to x + formSize.
            float formSize = g30.e(Float.isNaN(entry.a_4) ? legend.r() : entry.a_4);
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
                    // Only LINE uses a width and a dash. Each falls back to the legend value when
                    // the entry's is NaN or null. The other cases set FILL again before drawing.
                    float formLineWidth = g30.e(Float.isNaN(entry.b) ? legend.q() : entry.b);
                    DashPathEffect dashPathEffect = entry.a_5;
                    if (dashPathEffect == null) {
                        dashPathEffect = legend.p();
                    }
                    this.formPaint.setStyle(Paint.Style.STROKE);
                    this.formPaint.setStrokeWidth(formLineWidth);
                    this.formPaint.setPathEffect(dashPathEffect);
                    // linePath is shared, and reset drops the previous segment.
                    this.linePath.reset();
                    this.linePath.moveTo(x, y);
                    this.linePath.lineTo(x + formSize, y);
                    canvas.drawPath(linePath, this.formPaint);
                    break;
                default:
                    break;
            }
            canvas.restoreToCount(saveCount);
        }
    }

    public void drawLabel(Canvas canvas, float x, float y, String label) {
        canvas.drawText(label, x, y, this.labelPaint);
    }

    public Paint getLabelPaint() {
        return this.labelPaint;
    }

    public void drawLegend(Canvas canvas) {
        if (!legend.f()) {
            return;
        }
        // The paint is set again here, so drawing uses the current legend settings even if
        // computeLegend ran earlier.
        Typeface typeface = legend.c();
        if (typeface != null) {
            this.labelPaint.setTypeface(typeface);
        }
        this.labelPaint.setTextSize(legend.b());
        this.labelPaint.setColor(legend.a());
        float labelLineHeight = g30.l(this.labelPaint, this.fontMetrics);
        float labelLineSpacing = g30.e(legend.B()) + g30.n(this.labelPaint, this.fontMetrics);
        // Example: a line height of 12 and g30.a(labelPaint, "ABC") of 8 give 12 − 4 = 8.
        float formYOffset = labelLineHeight - (g30.a(this.labelPaint, "ABC") / 2.0f);
        b00[] legendEntries = legend.m();
        float formToTextSpace = g30.e(legend.s());
        float defaultFormSize = g30.e(legend.r());
        float xEntrySpace = g30.e(legend.A());
        float stackSpace = g30.e(legend.y());
        float yOffset = legend.e();
        float xOffset = legend.d();
        Legend.LegendOrientation orientation = legend.x();
        Legend.LegendHorizontalAlignment horizontalAlignment = legend.t();
        Legend.LegendVerticalAlignment verticalAlignment = legend.z();
        Legend.LegendDirection direction = legend.l();
        float originPosX = 0.0f;
        switch (horizontalAlignment) {
            case LEFT:
                if (orientation != Legend.LegendOrientation.VERTICAL) {
                    xOffset = a_7.h() + xOffset;
                }
                // For RIGHT_TO_LEFT the run starts legend.k further right and is drawn leftward
                // from there.
                if (direction == Legend.LegendDirection.RIGHT_TO_LEFT) {
                    originPosX = xOffset + this.legend.k;
                    break;
                } else {
                    originPosX = xOffset;
                    break;
                }
            case RIGHT:
                originPosX = orientation == Legend.LegendOrientation.VERTICAL ? this.a_7.m() : this.a_7.i();
                originPosX -= xOffset;
                // For LEFT_TO_RIGHT the origin moves legend.k left from the right side, so the run
                // ends at that side.
                if (direction == Legend.LegendDirection.LEFT_TO_RIGHT) {
                    originPosX -= this.legend.k;
                    break;
                } else {
                    break;
                }
            case CENTER:
                originPosX = orientation == Legend.LegendOrientation.VERTICAL ? a_7.m() / 2.0f : a_7.h() + (a_7.k() / 2.0f);
                originPosX += direction == Legend.LegendDirection.LEFT_TO_RIGHT ? xOffset : -xOffset;
                if (orientation == Legend.LegendOrientation.VERTICAL) {
                    // A centred vertical legend moves its origin by half of legend.k: left for
                    // LEFT_TO_RIGHT, right otherwise.
                    originPosX = (float) (((double) originPosX) + (direction == Legend.LegendDirection.LEFT_TO_RIGHT ? (((double) (-this.legend.k)) / 2.0d) + ((double) xOffset) : (((double) this.legend.k) / 2.0d) - ((double) xOffset)));
                    break;
                }
                break;
        }
        switch (orientation) {
            case HORIZONTAL: {
                int lineIndex = 0;
                List<z20> lineSizes = legend.k();
                List<z20> labelSizes = legend.j();
                List<Boolean> lineBreaks = legend.i();
                switch (verticalAlignment) {
                    case TOP:
                        break;
                    case BOTTOM:
                        yOffset = (a_7.l() - yOffset) - legend.l;
                        break;
                    case CENTER:
                        yOffset = yOffset + ((a_7.l() - legend.l) / 2.0f);
                        break;
                    default:
                        yOffset = 0.0f;
                        break;
                }
                int length = legendEntries.length;
                float posX = originPosX;
                for (int i = 0; i < length; i++) {
                    b00 legendEntry = legendEntries[i];
                    boolean drawingForm = legendEntry.a != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(legendEntry.a_4) ? defaultFormSize : g30.e(legendEntry.a_4);
                    // A flagged break moves down one line height plus spacing and returns x to the
                    // origin. Indices past the flag list never break.
                    if (i < lineBreaks.size() && lineBreaks.get(i).booleanValue()) {
                        yOffset += labelLineHeight + labelLineSpacing;
                        posX = originPosX;
                    }
                    // When centred, each new line starts shifted by half its width against the
                    // drawing direction, once per line, so the line straddles the origin.
                    if (posX == originPosX && horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER && lineIndex < lineSizes.size()) {
                        posX += (direction == Legend.LegendDirection.RIGHT_TO_LEFT ? lineSizes.get(lineIndex).a_4 : -lineSizes.get(lineIndex).a_4) / 2.0f;
                        lineIndex++;
                    }
                    int hasLabel = 1;
                    if (legendEntry.a_8 == null) {
                        hasLabel = 0;
                    }
                    // In RIGHT_TO_LEFT, x moves back before drawing, so each form or label ends at
                    // the current x. In LEFT_TO_RIGHT, x advances after drawing.
                    if (drawingForm) {
                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT) {
                            posX -= formSize;
                        }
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
                            // labelSizes is read by entry index, so it needs an item for every
                            // labelled entry.
                            posX -= labelSizes.get(i).a_4;
                        }
                        drawLabel(canvas, posX, yOffset + labelLineHeight, legendEntry.a_8);
                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT) {
                            posX += labelSizes.get(i).a_4;
                        }
                        posX += direction == Legend.LegendDirection.RIGHT_TO_LEFT ? -xEntrySpace : xEntrySpace;
                    } else {
                        // An entry without text is followed only by stackSpace, not xEntrySpace,
                        // so it packs close to the next form.
                        posX += direction == Legend.LegendDirection.RIGHT_TO_LEFT ? -stackSpace : stackSpace;
                    }
                }
                break;
            }
            case VERTICAL: {
                float posY;
                switch (verticalAlignment) {
                    case TOP:
                        posY = (horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER ? 0.0f : a_7.j()) + yOffset;
                        break;
                    case BOTTOM:
                        posY = (horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER ? a_7.l() : a_7.f()) - (legend.l + yOffset);
                        break;
                    case CENTER:
                        posY = a_7.l() / 2.0f - legend.l / 2.0f + legend.e();
                        break;
                    default:
                        posY = 0.0f;
                        break;
                }
                // stack is the width taken up by the text-less forms drawn so far in the current
                // run. The next form starts after them.
                float stack = 0.0f;
                int wasStacked = 0;
                for (int i = 0; i < legendEntries.length; i++) {
                    b00 legendEntry = legendEntries[i];
                    boolean drawingForm = legendEntry.a != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(legendEntry.a_4) ? defaultFormSize : g30.e(legendEntry.a_4);
                    float posX;
                    if (drawingForm) {
                        posX = direction == Legend.LegendDirection.LEFT_TO_RIGHT ? originPosX + stack : originPosX - (formSize - stack);
                        drawForm(canvas, posX, posY + formYOffset, legendEntry, legend);
                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT) {
                            posX += formSize;
                        }
                    } else {
                        posX = originPosX;
                    }
                    if (legendEntry.a_8 != null) {
                        // Once any text-less entry has been seen, wasStacked stays 1 for the rest
                        // of the loop. Every later label then starts at the origin and is drawn
                        // one line lower.
                        if (drawingForm && wasStacked == 0) {
                            posX = direction == Legend.LegendDirection.LEFT_TO_RIGHT ? posX + formToTextSpace : posX - formToTextSpace;
                        } else if (wasStacked != 0) {
                            posX = originPosX;
                        }
                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT) {
                            posX -= (float) g30.d(this.labelPaint, legendEntry.a_8);
                        }
                        if (wasStacked == 0) {
                            drawLabel(canvas, posX, posY + labelLineHeight, legendEntry.a_8);
                        } else {
                            posY += labelLineHeight + labelLineSpacing;
                            drawLabel(canvas, posX, posY + labelLineHeight, legendEntry.a_8);
                        }
                        posY += labelLineHeight + labelLineSpacing;
                        stack = 0.0f;
                    } else {
                        wasStacked = 1;
                        // The next form is placed beside this one, at formSize plus stackSpace
                        // further along.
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
