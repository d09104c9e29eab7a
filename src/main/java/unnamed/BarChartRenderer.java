/*
 * Renders horizontal bar charts onto an Android Canvas, with bars extending along x from each
 * entry's position on y. initBuffers allocates one HorizontalBarBuffer per data set; drawDataSet
 * feeds a set into its buffer as four floats per bar (left, top, right, bottom), converts them to
 * pixels in place and draws shadows, fills and borders. drawValues reads those same pixel buffers
 * to place labels and icons beside each bar's end, so it depends on drawDataSet having filled
 * barBuffers beforehand. The animator's phaseX limits how many bars are processed and phaseY
 * scales their lengths.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.buffer.HorizontalBarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChartRenderer extends ChartRenderer {

    
    /** rect object that is used for drawing the bar shadows */
    public RectF barRect = new RectF();
    
    public BarChartRenderer(BarChartDataProvider chart, ChartAnimator shapeParams, ViewPortHandler viewPortHandler) {
        super(chart, shapeParams, viewPortHandler);

        // Left alignment makes the x passed to drawText the start of the label, which the offsets
        // in drawValues assume when they subtract the text width to put a label left of a bar end.
        super.mValuePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void drawValues(Canvas c) {

        // Labels are skipped entirely when isReadyToDraw finds too many entries for the current
        // zoom.
        if(isReadyToDraw(chart)) {
            List<IBarDataSet> dataSets = chart.getBarData().getDataSets();

            // Pixel gap between a bar's end and its label, converted from density-independent
            // units.
            float barOffset8dp = Utils.convertDpToPixel(5f);

            boolean drawValueAboveBar = chart.isDrawValueAboveBarEnabled();

            for (int i = 0; i < chart.getBarData().getDataSetCount(); i++) {

                IBarDataSet dataSet = dataSets.get(i);

                // Skipped before the pooled MPPointF is taken, so nothing needs recycling on this
                // path.
                if (!isDataSetVisible(dataSet))
                    continue;

                // When this flag is set, both label offsets are mirrored below so labels flip to
                // the other side of the bar end.
                boolean isInverted = chart.isAxisEnabled(dataSet.getAxisDependency());

                prepareDataSet(dataSet);

                // half the text height, used to center the values on the bars
                float sHeight = Utils.calcTextHeight(super.mValuePaint, "10") / 2f;

                ValueFormatter formatter = dataSet.getValueFormatter();

                BarBuffer buffer = barBuffers[i];

                float phaseY = mAnimator.getPhaseY();

                // A pooled copy of the icon offset, converted to pixels once per data set; it is
                // returned to the pool at the end of this iteration, which both inner loops reach
                // because their breaks only leave the inner loop.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                // if only single values are drawn (sum)

                if (!dataSet.isStacked()) {

                    // Four floats per bar; phaseX shortens the range during animation. With 40
                    // floats and phaseX 0.5 the loop runs while j < 20, visiting j = 0 to 16 and
                    // so five bars.
                    for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {

                        // Vertical center of the bar, from its top (j + 1) and bottom (j + 3)
                        // edges.
                        float y = (buffer.buffer[j + 1] + buffer.buffer[j + 3]) / 2f;

                        // Stops at the first bar past the content top. Later bars lie further up.
                        if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 1]))
                            break;

                        // Bars off to the side or below the content are skipped, but the scan
                        // continues.
                        if (!mViewPortHandler.isInBoundsX(buffer.buffer[j])
                                || !mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1]))
                            continue;

                        // Each entry owns one four-float slot, so j / 4 is its entry index.
                        BarEntry entry = dataSet.getEntryForIndex(j / 4);
                        float val = entry.getY();

                        String formattedValue = formatter.getBarLabel(entry);

                        // calculate the correct offset depending on the draw position of the value
                        float valueTextWidth = Utils.calcTextWidth(super.mValuePaint, formattedValue);
                        // Above-bar placement puts positive labels right of the end and negative
                        // ones left of it. With a 10 px gap and a 30 px wide label, posOffset is
                        // 10 and negOffset is -40.
                        float posOffset = (drawValueAboveBar ? barOffset8dp : -(valueTextWidth + barOffset8dp));
                        float negOffset = (drawValueAboveBar ? -(valueTextWidth + barOffset8dp) : barOffset8dp);

                        if (isInverted) {
                            // Mirroring swaps the sides: 10 becomes -10 - 30 = -40 and -40 becomes
                            // 40 - 30 = 10, so the same label lands on the opposite side.
                            posOffset = -posOffset - valueTextWidth;
                            negOffset = -negOffset - valueTextWidth;
                        }

                        // The label's x starts from the bar's right edge (j + 2); the sign of the
                        // entry's value picks the offset.
                        if (dataSet.isDrawValuesEnabled())
                            drawValue(c, formattedValue, buffer.buffer[j + 2] + (val>=0 ? posOffset : negOffset), y + sHeight, dataSet.getValueTextColor(j / 2));

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                            Drawable icon = entry.getIcon();

                            Utils.drawImage(c, icon, (int)(buffer.buffer[j + 2] + (val>=0 ? posOffset : negOffset) + iconsOffset.x), (int)(y + iconsOffset.y),
                                    icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }
                    }

                } else {
                    // Stacked labels are placed at each segment's end, recomputed from the entry's
                    // values and converted with this transformer.
                    ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());

                    // index walks entries while bufferIndex walks four-float slots; a stacked
                    // entry uses one slot per value, so the two advance at different rates.
                    int bufferIndex = 0;
                    int index = 0;

                    while (index < dataSet.getEntryCount() * mAnimator.getPhaseX()) {

                        BarEntry entry = dataSet.getEntryForIndex(index);
                        
                        int color = dataSet.getValueTextColor(index);
                        float[] vals = entry.getYVals();

                        if (vals != null) {
                            // if we have stacks

                            float[] transformed = new float[vals.length * 2];

                            float posY = 0f;
                            // Negative segments are placed starting from minus the negative sum
                            // and moving toward zero, while positives accumulate upward from zero.
                            float negY = -entry.getNegativeSum();

                            // calculate the absolute values
                            for (int k = 0, idx = 0; k < transformed.length; k+=2, idx++) {

                                float value = vals[idx];
                                float y;

                                // For values {3, -2, 4} with a negative sum of 2: 3 gives posY 3
                                // and y 3; -2 gives y -2 and negY 0; 4 gives posY 7 and y 7. A
                                // zero seen while either running total is still zero is placed at
                                // 0.
                                if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                    // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                                    y = value;
                                } else if (value >= 0.0f) {
                                    posY += value;
                                    y = posY;
                                } else {
                                    y = negY;
                                    negY -= value;
                                }

                                // Values go into the even slots of the x/y pairs, because for
                                // horizontal bars the value axis is x; odd slots stay 0.
                                transformed[k] = y * phaseY;
                            }

                            // Converts the pairs to pixel coordinates in place.
                            trans.valuesToPixels(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                float val = vals[k/2];

                                String formattedValue = formatter.getBarStackedLabel(val, entry);

                                float valueTextWidth = Utils.calcTextWidth(super.mValuePaint, formattedValue);
                                float posOffset = (drawValueAboveBar ? barOffset8dp : -(valueTextWidth + barOffset8dp));
                                float negOffset = (drawValueAboveBar ? -(valueTextWidth + barOffset8dp) : barOffset8dp);

                                if (isInverted) {
                                    posOffset = -posOffset - valueTextWidth;
                                    negOffset = -negOffset - valueTextWidth;
                                }

                                // A zero value counts as negative when, after the loop, negY is 0
                                // and posY is positive; otherwise the value's own sign decides.
                                boolean isNegative = (val == 0.0f && negY == 0.0f && posY > 0.0f) || val < 0.0f;
                                
                                float x = transformed[k] + (isNegative ? negOffset : posOffset);
                                // Every segment of this entry takes its vertical center from the
                                // entry's first slot.
                                float y = (buffer.buffer[bufferIndex + 1] + buffer.buffer[bufferIndex + 3]) / 2f;

                                // This break only leaves the segment loop; the while loop still
                                // moves on to the next entry.
                                if (!mViewPortHandler.isInBoundsTop(y))
                                    break;
                                
                                if (!mViewPortHandler.isInBoundsX(x))
                                    continue;

                                if (!mViewPortHandler.isInBoundsBottom(y))
                                    continue;
                                
                                if (dataSet.isDrawValuesEnabled()) {
                                    drawValue(c,
                                            formattedValue,
                                            x,
                                            y + sHeight,
                                            color);
                                }
                                
                                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                    Drawable icon = entry.getIcon();

                                    Utils.drawImage(c,
                                            icon,
                                            (int)(x + iconsOffset.x),
                                            (int)(y + iconsOffset.y),
                                            icon.getIntrinsicWidth(),
                                            icon.getIntrinsicHeight());
                                }
                            }

                        } else {

                            // An entry with no stack values inside a stacked set is handled as a
                            // single bar occupying one slot.
                            float x = buffer.buffer[bufferIndex] + 0.0f;
                            float y = buffer.buffer[bufferIndex+1];

                            if (!mViewPortHandler.isInBoundsTop(y))
                                break;

                            // The counters are advanced here by hand because continue skips the
                            // updates at the end of the while body; without them the loop would
                            // retry the same entry forever.
                            if (!mViewPortHandler.isInBoundsX(x)) {
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            if (!mViewPortHandler.isInBoundsBottom(y)) {
                                bufferIndex += 4;
                                index++;
                                continue;
                            }
                            
                            String formattedValue = formatter.getBarLabel(entry);

                            float valueTextWidth = Utils.calcTextWidth(super.mValuePaint, formattedValue);
                            float posOffset = (drawValueAboveBar ? barOffset8dp : -(valueTextWidth + barOffset8dp));
                            float negOffset = (drawValueAboveBar ? -(valueTextWidth + barOffset8dp) : barOffset8dp);

                            if (isInverted) {
                                posOffset = -posOffset - valueTextWidth;
                                negOffset = -negOffset - valueTextWidth;
                            }

                            if (dataSet.isDrawValuesEnabled()) {
                                drawValue(c,
                                        formattedValue,
                                        buffer.buffer[bufferIndex + 2] + (entry.getY() >= 0 ? posOffset : negOffset),
                                        buffer.buffer[bufferIndex + 1] + sHeight,
                                        color);
                            }
                            
                            if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                Drawable icon = entry.getIcon();

                                Utils.drawImage(c,
                                        icon,
                                        (int)(buffer.buffer[bufferIndex + 2] + (entry.getY() >= 0 ? posOffset : negOffset) + iconsOffset.x),
                                        (int)(buffer.buffer[bufferIndex + 1] + iconsOffset.y),
                                        icon.getIntrinsicWidth(),
                                        icon.getIntrinsicHeight());
                            }
                        }

                        if (vals == null) {
                            bufferIndex += 4;
                        } else {
                            // Skips one four-float slot per stack value.
                            bufferIndex += 4 * vals.length;
                        }

                        index++;
                    }
                }

                // Returns the pooled offset obtained at the start of this data set's iteration.
                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    @Override
    public void initBuffers() {

        BarChartData barData = chart.getBarData();
        // One buffer per data set, indexed like the sets so drawValues and drawDataSet can look
        // them up by position.
        barBuffers = new HorizontalBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < barBuffers.length; i++) {
            IBarDataSet set = (IBarDataSet) barData.getDataSetByIndex(i);
            // Room for four floats per bar segment: 10 entries with a stack size of 3 need 120
            // floats, unstacked ones need 40.
            barBuffers[i] = new HorizontalBarBuffer(
                    set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public boolean isReadyToDraw(ChartInterface dataProvider) {
        // Labels are drawn only while the entry count is below the maximum visible count scaled by
        // horizontal zoom; with 100 entries, a maximum of 50 and scaleX 3, 100 < 150 allows
        // drawing.
        return dataProvider.getData().getEntryCount() < dataProvider.getMaxVisibleCount() * mViewPortHandler.getScaleX();
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());

        borderPaint.setColor(dataSet.getBarBorderColor());
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the bars
        if (chart.isDrawBarShadowEnabled()) {
            shadowPaint.setColor(dataSet.getBarShadowColor());

            float barWidth = chart.getBarData().getBarWidth();
            float barWidthHalf = barWidth / 2.0f;
            // Rounded up so a partly animated set still shows a shadow for the bar being revealed;
            // 7 entries at phaseX 0.5 give 4 shadows.
            int shadowCount = (int)Math.ceil(dataSet.getEntryCount() * phaseX);
            for (int i = 0; i < shadowCount && dataSet.getEntryCount() > i; i++) {
                float x = dataSet.getEntryForIndex(i).getX();
                // Only the bar's vertical span is set in value space from its x position; left and
                // right are replaced after the transform.
                barRect.top = x - barWidthHalf;
                barRect.bottom = x + barWidthHalf;
                trans.rectValueToPixel(barRect);

                if (!mViewPortHandler.isInBoundsBottom(barRect.bottom))
                    continue;

                if (!mViewPortHandler.isInBoundsTop(barRect.top))
                    break;

                // The shadow spans the whole content width regardless of the bar's value.
                barRect.left = mViewPortHandler.contentLeft();
                barRect.right = mViewPortHandler.contentRight();

                c.drawRect(barRect, shadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = barBuffers[index];
        // Phases, data set index, inversion and bar width are all set before feed fills the buffer
        // from the data set.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(chart.isAxisEnabled(dataSet.getAxisDependency()));
        buffer.setBarWidth(chart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        // Converts every coordinate of the buffer to pixels in place; drawValues later reads these
        // pixel values.
        trans.valuesToPixels(buffer.buffer);

        // With a single color the paint is set once; otherwise it is reset for every bar below.
        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            this.barPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            // Stops at the first bar whose upper edge is past the content top.
            if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 3]))
                break;

            // check bar inbounds
            if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1]))
                continue;

            // The color index is the bar index, j / 4.
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                barPaint.setColor(dataSet.getColor(j / 4));
            }

            c.drawRect(buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    this.barPaint);

            // The border is stroked over the fill only when the data set has a positive border
            // width.
            if (drawBorder) {
                c.drawRect(buffer.buffer[j],
                        buffer.buffer[j + 1],
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3],
                        this.borderPaint);
            }
        }
    }

    /**
     * Draws a value text in the given color.
     *
     * @param c
     */
    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        // The color stays on the shared value paint after this call.
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }
    

    /**
     * Prepares a bar for highlighting when highlighting is requested.
     * 
     * @param y
     * @param left
     * @param right
     * @param barWidthHalf
     * @param trans
     */
    @Override
    public void prepareBarHighlight(float y, float left, float right, float barWidthHalf, ChartTransformer trans) {
        
        // The highlight spans left to right along the value axis and one bar width centered on y
        // along the category axis.
        highlightRect.set(left, y - barWidthHalf, right, y + barWidthHalf);

        // Converted to pixels in place with the current phaseY passed to the transformer.
        trans.rectToPixelHorizontal(highlightRect, mAnimator.getPhaseY());
    }

    /**
     * Sets the drawing position of the highlight object based on the given bar-rect.
     * @param high
     */
    @Override
    public void setCenterPoint(Highlight high, RectF barRect) {
        // The highlight is anchored at the bar's vertical center and its right edge.
        high.setDraw(barRect.centerY(), barRect.right);
    }
    
}
