/*
 * Exposes bar chart data plus three boolean switches for drawing bars.
 */
package unnamed;

public interface BarChartDataProvider extends ChartDataView {
    boolean isDrawBarShadowEnabled();

    boolean isDrawValueAboveBarEnabled();

    boolean isHighlightFullBarEnabled();

    BarChartData getBarData();
}
