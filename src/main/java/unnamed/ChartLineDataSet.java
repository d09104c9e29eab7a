package unnamed;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * Line and fill settings a chart reads from a data set of MPAndroidChart Entry values.
 */
public interface ChartLineDataSet<T extends Entry> extends ChartDataSetBase<T> {


        public boolean isDrawFilledEnabled();

        public float getLineWidth();

        public int getFillAlpha();

        public int getColorCount();

        public Drawable getFillDrawable();

    }
