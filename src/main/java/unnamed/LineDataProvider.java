package unnamed;

import com.github.mikephil.charting.data.LineData;

/**
 * Provides access to the line data of a chart.
 */
public interface LineDataProvider extends ChartDataView {

    /**
     * Returns the line data the provider holds.
     *
     * @return The line data the provider holds.
     */
    LineData getLineData();
}
