package unnamed;

public interface CandleDataView extends ChartDataView {

    /**
     * Supplies the candle data that the candle renderer reads on each draw.
     */
    CandleChartData getCandleData();
}
