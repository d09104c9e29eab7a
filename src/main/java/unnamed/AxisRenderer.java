/*
 * Abstract chart axis renderer that turns a visible value range into evenly spaced label positions
 * and leaves the drawing of labels, grid, axis line and limit lines to subclasses. computeAxis
 * either keeps the caller's min and max or, when the chart is zoomed in, reads them back from the
 * transformer at the content edges. It then passes them to computeAxisValues, which writes the
 * entry count, entries, centered entries and decimals into the shared AxisBase.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.renderer.Renderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
  public AxisBase axis;
  public ChartTransformer transformer;

  public Paint gridPaint;
  public Paint zeroLinePaint;
  public Paint axisLinePaint;
  public Paint limitLinePaint;

  public AxisRenderer(ViewPortHandler viewPortHandler, ChartTransformer trans, AxisBase axis) {
    super(viewPortHandler);
    this.transformer = trans;
    this.axis = axis;

    // The four paints are created only when a view port handler exists; otherwise all of them stay
    // null.
    if (mViewPortHandler != null) {
      gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      axisLinePaint = new Paint();
      axisLinePaint.setColor(Color.GRAY);
      axisLinePaint.setStrokeWidth(1f);
      axisLinePaint.setStyle(Paint.Style.STROKE);
      axisLinePaint.setAlpha(90);
      limitLinePaint = new Paint();
      limitLinePaint.setColor(Color.BLACK);
      limitLinePaint.setStrokeWidth(1f);
      limitLinePaint.setStyle(Paint.Style.STROKE);
      zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      zeroLinePaint.setStyle(Paint.Style.STROKE);
    }
  }

  /**
   * The caller's min and max are kept unless the content is wider than 10 and the Y axis is not
   * fully zoomed out.
   */
  public void computeAxis(float min, float max, boolean inverted) {
    // Here min and max are replaced by values from transformer.getValuesByTouchPoint, and inverted swaps which point
    // gives the minimum.
    if (mViewPortHandler != null && mViewPortHandler.getContentWidth() > 10.f && !mViewPortHandler.isFullyZoomedOutY()) {
      MPPointD p1 = transformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
      MPPointD p2 = transformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());

      if (!inverted) {
        min = (float) p2.y;
        max = (float) p1.y;
      } else {
        min = (float) p1.y;
        max = (float) p2.y;
      }

      // Both points come from a pool and are returned to it here, so they must not be read
      // afterwards.
      MPPointD.recycleInstance(p1);
      MPPointD.recycleInstance(p2);
    }

    computeAxisValues(min, max);
  }

  public void computeAxisValues(float min, float max) {
    int labelCount = axis.getLabelCount();
    double range = Math.abs(max - min);

    // No labels, equal bounds or an infinite range leave the axis with empty entry arrays and a
    // count of zero.
    if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
      axis.mEntries = new float[]{};
      axis.mCenteredEntries = new float[]{};
      axis.mEntryCount = 0;
      return;
    }

    double rawInterval = range / labelCount;
    // For min 0, max 100 and 5 labels, the raw interval is 20, which already has one significant
    // digit and stays 20.
    double interval = Utils.roundToNextSignificant(rawInterval);

    if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
      interval = axis.getGranularity();
    }

    // The interval's power of ten gives its leading digit, and a leading digit above 5 moves the
    // interval up to the next power: an interval of 70 has magnitude 10 and digit 7, so it becomes
    // 100.
    double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
    int intervalSigDigit = (int) (interval / intervalMagnitude);
    if (intervalSigDigit > 5) {
      interval = Math.floor(10 * intervalMagnitude);
    }

    boolean centeringEnabled = axis.isCenterAxisLabelsEnabled();

    int n = centeringEnabled ? 1 : 0;

    if (axis.isForceLabelsEnabled()) {
      // Forced labels split the range exactly and ignore the rounded interval, so min 0, max 100
      // and 5 labels give a step of 25 and entries 0, 25, 50, 75 and 100.
      interval = (float) range / (labelCount - 1);
      axis.mEntryCount = labelCount;

      if (axis.mEntries.length < labelCount) {
        axis.mEntries = new float[labelCount];
      }

      float v = min;

      for (int i = 0; i < labelCount; i++) {
        axis.mEntries[i] = (float) v;
        v += interval;
      }

      n = labelCount;
    } else {

      // The first entry is the smallest multiple of the interval that is not below min; with
      // centering it starts one interval earlier.
      double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;

      if (centeringEnabled) {
        first -= interval;
      }

      // nextUp raises the last multiple by one ulp so the adding loop below still counts it
      // despite floating-point drift; for 0 to 100 in steps of 20 it counts 0, 20, 40, 60, 80 and
      // 100, giving n = 6.
      double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / interval) * interval);

      if (interval != 0.0) {
        for (double f = first; f <= last; f += interval) {
          ++n;
        }
      }

      axis.mEntryCount = n;

      // Arrays only grow and are reused, so entries past axis.mEntryCount can hold old values.
      if (axis.mEntries.length < n) {
        axis.mEntries = new float[n];
      }

      for (int i = 0; i < n; i++) {
        // A comparison with 0.0 also matches -0.0, so this stores a negative zero as a positive
        // one.
        if (first == 0.0)
          first = 0.0;

        axis.mEntries[i] = (float) first;
        first += interval;
      }
    }

    // set decimals

    axis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;

    // Each centered entry sits half an interval after its plain entry; outside forced mode n
    // started at 1 here, so centering adds one more slot.
    if (centeringEnabled) {

      if (axis.mCenteredEntries.length < n) {
        axis.mCenteredEntries = new float[n];
      }

      final float offset = (float) interval / 2f;

      for (int i = 0; i < n; i++) {
        axis.mCenteredEntries[i] = axis.mEntries[i] + offset;
      }
    }
  }

  public Paint getGridPaint() {
    return gridPaint;
  }

  public abstract void renderAxisLabels(Canvas c);

  public abstract void renderGridLines(Canvas c);

  public abstract void renderAxisLine(Canvas c);

  public abstract void renderLimitLines(Canvas c);
}
