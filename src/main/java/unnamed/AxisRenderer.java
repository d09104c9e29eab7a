package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public abstract class AxisRenderer extends p20 {
  public xz axis;
  public e30 transformer;

  public Paint gridPaint;
  public Paint zeroLinePaint;
  public Paint axisLinePaint;
  public Paint limitLinePaint;

  public AxisRenderer(h30 viewPortHandler, e30 trans, xz axis) {
    super(viewPortHandler);
    this.transformer = trans;
    this.axis = axis;

    if (a_7 != null) {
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

  public void computeAxis(float min, float max, boolean inverted) {
    // Here min and max are replaced by values from transformer.g, and inverted swaps which point
    // gives the minimum.
    if (a_7 != null && a_7.k() > 10.f && !a_7.w()) {
      b30 p1 = transformer.g(a_7.h(), a_7.j());
      b30 p2 = transformer.g(a_7.h(), a_7.f());

      if (!inverted) {
        min = (float) p2.b;
        max = (float) p1.b;
      } else {
        min = (float) p1.b;
        max = (float) p2.b;
      }

      b30.c(p1);
      b30.c(p2);
    }

    computeAxisValues(min, max);
  }

  public void computeAxisValues(float min, float max) {
    int labelCount = axis.q();
    double range = Math.abs(max - min);

    // Zero labels, or a zero, negative or infinite range, leave empty arrays and a count of 0.
    if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
      axis.a_8 = new float[]{};
      axis.b_3 = new float[]{};
      axis.d = 0;
      return;
    }

    double rawInterval = range / labelCount;
    double interval = g30.y(rawInterval);

    if (axis.B() && interval < axis.m()) {
      interval = axis.m();
    }

    // Example: with interval 70 and magnitude 10, the leading digit 7 exceeds 5, so the interval
    // becomes 100.
    double intervalMagnitude = g30.y(Math.pow(10, (int) Math.log10(interval)));
    int intervalSigDigit = (int) (interval / intervalMagnitude);
    if (intervalSigDigit > 5) {
      interval = Math.floor(10 * intervalMagnitude);
    }

    boolean centeringEnabled = axis.u();

    int n = centeringEnabled ? 1 : 0;

    if (axis.A()) {
      // Labels start at min in equal steps so the last lands on max. A range of 100 with 5 labels
      // steps by 25.
      interval = (float) range / (labelCount - 1);
      axis.d = labelCount;

      if (axis.a_8.length < labelCount) {
        axis.a_8 = new float[labelCount];
      }

      float v = min;

      for (int i = 0; i < labelCount; i++) {
        axis.a_8[i] = (float) v;
        v += interval;
      }

      n = labelCount;
    } else {

      double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;

      // Example: min 0, max 100 and interval 25 give entries 0 to 100, so n is 5. With centering,
      // counting starts at -25 with n already 1, so n is 7.
      if (centeringEnabled) {
        first -= interval;
      }

      double last = interval == 0.0 ? 0.0 : g30.w(Math.floor(max / interval) * interval);

      if (interval != 0.0) {
        for (double f = first; f <= last; f += interval) {
          ++n;
        }
      }

      axis.d = n;

      // Arrays only grow and are reused, so entries past axis.d can hold old values.
      if (axis.a_8.length < n) {
        axis.a_8 = new float[n];
      }

      for (int i = 0; i < n; i++) {
        // Turns -0.0 into 0.0, since -0.0 == 0.0 holds.
        if (first == 0.0)
          first = 0.0;

        axis.a_8[i] = (float) first;
        first += interval;
      }
    }

    // set decimals

    axis.e = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;

    if (centeringEnabled) {

      if (axis.b_3.length < n) {
        axis.b_3 = new float[n];
      }

      final float offset = (float) interval / 2f;

      for (int i = 0; i < n; i++) {
        axis.b_3[i] = axis.a_8[i] + offset;
      }
    }
  }

  public Paint getGridPaint() {
    return gridPaint;
  }
}
