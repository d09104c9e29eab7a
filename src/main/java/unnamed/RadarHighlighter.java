package unnamed;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.List;

public class RadarHighlighter extends PieRadarHighlighter<RadarChart> {

    public RadarHighlighter(RadarChart chart) {
        super(chart);
    }

    @Override
    public Highlight createHighlight(int x, float y, float distance) {

        // get all possible highlights
        List<Highlight> highlights = buildHighlights(x);

        // distance from the center of the chart
        float distanceToCenter = mChart.distanceToCenter(y, distance)
                / mChart.getFactor();

        Highlight detail = null;
        float distanceToDetail = Float.MAX_VALUE;

        for (int j = 0; j < highlights.size(); j++) {
            Highlight dh = highlights.get(j);

            float cdistance = Math.abs(dh.getY() - distanceToCenter);

            if (cdistance < distanceToDetail) {
                distanceToDetail = cdistance;
                detail = dh;
            }
        }

        return detail;

    }

    public List<Highlight> buildHighlights(int index) {

        // The shared list is cleared and refilled on every call, so a previously returned list
        // changes on the next call.
        highlights.clear();

        float phaseX = mChart.getAnimator().getPhaseX();
        float phaseY = mChart.getAnimator().getPhaseY();
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();

        ChartPoint pOut = ChartPoint.obtain(0f, 0f);

        for (int i = 0; i < mChart.getData().getDataSetCount(); i++) {

            IDataSet set = ((RadarChartData) mChart.getData()).getDataSetAt(i);
            ChartEntry e = set.getEntryForIndex(index);

            float yValue = (e.getY() - mChart.getYChartMin());

            // The radius is the value above the chart minimum, scaled by factor and phaseY. The
            // angle is index*sliceAngle*phaseX plus the chart rotation.
            Utils.getPosition(mChart.getCenterOffsets(), yValue *
                    factor * phaseY, (float) index * sliceAngle * phaseX
                    + mChart.getRotationAngle(), pOut);

            highlights.add(new Highlight(index, e.getY(), pOut.x, pOut.y, i,
                    set.getAxis()));
        }

        return highlights;
    }

}
