package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the renderers of line, scatter, candle and radar data: draws the cross-hair through a highlighted
 * value.
 */
public abstract class BaseRenderer extends ChartRendererBase {
    public Path highlightLinePath = new Path();

    public BaseRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Draws a vertical and a horizontal line across the content area through x, y in the set's highlight style. */
    public void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet set) {
        this.mHighlightPaint.setColor(set.getHighLightColor());
        this.mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        highlightLinePath.reset();
        highlightLinePath.moveTo(x, this.mViewPortHandler.contentTop());
        highlightLinePath.lineTo(x, this.mViewPortHandler.contentBottom());
        highlightLinePath.moveTo(this.mViewPortHandler.contentLeft(), y);
        highlightLinePath.lineTo(this.mViewPortHandler.contentRight(), y);
        c.drawPath(highlightLinePath, this.mHighlightPaint);
    }
}
