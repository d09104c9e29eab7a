/*
 * Fills a chart path with a color or a Drawable for BaseRenderer subclasses. On API 18 and above,
 * both methods clip the canvas to the path and paint inside the clip. Below it, a color fill draws
 * the path with the shared render paint, and a Drawable fill is refused.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ShapeFillDrawer extends BaseRenderer {

    public ShapeFillDrawer(ChartAnimator shapeParams, ViewPortHandler viewPortHandler) {
        super(shapeParams, viewPortHandler);
    }

    public final boolean isApi18OrAbove() {
        return Utils.getSDKInt() >= 18;
    }

    public void fillPath(Canvas canvas, Path path, int color, int alpha) {
        // Keeps the color's RGB and replaces its alpha, so color 0xFF3366CC with alpha 0x80
        // becomes 0x803366CC; alpha should stay within 0 to 255, because higher bits are shifted
        // out.
        int fillColor = (alpha << 24) | (16777215 & color);
        if (isApi18OrAbove()) {
            // save and restoreToCount limit the clip to this fill, so later drawing is not
            // clipped.
            int save = canvas.save();
            canvas.clipPath(path);
            canvas.drawColor(fillColor);
            canvas.restoreToCount(save);
            return;
        }
        // The paint is shared with other drawing, so its style and color are put back after the
        // fill.
        Paint.Style previousStyle = this.mRenderPaint.getStyle();
        int previousColor = this.mRenderPaint.getColor();
        this.mRenderPaint.setStyle(Paint.Style.FILL);
        this.mRenderPaint.setColor(fillColor);
        canvas.drawPath(path, this.mRenderPaint);
        this.mRenderPaint.setColor(previousColor);
        this.mRenderPaint.setStyle(previousStyle);
    }

    public void fillWithDrawable(Canvas canvas, Path path, Drawable drawable) {
        if (isApi18OrAbove()) {
            int save = canvas.save();
            canvas.clipPath(path);
            // The drawable is stretched over the chart's content rectangle, and the clip then cuts
            // it down to the path.
            drawable.setBounds((int) this.mViewPortHandler.contentLeft(), (int) this.mViewPortHandler.contentTop(), (int) this.mViewPortHandler.contentRight(), (int) this.mViewPortHandler.contentBottom());
            drawable.draw(canvas);
            canvas.restoreToCount(save);
            return;
        }
        throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, this code was run on API level " + Utils.getSDKInt() + '.');
    }
}
