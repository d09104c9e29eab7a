package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * Base for chart data whose data sets hold Entry points. It adds nothing to BaseChartData.
 */
public abstract class BarLineChartData<T extends EntryDataSet<? extends Entry>> extends BaseChartData<T> {
}
