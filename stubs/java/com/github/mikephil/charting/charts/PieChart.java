// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served by any registry
// here): written from the app's callers, only the members they use. It keeps what it is given, draws the
// slices as arcs (a ring when the hole is on) with a legend row below, and reports slice taps.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Draws the slices clockwise from the rotation angle as arcs, as a ring when the hole is on, with
 * the legend in rows below, and reports slice taps and drag rotation. Unlike MPAndroidChart, it
 * never draws a centre text, so the centre-text settings are only stored, and a drag rotation
 * stops when the finger lifts instead of gliding on.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private final Legend legend = new Legend();
    private Description description = new Description();
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues;
    private Typeface centerTextTypeface;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private boolean drawSliceText = true;
    /** Index of the highlighted slice, -1 for none. */
    private int highlighted = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path path = new Path();
    private float centerX, centerY, radius;
    private float downX, downY, lastAngle;
    private boolean rotating;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(PieData data) {
        this.highlighted = -1;
        super.setData(data);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        this.centerTextTypeface = typeface;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    /** Grows the slices from nothing to their full angle (phase Y) in durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animator.animateXY(durationMillisX, durationMillisY);
    }

    /** Highlights the slices given (the first one; null or empty clears), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float legendHeight = drawLegend(canvas, set);
        float shift = dp(8f);
        centerX = getWidth() / 2f;
        centerY = (getHeight() - legendHeight) / 2f;
        radius = Math.max(0f, Math.min(getWidth(), getHeight() - legendHeight) / 2f - shift);
        if (radius <= 0f) {
            return;
        }
        float inner = drawHoleEnabled ? radius * holeRadius / 100f : 0f;
        float total = data.getYValueSum();
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : set.getEntryForIndex(i).getY() / total * 360f * animator.getPhaseY();
            float space = set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
            if (sweep > space) {
                float mid = (float) Math.toRadians(start + sweep / 2f);
                // The highlighted slice moves out by a fixed 8 dp here, where MPAndroidChart uses
                // the data set's selection shift.
                float dx = i == highlighted ? (float) Math.cos(mid) * shift : 0f;
                float dy = i == highlighted ? (float) Math.sin(mid) * shift : 0f;
                path.reset();
                box.set(centerX + dx - radius, centerY + dy - radius, centerX + dx + radius, centerY + dy + radius);
                path.arcTo(box, start + space / 2f, sweep - space);
                if (inner > 0f) {
                    box.set(centerX + dx - inner, centerY + dy - inner, centerX + dx + inner, centerY + dy + inner);
                    path.arcTo(box, start + sweep - space / 2f, -(sweep - space));
                } else {
                    path.lineTo(centerX + dx, centerY + dy);
                }
                path.close();
                paint.setColor(set.getColor(i));
                canvas.drawPath(path, paint);
                drawSliceLabels(canvas, set, i, mid, (radius + inner) / 2f, total);
            }
            start += sweep;
        }
        if (drawHoleEnabled) {
            float ring = radius * transparentCircleRadius / 100f;
            if (ring > inner) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(100);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ring - inner);
                canvas.drawCircle(centerX, centerY, (ring + inner) / 2f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, inner, paint);
        }
        if (description != null && description.isEnabled() && description.getText() != null
                && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(description.getTextSize());
            textPaint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - dp(5f), getHeight() - dp(5f), textPaint);
        }
    }

    private void drawSliceLabels(Canvas canvas, PieDataSet set, int i, float mid, float at, float total) {
        float x = centerX + (float) Math.cos(mid) * at;
        float y = centerY + (float) Math.sin(mid) * at;
        PieEntry entry = set.getEntryForIndex(i);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(set.getValueTextColor());
        if (set.getValueTextSize() > 0f) {
            textPaint.setTextSize(set.getValueTextSize());
            textPaint.setTypeface(data.getValueTypeface());
            String value = usePercentValues && total != 0f
                    ? String.format("%.1f %%", entry.getY() / total * 100f) : String.valueOf(entry.getY());
            canvas.drawText(value, x, y, textPaint);
            y += textPaint.getTextSize();
        }
        if (drawSliceText && entry.getLabel() != null) {
            // Slice labels use the value text colour set above, where MPAndroidChart gives them a
            // separate entry-label colour, white by default.
            textPaint.setTextSize(dp(13f));
            canvas.drawText(entry.getLabel(), x, y, textPaint);
        }
    }

    /** Draws the legend (colour box and label per slice) under the pie; returns the height it takes. */
    private float drawLegend(Canvas canvas, PieDataSet set) {
        // The legend always takes rows at the bottom of the view here, whatever alignment is set,
        // where MPAndroidChart places it by the legend's alignment settings.
        if (!legend.isEnabled() || set.getEntryCount() == 0) {
            return 0f;
        }
        textPaint.setTextSize(legend.getTextSize());
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.DEFAULT);
        float form = dp(legend.getFormSize());
        float line = Math.max(textPaint.getTextSize() * 1.5f, form);
        float toText = dp(legend.getFormToTextSpace());
        float gap = dp(legend.getXEntrySpace());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean rtl = legend.getDirection() == Legend.LegendDirection.RIGHT_TO_LEFT;
        int lines = 1;
        float x = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float w = form + toText + (label == null ? 0f : textPaint.measureText(label)) + gap;
            if (x > 0f && (vertical || (legend.isWordWrapEnabled() && x + w > getWidth()))) {
                lines++;
                x = 0f;
            }
            x += w;
        }
        float top = getHeight() - lines * line;
        x = 0f;
        float y = top;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float w = form + toText + (label == null ? 0f : textPaint.measureText(label)) + gap;
            if (x > 0f && (vertical || (legend.isWordWrapEnabled() && x + w > getWidth()))) {
                y += line;
                x = 0f;
            }
            float left = rtl ? getWidth() - x - w + gap : x;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, y + (line - form) / 2f, left + form, y + (line + form) / 2f, paint);
            if (label != null) {
                canvas.drawText(label, left + form + toText, y + line * 0.7f, textPaint);
            }
            x += w;
        }
        return getHeight() - top;
    }

    /** The pie's radius as last drawn. */
    @Override
    public float getRadius() {
        return radius;
    }

    /** The pie's centre as last drawn. */
    @Override
    public MPPointF getCenterOffsets() {
        return MPPointF.getInstance(centerX, centerY);
    }

    /** The slice drawn at angle (degrees clockwise from 3 o'clock), -1 for none. */
    @Override
    public int getIndexForAngle(float angle) {
        if (data == null) {
            return -1;
        }
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float total = data.getYValueSum();
        float end = 0f;
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += total == 0f ? 0f : set.getEntryForIndex(i).getY() / total * 360f;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }

    /** The slice under a point, -1 outside the pie. */
    private int indexAt(float x, float y) {
        if (radius <= 0f || distanceToCenter(x, y) > radius) {
            return -1;
        }
        return getIndexForAngle(getAngleForPoint(x, y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAngle = getAngleForPoint(downX, downY);
                rotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (rotating || Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    rotating = true;
                    float angle = getAngleForPoint(event.getX(), event.getY());
                    rotationAngle = ((rotationAngle + angle - lastAngle) % 360f + 360f) % 360f;
                    lastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!rotating) {
                    performClick();
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap on a slice highlights it and tells the listener; a tap on it again or off the pie clears. */
    private void selectAt(float x, float y) {
        int index = indexAt(x, y);
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        PieEntry entry = data.getDataSet().getEntryForIndex(index);
        if (listener != null) {
            listener.onValueSelected(entry, new Highlight(index, entry.getY(), x, y, 0, null));
        }
    }
}
