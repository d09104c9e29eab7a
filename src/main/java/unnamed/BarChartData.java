/*
 * Chart data made of bar data sets, with a bar width starting at 0.85.
 */
package unnamed;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChartData extends BarLineChartData<IBarDataSet> {
    public float barWidth = 0.85f;

    public float getBarWidth() {
        return this.barWidth;
    }
}
