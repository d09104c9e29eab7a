// Stand-in for com.chaos.view.PinView (PinView, not served by any registry here): written from the app's
// callers, only the members they use. An AppCompatEditText that draws a line under its text in the line
// colour for its current state.
package com.chaos.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Draws one line across the full width under the text, in the line colour for the view's current
 * state, where the real PinView draws a separate box or line for each PIN item.
 */
public class PinView extends AppCompatEditText {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList lineColor;

    public PinView(Context context) {
        super(context);
        init();
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineColor = ColorStateList.valueOf(getCurrentTextColor());
        linePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public ColorStateList getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        setLineColor(ColorStateList.valueOf(color));
    }

    public void setLineColor(ColorStateList colors) {
        lineColor = colors == null ? ColorStateList.valueOf(getCurrentTextColor()) : colors;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineColor == null) {
            return;
        }
        linePaint.setColor(lineColor.getColorForState(getDrawableState(), lineColor.getDefaultColor()));
        float y = getHeight() - getPaddingBottom() / 2f + getScrollY();
        canvas.drawLine(getScrollX() + getPaddingLeft(), y, getScrollX() + getWidth() - getPaddingRight(), y, linePaint);
    }
}
