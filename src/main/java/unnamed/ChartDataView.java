package unnamed;

import com.github.mikephil.charting.components.YAxis;

/**
 * Chart view exposing bar/line data, the visible X range, and an enabled flag and transformer per
 * Y axis.
 */
public interface ChartDataView extends ChartProvider {
   BarLineChartData getData();

   float getHighestVisibleX();

   float getLowestVisibleX();

   boolean isAxisEnabled(YAxis.AxisDependency axis);

   AxisTransformer getTransformer(YAxis.AxisDependency axis);
}
