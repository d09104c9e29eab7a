/*
 * Holds shared styling for chart text and lines in public mutable fields, each readable through a
 * getter. Defaults are black text, value labels on, no typeface set, and stroke and border widths
 * of 5.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.utils.Utils;

public abstract class ChartStyle {
    public boolean drawValues = true;
    public int textColor = Color.BLACK;
    /**
     * The 10 dp default is converted to pixels once per instance, when it is created.
     */
    public float textSize = Utils.convertDpToPixel(10f);
    public Typeface typeface = null;
    public float strokeWidth = 5f;
    public float borderWidth = 5f;

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
