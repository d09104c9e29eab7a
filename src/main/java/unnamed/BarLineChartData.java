/*
 * Abstract chart data base with no members of its own, whose data sets must be bar, line, scatter,
 * candle or bubble sets.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

public abstract class BarLineChartData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> extends ChartData<T> {
}
