/*
 * Draws a chart's y axis on an Android Canvas: value labels, the vertical axis line, horizontal
 * grid lines, a line at value zero, and limit lines with optional labels. The transformer turns
 * axis values into pixel positions. computePositions packs these into a reused x/y array, and both
 * label drawing and grid drawing read the odd slots of that array. Paths, rects and float buffers
 * are kept as fields and reset before reuse, so drawing allocates little per frame. Each step that
 * widens the clip saves the canvas first and restores it to the saved count afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class YAxisRenderer extends AxisRenderer {

  /** the axis this renderer renders */
  public YAxis yAxis;

  /** paint used for the zero line */
  public Paint mAxisLinePaint;

  public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, ChartTransformer trans) {
    super(viewPortHandler, trans, yAxis);

    this.yAxis = yAxis;

    // Paints are configured only when a viewport handler exists; otherwise mAxisLinePaint stays
    // null.
    if (mViewPortHandler != null) {

      gridPaint.setColor(Color.BLACK);
      gridPaint.setTextSize(Utils.convertDpToPixel(10f));

      mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mAxisLinePaint.setColor(Color.GRAY);
      mAxisLinePaint.setStrokeWidth(1f);
      mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }
  }

  /** draws the y-labels on the specified x-position */
  public void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

    // The loop starts at 1 when the bottom label is off and stops one entry early when the top
    // label is off; with mEntryCount 5 and both off, labels 1 to 3 are drawn.
    for (int i = !yAxis.isDrawBottomYLabelEntryEnabled() ? 1 : 0;
        i
            < (yAxis.isDrawTopYLabelEntryEnabled()
                ? yAxis.mEntryCount
                : yAxis.mEntryCount - 1);
        i++) {

      // positions[i * 2 + 1] is the pixel y of entry i; offset moves the baseline down so the text
      // sits around the tick.
      c.drawText(
          yAxis.getFormattedLabel(i),
          fixedPosition,
          positions[i * 2 + 1] + offset,
          gridPaint);
    }
  }

  /** draws the horizontal line at the value zero */
  public void drawAxisLine(Canvas c) {

    int clipRestoreCount = c.save();

    mAxisLineClipRect.set(mViewPortHandler.getContentRect());

    // A negative inset grows the clip vertically by the zero line width, so a zero line on the top
    // or bottom content edge is not cut in half.
    mAxisLineClipRect.inset(0.f, -yAxis.getZeroLineWidth());

    c.clipRect(mAxisLineClipRect);

    // Only the pixel y of value 0 is used; the line spans the full content width at that height.
    MPPointD pos = transformer.getPixelForValues(0f, 0f);

    mAxisLinePaint.setColor(yAxis.getZeroLineColor());
    mAxisLinePaint.setStrokeWidth(yAxis.getZeroLineWidth());

    Path zeroLinePath = mAxisLinePath;
    zeroLinePath.reset();

    zeroLinePath.moveTo(mViewPortHandler.contentLeft(), (float) pos.y);
    zeroLinePath.lineTo(mViewPortHandler.contentRight(), (float) pos.y);

    c.drawPath(zeroLinePath, mAxisLinePaint);

    c.restoreToCount(clipRestoreCount);
  }

  public RectF getClipRect() {
    // Reuses gridClipRect and widens it vertically by the grid line width, in the same way as the
    // zero line clip.
    gridClipRect.set(mViewPortHandler.getContentRect());
    gridClipRect.inset(0.f, -axis.getGridLineWidth());
    return gridClipRect;
  }

  public RectF gridClipRect = new RectF();
  public Path mGridLinePath = new Path();

  public float[] mGetTransformedPositionsBuffer = new float[2];
  public Path mAxisLinePath = new Path();
  public RectF mAxisLineClipRect = new RectF();
  public Path mRenderLimitLines = new Path();
  public float[] mRenderLimitLinesBuffer = new float[2];

  public float[] computePositions() {
    // The buffer is reallocated only when the entry count changes; it holds one x slot and one y
    // slot per entry.
    if (mGetTransformedPositionsBuffer.length != yAxis.mEntryCount * 2) {
      mGetTransformedPositionsBuffer = new float[yAxis.mEntryCount * 2];
    }

    float[] positions = mGetTransformedPositionsBuffer;

    // Only the y slots are filled, for example mEntryCount = 3 gives length 6 with values in slots 1, 3 and
    // 5. The x slots keep earlier contents, and only y is read afterwards.
    for (int i = 0; i < positions.length; i += 2) {
      positions[i + 1] = yAxis.mEntries[i / 2];
    }

    // valuesToPixels converts the array in place, so callers get the shared buffer, which the next
    // call overwrites.
    transformer.valuesToPixels(positions);
    return positions;
  }

  /**
   * index is an entry's even x slot, and y is read from index + 1; the segment runs from
   * offsetLeft to contentRight and is appended to p without resetting it.
   */
  public Path linePathForEntry(Path p, int index, float[] positions) {
    p.moveTo(mViewPortHandler.offsetLeft(), positions[index + 1]);
    p.lineTo(mViewPortHandler.contentRight(), positions[index + 1]);

    return p;
  }

  /** draws the y-labels to the screen */
  @Override
  public void renderAxisLabels(Canvas c) {

    if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) {
      return;
    }

    float[] positions = computePositions();

    gridPaint.setTypeface(yAxis.getTypeface());
    gridPaint.setTextSize(yAxis.getTextSize());
    gridPaint.setColor(yAxis.getTextColor());

    float xoffset = yAxis.getXOffset();
    // Adding the height of "A" divided by 2.5 puts the baseline near the tick's centre; a text
    // height of 10 gives 4 plus the axis y offset.
    float yoffset = Utils.calcTextHeight(gridPaint, "A") / 2.5f + yAxis.getYOffset();

    YAxis.AxisDependency dependency = yAxis.getAxisDependency();
    YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();

    float xPos = 0;

    // Outside labels are aligned away from the content edge and inside labels toward it, each
    // offset by getXOffset() from that edge.
    if (dependency == YAxis.AxisDependency.LEFT) {

      if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
        gridPaint.setTextAlign(Align.RIGHT);
        xPos = mViewPortHandler.offsetLeft() - xoffset;
      } else {
        gridPaint.setTextAlign(Align.LEFT);
        xPos = mViewPortHandler.offsetLeft() + xoffset;
      }

    } else {

      if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
        gridPaint.setTextAlign(Align.LEFT);
        xPos = mViewPortHandler.contentRight() + xoffset;
      } else {
        gridPaint.setTextAlign(Align.RIGHT);
        xPos = mViewPortHandler.contentRight() - xoffset;
      }
    }

    drawYLabels(c, xPos, positions, yoffset);
  }

  @Override
  public void renderAxisLine(Canvas c) {

    if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) {
      return;
    }

    // The axis line is drawn with limitLinePaint, which takes the axis colour and width on every
    // call.
    limitLinePaint.setColor(yAxis.getAxisLineColor());
    limitLinePaint.setStrokeWidth(yAxis.getAxisLineWidth());

    // An axis that depends on the left side draws on the content left edge; any other dependency
    // draws on the right edge.
    if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
      c.drawLine(
          mViewPortHandler.contentLeft(),
          mViewPortHandler.contentTop(),
          mViewPortHandler.contentLeft(),
          mViewPortHandler.contentBottom(),
          limitLinePaint);
    } else {
      c.drawLine(
          mViewPortHandler.contentRight(),
          mViewPortHandler.contentTop(),
          mViewPortHandler.contentRight(),
          mViewPortHandler.contentBottom(),
          limitLinePaint);
    }
  }

  /** draws the horizontal grid lines and, if enabled, the zero line */
  @Override
  public void renderGridLines(Canvas c) {

    if (!yAxis.isEnabled()) {
      return;
    }

    if (yAxis.isDrawGridLinesEnabled()) {

      int clipRestoreCount = c.save();
      c.clipRect(getClipRect());

      float[] positions = computePositions();

      axisLinePaint.setColor(yAxis.getGridColor());
      axisLinePaint.setStrokeWidth(yAxis.getGridLineWidth());
      axisLinePaint.setPathEffect(yAxis.getGridDashPathEffect());

      Path gridLinePath = mGridLinePath;
      gridLinePath.reset();

      // Each entry is drawn as its own path, and the path is reset afterwards so lines do not pile
      // up; 5 entries give 10 slots and 5 drawn paths.
      for (int i = 0; i < positions.length; i += 2) {

        c.drawPath(linePathForEntry(gridLinePath, i, positions), axisLinePaint);
        gridLinePath.reset();
      }

      c.restoreToCount(clipRestoreCount);
    }

    // The zero line depends only on isDrawZeroLineEnabled(), not on whether grid lines are drawn.
    if (yAxis.isDrawZeroLineEnabled()) {
      drawAxisLine(c);
    }
  }

  public RectF mLimitLineClipRect = new RectF();

  /** draws the LimitLines associated with this axis to the screen */
  public void renderLimitLines(Canvas c) {

    List<LimitLine> limitLines = yAxis.getLimitLines();

    if (limitLines == null || limitLines.size() <= 0) {
      return;
    }

    // pts holds one x/y pair, and only y is set for each line. valuesToPixels converts both slots
    // in place, so after the first line pts[0] holds a pixel x that is never read.
    float[] pts = mRenderLimitLinesBuffer;
    pts[0] = 0;
    pts[1] = 0;

    Path limitLinePath = mRenderLimitLines;
    limitLinePath.reset();

    for (int i = 0; i < limitLines.size(); i++) {

      LimitLine l = limitLines.get(i);

      if (!l.isEnabled()) {
        continue;
      }

      // Each enabled limit line gets its own clip, widened by that line's width and restored at
      // the end of the iteration.
      int clipRestoreCount = c.save();
      mLimitLineClipRect.set(mViewPortHandler.getContentRect());
      mLimitLineClipRect.inset(0.f, -l.getLineWidth());
      c.clipRect(mLimitLineClipRect);

      // Style, colour, width and dash are set again for every line because the label drawing below
      // changes them on the same paint.
      zeroLinePaint.setStyle(Paint.Style.STROKE);
      zeroLinePaint.setColor(l.getLineColor());
      zeroLinePaint.setStrokeWidth(l.getLineWidth());
      zeroLinePaint.setPathEffect(l.getDashPathEffect());

      pts[1] = l.getLimit();

      transformer.valuesToPixels(pts);

      limitLinePath.moveTo(mViewPortHandler.contentLeft(), pts[1]);
      limitLinePath.lineTo(mViewPortHandler.contentRight(), pts[1]);

      c.drawPath(limitLinePath, zeroLinePaint);
      limitLinePath.reset();

      String label = l.getLabel();

      // A label is drawn only when it is non-null and non-empty.
      if (label != null && !label.equals("")) {

        zeroLinePaint.setStyle(l.getTextStyle());
        zeroLinePaint.setPathEffect(null);
        zeroLinePaint.setColor(l.getTextColor());
        zeroLinePaint.setTypeface(l.getTypeface());
        zeroLinePaint.setStrokeWidth(0.5f);
        zeroLinePaint.setTextSize(l.getTextSize());

        final float labelLineHeight = Utils.calcTextHeight(zeroLinePaint, label);
        float xOffset = Utils.convertDpToPixel(4f) + l.getXOffset();
        // xOffset is 4dp in pixels plus the line's x offset; yOffset adds up the line width, the
        // label height and the line's y offset.
        float yOffset = l.getLineWidth() + labelLineHeight + l.getYOffset();

        LimitLabelPosition position = l.getLabelPosition();

        // Top positions put the baseline at y minus the line width and the y offset, above the
        // line; bottom positions put it at y plus yOffset, below the line. With width 2, height 12
        // and y offset 0, the baseline is at y-2 above or y+14 below.
        if (position == LimitLabelPosition.RIGHT_TOP) {

          zeroLinePaint.setTextAlign(Align.RIGHT);
          c.drawText(
              label,
              mViewPortHandler.contentRight() - xOffset,
              pts[1] - yOffset + labelLineHeight,
              zeroLinePaint);

        } else if (position == LimitLabelPosition.RIGHT_BOTTOM) {

          zeroLinePaint.setTextAlign(Align.RIGHT);
          c.drawText(
              label,
              mViewPortHandler.contentRight() - xOffset,
              pts[1] + yOffset,
              zeroLinePaint);

        } else if (position == LimitLabelPosition.LEFT_TOP) {

          zeroLinePaint.setTextAlign(Align.LEFT);
          c.drawText(
              label,
              mViewPortHandler.contentLeft() + xOffset,
              pts[1] - yOffset + labelLineHeight,
              zeroLinePaint);

        } else {

          // Every other position is placed below the line and aligned from offsetLeft, not
          // contentLeft.
          zeroLinePaint.setTextAlign(Align.LEFT);
          c.drawText(
              label,
              mViewPortHandler.offsetLeft() + xOffset,
              pts[1] + yOffset,
              zeroLinePaint);
        }
      }

      c.restoreToCount(clipRestoreCount);
    }
  }
}
