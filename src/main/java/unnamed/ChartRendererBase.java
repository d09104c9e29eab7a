/*
 * Base for data renderers that limit drawing to the entries inside the chart's visible x window
 * and the part already revealed by the animator's X phase. The constructor allocates one XBounds,
 * which computeMinMax refills for each data set with the first and last visible entry indexes and
 * an animated range. isEntryInBounds and shouldDrawDataSet filter single entries and whole sets.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ChartRendererBase extends DataRenderer {
    public ChartRendererBase.XBounds xBounds;

    public ChartRendererBase(ChartAnimator params, ViewPortHandler viewPortHandler) {
        super(params, viewPortHandler);
        this.xBounds = new ChartRendererBase.XBounds();
    }

    /**
     * A null entry is never in bounds. Otherwise its index must be below the entry count scaled by
     * phase X: 10 entries at phase 0.5 admit indexes below 5.
     */
    public boolean isEntryInBounds(Entry entry, IBarLineScatterCandleBubbleDataSet dataSet) {
        if(entry == null) {
            return false;
        }

        float index = dataSet.getEntryIndex(entry);
        // The entry index is compared as a float against the scaled count, so 10 entries at phase
        // 0.35 give a limit of 3.5 and admit indexes 0 to 3.
        return entry != null && !(index >= dataSet.getEntryCount() * this.mAnimator.getPhaseX());
    }

    /**
     * A set qualifies only if it is visible and it either draws values or allows highlighting; a
     * visible set with both off is skipped.
     */
    public boolean shouldDrawDataSet(IDataSet dataSet) {
        return dataSet.isVisible() && (dataSet.isDrawValuesEnabled() || dataSet.isHighlightEnabled());
    }

    public class XBounds {
        public int max;
        public int min;
        public int range;

        /**
         * The lowest visible x rounds down to an entry and the highest rounds up. For example,
         * entries found at indexes 3 and 13 with phase 0.5 give min 3, max 13 and range (13 - 3) *
         * 0.5 = 5. A missing low entry gives min 0, and a missing high entry gives max 0.
         */
        public void computeMinMax(ChartDataView chart, IBarLineScatterCandleBubbleDataSet dataSet) {
            // Clamps the phase to the range 0 to 1, so a phase of 1.2 counts as 1 and the range
            // cannot exceed max minus min.
            float phaseX = Math.max(0.0F, Math.min(1.0F, ChartRendererBase.this.mAnimator.getPhaseX()));
            float lowestVisibleX = chart.getLowestVisibleX();
            float highestVisibleX = chart.getHighestVisibleX();
            Entry lowEntry = dataSet.getEntryForXValue(lowestVisibleX, Float.NaN, DataSet.Rounding.DOWN);
            Entry highEntry = dataSet.getEntryForXValue(highestVisibleX, Float.NaN, DataSet.Rounding.UP);
            byte none = 0;
            int index;
            if(lowEntry == null) {
                index = 0;
            } else {
                index = dataSet.getEntryIndex(lowEntry);
            }

            this.min = index;
            index = none;
            if(highEntry != null) {
                index = dataSet.getEntryIndex(highEntry);
            }

            this.max = index;
            // The int cast truncates, so a span of 7 at phase 0.5 gives 3, not 3.5.
            this.range = (int)((float)(this.max - this.min) * phaseX);
        }
    }
}
