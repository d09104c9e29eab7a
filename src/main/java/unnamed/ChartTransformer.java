/*
 * Maps chart values to screen pixels and back through three matrices applied in a fixed order:
 * offsetMatrix (value shift and scale, set by prepareMatrixValue), the ViewPortHandler's touch
 * matrix, then touchMatrix (content offset, set by prepareMatrixOffset). The generate methods fill
 * a reusable buffer with x, y pairs from a data set and map it in place. The point, path and rect
 * methods use the same chain, and pixelsToValues undoes it in reverse. Both prepare methods need
 * to run before any mapping gives chart coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ChartTransformer {
    /**
     * Output arrays of the generate methods; each is replaced only when the needed length changes,
     * and the array returned is this field, so the next call of the same method overwrites it.
     */
    public float[] barBuffer;
    public float[] candleBuffer;
    public Matrix inverseMatrix = new Matrix();
    public float[] lineBuffer;
    public Matrix offsetMatrix = new Matrix();
    /**
     * Two-float scratch shared by the single-point conversions; values are copied out before those
     * methods return.
     */
    public float[] pointBuffer = new float[2];
    public Matrix resultMatrix = new Matrix();
    public float[] scatterBuffer;
    public Matrix touchMatrix = new Matrix();
    public ViewPortHandler viewPortHandler;

    public ChartTransformer(ViewPortHandler viewPortHandler) {
        this.lineBuffer = new float[1];
        this.scatterBuffer = new float[1];
        this.barBuffer = new float[1];
        this.candleBuffer = new float[1];
        new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    public float[] generateScatterPoints(IScatterDataSet dataSet, float phaseY, int startIndex, int endIndex) {
        // Scatter ignores phaseX: indices 3 to 7 give 5 entries and 10 floats.
        int j = (endIndex - startIndex) + 1;
        int i = j * 2;
        float[] buffer = this.scatterBuffer;
        if (buffer.length != i) {
            this.scatterBuffer = new float[i];
        }
        float[] points = this.scatterBuffer;
        for (int i2 = 0; i2 < i; i2 += 2) {
            Entry entry = dataSet.getEntryForIndex(i2 / 2 + startIndex);
            // A missing entry is written as value (0, 0), so it still fills its slot and maps to
            // the pixel of the value origin.
            if (entry != null) {
                points[i2] = entry.getX();
                points[i2 + 1] = entry.getY() * phaseY;
            } else {
                points[i2] = 0.0f;
                points[i2 + 1] = 0.0f;
            }
        }
        getValueMatrix().mapPoints(points);
        return points;
    }

    public float[] generateCandlePoints(ICandleDataSet dataSet, float phaseX, float phaseY, int startIndex, int endIndex) {
        // Only a phaseX fraction of the range is filled, truncated after adding one: indices 0 to
        // 9 at phaseX 0.5 give (int)(4.5 + 1) = 5 entries, 10 floats.
        int i = ((int) (((endIndex - startIndex) * phaseX) + 1.0f)) * 2;
        float[] buffer = this.candleBuffer;
        if (buffer.length != i) {
            this.candleBuffer = new float[i];
        }
        float[] points = this.candleBuffer;
        for (int i2 = 0; i2 < i; i2 += 2) {
            CandleEntry candleEntry = dataSet.getEntryForIndex((i2 / 2) + startIndex);
            if (candleEntry != null) {
                points[i2] = candleEntry.getX();
                // The candle's high value is used as the y coordinate.
                points[i2 + 1] = candleEntry.getHigh() * phaseY;
            } else {
                points[i2] = 0.0f;
                points[i2 + 1] = 0.0f;
            }
        }
        getValueMatrix().mapPoints(points);
        return points;
    }

    public float[] generateBarPoints(IBarDataSet dataSet, float phaseX, float phaseY, int startIndex, int endIndex) {
        int j = ((int) ((endIndex - startIndex) * phaseX)) + 1;
        int i = j * 2;
        float[] buffer = this.barBuffer;
        if (buffer.length != i) {
            this.barBuffer = new float[i];
        }
        float[] points = this.barBuffer;
        for (int i2 = 0; i2 < i; i2 += 2) {
            Entry entry = dataSet.getEntryForIndex(i2 / 2 + startIndex);
            if (entry != null) {
                points[i2] = entry.getX();
                points[i2 + 1] = entry.getY() * phaseY;
            } else {
                points[i2] = 0.0f;
                points[i2 + 1] = 0.0f;
            }
        }
        getValueMatrix().mapPoints(points);
        return points;
    }

    public float[] generateLinePoints(ILineDataSet dataSet, float phaseX, float phaseY, int startIndex, int endIndex) {
        int i = ((int) (((endIndex - startIndex) * phaseX) + 1.0f)) * 2;
        float[] buffer = this.lineBuffer;
        if (buffer.length != i) {
            this.lineBuffer = new float[i];
        }
        float[] points = this.lineBuffer;
        for (int i2 = 0; i2 < i; i2 += 2) {
            Entry entry = dataSet.getEntryForIndex((i2 / 2) + startIndex);
            if (entry != null) {
                points[i2] = entry.getX();
                points[i2 + 1] = entry.getY() * phaseY;
            } else {
                points[i2] = 0.0f;
                points[i2 + 1] = 0.0f;
            }
        }
        getValueMatrix().mapPoints(points);
        return points;
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] buffer = this.pointBuffer;
        buffer[0] = x;
        buffer[1] = y;
        valuesToPixels(buffer);
        float[] result = this.pointBuffer;
        // The returned point comes from MPPointD.getInstance, the library's pooled point type.
        return MPPointD.getInstance(result[0], result[1]);
    }

    public Matrix getValueMatrix() {
        // Rebuilt on every call from the current matrices; postConcat makes offsetMatrix apply
        // first and touchMatrix last, the same order as valuesToPixels.
        this.resultMatrix.set(this.offsetMatrix);
        this.resultMatrix.postConcat(this.viewPortHandler.getMatrixTouch());
        this.resultMatrix.postConcat(this.touchMatrix);
        return this.resultMatrix;
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        MPPointD point = MPPointD.getInstance(0.0d, 0.0d);
        getValuesByTouchPointInto(x, y, point);
        return point;
    }

    public void getValuesByTouchPointInto(float x, float y, MPPointD pts) {
        float[] buffer = this.pointBuffer;
        buffer[0] = x;
        buffer[1] = y;
        pixelsToValues(buffer);
        float[] result = this.pointBuffer;
        pts.x = result[0];
        pts.y = result[1];
    }

    public void transformPath(Path path) {
        path.transform(this.offsetMatrix);
        path.transform(this.viewPortHandler.getMatrixTouch());
        path.transform(this.touchMatrix);
    }

    public void pixelsToValues(float[] pts) {
        Matrix matrix = this.inverseMatrix;
        // Each stage is inverted into the same scratch matrix and applied in reverse order,
        // touchMatrix first, which undoes valuesToPixels.
        matrix.reset();
        this.touchMatrix.invert(matrix);
        matrix.mapPoints(pts);
        this.viewPortHandler.getMatrixTouch().invert(matrix);
        matrix.mapPoints(pts);
        this.offsetMatrix.invert(matrix);
        matrix.mapPoints(pts);
    }

    public void valuesToPixels(float[] pts) {
        this.offsetMatrix.mapPoints(pts);
        this.viewPortHandler.getMatrixTouch().mapPoints(pts);
        this.touchMatrix.mapPoints(pts);
    }

    public void prepareMatrixOffset(boolean inverted) {
        this.touchMatrix.reset();
        if (!inverted) {
            // Moves the origin to the content's bottom-left: with chart height 400, bottom offset
            // 40 and an identity viewport matrix, a y of -50 from offsetMatrix lands at 310.
            this.touchMatrix.postTranslate(this.viewPortHandler.offsetLeft(), this.viewPortHandler.getChartHeight() - this.viewPortHandler.offsetBottom());
        } else {
            // Inverted: y becomes offsetTop - y, so together with offsetMatrix's negated scale,
            // larger values move down from the top offset.
            this.touchMatrix.setTranslate(this.viewPortHandler.offsetLeft(), -this.viewPortHandler.offsetTop());
            this.touchMatrix.postScale(1.0f, -1.0f);
        }
    }

    public void prepareMatrixValue(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // Example: content width 300 and deltaX 50 give scaleX 6, so with xChartMin 10 the value x
        // 20 maps to (20 - 10) * 6 = 60.
        float scaleX = viewPortHandler.getContentWidth() / deltaX;
        float scaleY = viewPortHandler.getContentHeight() / deltaY;
        // A zero delta with a nonzero content size gives an infinite scale, which is replaced by
        // 0.
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0f;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0f;
        }
        this.offsetMatrix.reset();
        this.offsetMatrix.postTranslate(-xChartMin, -yChartMin);
        // Y is scaled negatively because pixel y grows downward while chart values grow upward.
        this.offsetMatrix.postScale(scaleX, -scaleY);
    }

    public void rectToPixelVertical(RectF r, float phaseY) {
        // Only the vertical edges are multiplied by the phase factor before mapping;
        // rectToPixelHorizontal does the same to the horizontal edges.
        r.top *= phaseY;
        r.bottom *= phaseY;
        this.offsetMatrix.mapRect(r);
        this.viewPortHandler.getMatrixTouch().mapRect(r);
        this.touchMatrix.mapRect(r);
    }

    public void rectToPixelHorizontal(RectF r, float phaseX) {
        r.left *= phaseX;
        r.right *= phaseX;
        this.offsetMatrix.mapRect(r);
        this.viewPortHandler.getMatrixTouch().mapRect(r);
        this.touchMatrix.mapRect(r);
    }

    public void rectValueToPixel(RectF r) {
        this.offsetMatrix.mapRect(r);
        this.viewPortHandler.getMatrixTouch().mapRect(r);
        this.touchMatrix.mapRect(r);
    }
}
