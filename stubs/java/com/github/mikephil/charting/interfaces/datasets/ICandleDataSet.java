// Stand-in for com.github.mikephil.charting.interfaces.datasets.ICandleDataSet (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

/** A data set of a candle-stick chart. */
public interface ICandleDataSet extends ILineScatterCandleRadarDataSet<CandleEntry> {
    /** Colour of candles whose close is above their open. */
    int getIncreasingColor();

    /** Colour of candles whose close is below their open. */
    int getDecreasingColor();

    /** Colour of candles whose open equals their close. */
    int getNeutralColor();

    Paint.Style getIncreasingPaintStyle();

    Paint.Style getDecreasingPaintStyle();

    /** Space left free on each side of a candle body, in x units. */
    float getBarSpace();

    /** Whether candle bodies are drawn (else open and close ticks). */
    boolean getShowCandleBar();

    float getShadowWidth();

    /** Colour of the high-low line; 1122867 (no colour) means the candle's colour. */
    int getShadowColor();

    boolean getShadowColorSameAsCandle();
}
