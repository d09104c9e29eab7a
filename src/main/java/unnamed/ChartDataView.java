/*
 * Chart contract that a renderer queries for its bar or line type data, the visible x range, and
 * each axis's enabled state and transformer.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;

public interface ChartDataView extends ChartInterface {
   BarLineChartData getData();

   float getHighestVisibleX();

   float getLowestVisibleX();

   boolean isAxisEnabled(YAxis.AxisDependency axis);

   ChartTransformer getTransformer(YAxis.AxisDependency axis);
}
