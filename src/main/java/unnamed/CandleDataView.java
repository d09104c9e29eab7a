/*
 * Chart data view that also supplies the candle data which CandleStickRenderer draws.
 */
package unnamed;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataView extends ChartDataView {

    CandleData getCandleData();
}
