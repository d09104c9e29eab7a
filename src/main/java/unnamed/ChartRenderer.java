package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the bar renderers: one bar buffer per data set, the paints for bars, shadows and borders, and the
 * drawing of every visible data set and of highlighted bars. Subclasses lay out the bars and their values.
 */
public abstract class ChartRenderer extends ChartRendererBase {
    public BarChartDataProvider chart;
    public BarBuffer[] barBuffers;
    public RectF highlightRect = new RectF();
    public Paint barPaint;
    public Paint shadowPaint;
    public Paint borderPaint;

    public ChartRenderer(BarChartDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        this.barPaint = this.mRenderPaint;
        this.shadowPaint = new Paint();
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.mHighlightPaint.setStyle(Paint.Style.FILL);
        this.mHighlightPaint.setColor(Color.BLACK);
    }

    /** Draws the bars of the data set at index. */
    public abstract void drawDataSet(Canvas c, IBarDataSet dataSet, int index);

    /** Sets highlightRect to the bar at x from y1 to y2, barWidthHalf to each side, in pixels. */
    public abstract void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, ChartTransformer trans);

    /** Sets where the highlight of barRect is drawn. */
    public abstract void setCenterPoint(Highlight high, RectF barRect);

    /** Whether values may be drawn at the current zoom. */
    public abstract boolean isReadyToDraw(ChartInterface chart);

    public abstract void drawValue(Canvas c, String valueText, float x, float y, int color);

    public boolean isDataSetVisible(IBarDataSet dataSet) {
        return dataSet.isVisible();
    }

    /** Gives the value paint the data set's value typeface and size. */
    public void prepareDataSet(IBarDataSet dataSet) {
        applyValueTextStyle(dataSet);
    }

    @Override
    public void drawData(Canvas c) {
        BarChartData barData = chart.getBarData();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /** Covers each highlighted bar, from its value to 0, in the data set's highlight colour. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarChartData barData = chart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isEntryInBounds(e, set)) {
                continue;
            }
            this.mHighlightPaint.setColor(set.getHighLightColor());
            prepareBarHighlight(e.getX(), e.getY(), 0f, barData.getBarWidth() / 2f,
                    chart.getTransformer(set.getAxisDependency()));
            setCenterPoint(high, highlightRect);
            c.drawRect(highlightRect, this.mHighlightPaint);
        }
    }
}
