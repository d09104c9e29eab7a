package unnamed;

public class BarChartData extends ChartData<BarSeries> {
    /**
     * Default width is 0.85. Only the public field allows changing it.
     */
    public float barWidth = 0.85f;

    public float getBarWidth() {
        return this.barWidth;
    }
}
