/*
 * Extends MPAndroidChart's shared line, scatter, candle and radar data set contract with
 * line-width, fill and color-count getters for line chart data.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;

public interface ChartLineDataSet<T extends Entry> extends ILineScatterCandleRadarDataSet<T> {


        public boolean isDrawFilledEnabled();

        public float getLineWidth();

        public int getFillAlpha();

        public int getColorCount();

        public Drawable getFillDrawable();

    }
