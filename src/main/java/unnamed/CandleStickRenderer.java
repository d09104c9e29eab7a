/*
 * Draws a candlestick chart from the CandleData of a CandleDataView onto a Canvas. drawData goes
 * through each visible data set, and drawDataSet draws every entry in the current x bounds. Each
 * entry becomes either a shadow line plus a body, or a high-low bar with open and close ticks.
 * drawValues places labels and icons over the points, and drawHighlighted marks selected entries
 * at the middle of their range. The float buffers are shared fields, refilled for each entry and
 * turned into pixels in place by the axis transformer. Each y value is scaled by the animator's
 * phaseY before it is transformed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class CandleStickRenderer extends BaseRenderer {

    /**
     * Two line segments as x,y pairs: from the high down to the upper body edge, and from the low
     * up to the lower body edge. Canvas.drawLines reads the buffer four floats per segment.
     */
    public float[] ohlcBuffer = new float[8];

    /**
     * Left, close, right and open of the body in value space. After valuesToPixels these are pixel
     * coordinates.
     */
    public float[] rectBuffer = new float[4];

    public float[] bodyBuffer = new float[4];

    public float[] upperBuffer = new float[4];

    public float[] lowerBuffer = new float[4];

    public CandleDataView chartProvider;

    public CandleStickRenderer(CandleDataView chartProvider, final ChartAnimator shapeParams,
                               ViewPortHandler viewPortHandler) {
        super(shapeParams, viewPortHandler);
        this.chartProvider = chartProvider;
    }

    @Override
    public void drawData(final Canvas canvas) {

        final CandleData data = this.chartProvider.getCandleData();

        for (ICandleDataSet dataSet : data.getDataSets()) {

            if (dataSet.isVisible()) {

                this.drawDataSet(canvas, dataSet);
            }
        }
    }

    public void drawDataSet(Canvas c, ICandleDataSet dataSet) {

        // Each data set is drawn with the transformer of the axis it depends on, so sets on the
        // left and right axes can use different scales.
        final ChartTransformer trans = this.chartProvider.getTransformer(dataSet.getAxisDependency());

        // Scales each y during animation: with phaseY 0.5, a high of 40 is plotted at 20.
        final float phaseY = mAnimator.getPhaseY();

        final float barSpace = dataSet.getBarSpace();

        final boolean showCandleBar = dataSet.getShowCandleBar();

        // Fills xBounds.min and xBounds.range. The loop below uses them to draw only the entries
        // in the visible x range, with both ends included.
        this.xBounds.computeMinMax(this.chartProvider, dataSet);

        // The stroke width set here applies to the shadow lines and to the high-low bars.
        this.mRenderPaint.setStrokeWidth(dataSet.getShadowWidth());

        // A color of 1122867 means "not set"; the data set's color for the index is used instead.
        for (int j = this.xBounds.min; j <= this.xBounds.range + this.xBounds.min; j++) {

            final CandleEntry e = dataSet.getEntryForIndex(j);

            // skip positions without an entry
            if (e == null) {
                continue;
            }

            final float x = e.getX();
            final float open = e.getOpen();
            final float close = e.getClose();
            final float high = e.getHigh();
            final float low = e.getLow();

            if (showCandleBar) {

                // calculate the shadow

                this.ohlcBuffer[0] = x;
                this.ohlcBuffer[2] = x;
                this.ohlcBuffer[4] = x;
                this.ohlcBuffer[6] = x;

                // A falling candle has its upper body edge at open and its lower edge at close. A
                // rising candle has them the other way round.
                if (open > close) {

                    this.ohlcBuffer[1] = high * phaseY;
                    this.ohlcBuffer[3] = open * phaseY;
                    this.ohlcBuffer[5] = low * phaseY;
                    this.ohlcBuffer[7] = close * phaseY;

                } else if (open < close) {

                    this.ohlcBuffer[1] = high * phaseY;
                    this.ohlcBuffer[3] = close * phaseY;
                    this.ohlcBuffer[5] = low * phaseY;
                    this.ohlcBuffer[7] = open * phaseY;

                } else {

                    this.ohlcBuffer[1] = high * phaseY;
                    this.ohlcBuffer[3] = open * phaseY;
                    this.ohlcBuffer[5] = low * phaseY;
                    // When open equals close, both shadow segments end at the same y.
                    this.ohlcBuffer[7] = this.ohlcBuffer[3];
                }

                // Converts the x,y pairs to pixels in place, so the buffer must be refilled for
                // each entry.
                trans.valuesToPixels(this.ohlcBuffer);

                // draw the lines
                if (!dataSet.getShadowColorSameAsCandle()) {

                    // The shadow color falls back to the set's color for index j when the getter
                    // returns the sentinel 1122867. The increasing, decreasing and neutral colors
                    // use the same fallback.
                    this.mRenderPaint.setColor(dataSet.getShadowColor() == 1122867 ? dataSet.getColor(j) : dataSet.getShadowColor());

                } else {

                    if (open > close) {

                        this.mRenderPaint.setColor(dataSet.getDecreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getDecreasingColor());

                    } else if (open < close) {

                        this.mRenderPaint.setColor(dataSet.getIncreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getIncreasingColor());

                    } else { // equal values

                        this.mRenderPaint.setColor(dataSet.getNeutralColor() == 1122867 ? dataSet.getColor(j) : dataSet.getNeutralColor());
                    }
                }

                // Shadows are drawn as strokes. The body below then sets its own style from the
                // set.
                this.mRenderPaint.setStyle(Paint.Style.STROKE);

                c.drawLines(this.ohlcBuffer, this.mRenderPaint);

                // draw the body

                this.rectBuffer[0] = x - 0.5f + barSpace;
                this.rectBuffer[1] = close * phaseY;
                // The body is one x unit wide minus barSpace on each side: for x = 3 and barSpace
                // = 0.1 it spans 2.6 to 3.4.
                this.rectBuffer[2] = x + 0.5f - barSpace;
                this.rectBuffer[3] = open * phaseY;

                trans.valuesToPixels(this.rectBuffer);

                // draw body differently depending on up and down

                if (open > close) {

                    this.mRenderPaint.setColor(dataSet.getDecreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getDecreasingColor());

                    this.mRenderPaint.setStyle(dataSet.getDecreasingPaintStyle());

                    // The open y is passed as top and the close y as bottom. With a non-inverted
                    // axis the higher value has the smaller pixel y, so top stays above bottom.
                    c.drawRect(this.rectBuffer[0], this.rectBuffer[3], this.rectBuffer[2], this.rectBuffer[1], this.mRenderPaint);

                } else if (open < close) {

                    this.mRenderPaint.setColor(dataSet.getIncreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getIncreasingColor());

                    this.mRenderPaint.setStyle(dataSet.getIncreasingPaintStyle());

                    // For a rising candle close is the higher value, so close comes first as top.
                    c.drawRect(this.rectBuffer[0], this.rectBuffer[1], this.rectBuffer[2], this.rectBuffer[3], this.mRenderPaint);

                } else { // equal values

                    this.mRenderPaint.setColor(dataSet.getNeutralColor() == 1122867 ? dataSet.getColor(j) : dataSet.getNeutralColor());

                    // For equal open and close the body has no height, so it is drawn as a
                    // horizontal line at that y.
                    c.drawLine(this.rectBuffer[0], this.rectBuffer[1], this.rectBuffer[2], this.rectBuffer[3], this.mRenderPaint);
                }

            } else { // candle bar not drawn

                // Without candle bars, each entry is a vertical line from high to low with short
                // horizontal ticks.
                this.bodyBuffer[0] = x;
                this.bodyBuffer[1] = high * phaseY;
                this.bodyBuffer[2] = x;
                this.bodyBuffer[3] = low * phaseY;

                // The open tick runs from the left body edge to the center x.
                this.upperBuffer[0] = x - 0.5f + barSpace;
                this.upperBuffer[1] = open * phaseY;
                this.upperBuffer[2] = x;
                this.upperBuffer[3] = open * phaseY;

                // The close tick runs from the center x to the right body edge.
                this.lowerBuffer[0] = x + 0.5f - barSpace;
                this.lowerBuffer[1] = close * phaseY;
                this.lowerBuffer[2] = x;
                this.lowerBuffer[3] = close * phaseY;

                trans.valuesToPixels(this.bodyBuffer);
                trans.valuesToPixels(this.upperBuffer);
                trans.valuesToPixels(this.lowerBuffer);

                final int barColor;

                if (open > close) {

                    // One color serves all three lines of the bar, chosen by the direction of the
                    // candle.
                    barColor = dataSet.getDecreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getDecreasingColor();

                } else if (open < close) {

                    barColor = dataSet.getIncreasingColor() == 1122867 ? dataSet.getColor(j) : dataSet.getIncreasingColor();

                } else { // equal values

                    barColor = dataSet.getNeutralColor() == 1122867 ? dataSet.getColor(j) : dataSet.getNeutralColor();
                }

                this.mRenderPaint.setColor(barColor);

                // draw the line from high to low

                c.drawLine(this.bodyBuffer[0], this.bodyBuffer[1], this.bodyBuffer[2], this.bodyBuffer[3], this.mRenderPaint);

                // draw the open tick
                c.drawLine(this.upperBuffer[0], this.upperBuffer[1], this.upperBuffer[2], this.upperBuffer[3], this.mRenderPaint);

                // draw the close tick
                c.drawLine(this.lowerBuffer[0], this.lowerBuffer[1], this.lowerBuffer[2], this.lowerBuffer[3], this.mRenderPaint);
            }
        }
    }

    /**
     * Draws value labels and icons for the points of each set that may be drawn, once the renderer
     * allows value drawing.
     */
    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (this.isDrawingValuesAllowed(this.chartProvider)) {

            final List<ICandleDataSet> dataSets = this.chartProvider.getCandleData().getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {

                final ICandleDataSet dataSet = dataSets.get(i);

                // Sets that shouldDrawDataSet rejects, and sets with no entries, get no labels.
                if (!this.shouldDrawDataSet(dataSet) || dataSet.getEntryCount() < 1) {
                    continue;
                }

                // apply the text-styling defined by the DataSet
                this.applyValueTextStyle(dataSet);

                final ChartTransformer trans = this.chartProvider.getTransformer(dataSet.getAxisDependency());

                this.xBounds.computeMinMax(this.chartProvider, dataSet);

                final float phaseY = mAnimator.getPhaseY();

                // Flat array of x,y pixel pairs, one pair per entry from xBounds.min to
                // xBounds.max.
                final float[] positions = trans.generateCandlePoints(dataSet, mAnimator.getPhaseX(), phaseY, this.xBounds.min, this.xBounds.max);

                // Labels are drawn 5 dp above each point.
                final float yOffset = Utils.convertDpToPixel(5f);

                final ValueFormatter formatter = dataSet.getValueFormatter();

                // A pooled copy of the set's icon offset. It is converted from dp below and
                // returned to the pool after the loop.
                final MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());

                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);

                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {

                    final float x = positions[j];
                    final float y = positions[j + 1];

                    // Stops at the first point right of the content area, because points come in
                    // ascending x. Points left of the area or outside it vertically are skipped.
                    if (!mViewPortHandler.isInBoundsRight(x)) {
                        break;
                    }

                    if (!mViewPortHandler.isInBoundsLeft(x)) {
                        continue;
                    }

                    if (!mViewPortHandler.isInBoundsY(y)) {
                        continue;
                    }

                    // Pair number j/2 is an offset from xBounds.min. For example, with min 10 the
                    // pair at j = 4 belongs to entry 12.
                    final CandleEntry entry = dataSet.getEntryForIndex(j / 2 + this.xBounds.min);

                    if (dataSet.isDrawValuesEnabled()) {

                        final String formattedValue = formatter.getCandleLabel(entry);

                        this.drawValue(c, formattedValue, x, y - yOffset, dataSet.getValueTextColor(j / 2));
                    }

                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                        Drawable drawable = entry.getIcon();

                        Utils.drawImage(c, drawable, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y),
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                    }
                }

                // Returns the pooled point once all the set's icons are drawn.
                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    @Override
    public void drawExtras(final Canvas c) {

    }

    @Override
    public void drawHighlighted(Canvas c, final Highlight[] items) {

        final CandleData candleData = this.chartProvider.getCandleData();

        for (final Highlight high : items) {

            // Assumes every data set of the candle data is a ICandleDataSet.
            final ICandleDataSet set = (ICandleDataSet) candleData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            final CandleEntry entry = set.getEntryForXValue(high.getX(), high.getY());

            if (this.isEntryInBounds(entry, set)) {

                // The highlight sits halfway between the animated low and high: with low 10, high
                // 20 and phaseY 1 it is at 15.
                final float yValue = (entry.getLow() * mAnimator.getPhaseY()
                        + (entry.getHigh() * mAnimator.getPhaseY())
                ) / 2f;

                final MPPointD pixels = this.chartProvider.getTransformer(set.getAxisDependency()).getPixelForValues(entry.getX(), yValue);

                // Stores the pixel position on the Highlight before the highlight lines are drawn
                // at the same point.
                high.setDraw((float) pixels.x, (float) pixels.y);

                this.drawHighlightLines(c, (float) pixels.x, (float) pixels.y, set);
            }
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {

        // The color is set on the shared value paint before each label, so each label can have its
        // own color.
        this.mValuePaint.setColor(color);

        c.drawText(valueText, x, y, this.mValuePaint);
    }

    @Override
    public void initBuffers() {
    }
}
