/*
 * Finds the radar chart entry nearest a touch. buildHighlights makes one Highlight per data set
 * for the entry at a given index, including its on-screen position. createHighlight then picks the
 * one whose y value is closest to the result of chart.distanceToCenter(y, distance) divided by the
 * chart factor.
 */
package unnamed;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.List;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class RadarHighlighter extends PieRadarHighlighter<RadarChart> {

    public RadarHighlighter(RadarChart chart) {
        super(chart);
    }

    @Override
    public Highlight createHighlight(int x, float y, float distance) {

        // get all possible highlights
        List<Highlight> highlights = buildHighlights(x);

        // distance from the center of the chart
        float distanceToCenter = chart.distanceToCenter(y, distance)
                / chart.getFactor();

        Highlight detail = null;
        float distanceToDetail = Float.MAX_VALUE;

        // The strict comparison keeps the first of equal distances, and with no highlights the
        // result is null. For example, y values 10 and 40 against 30 give distances 20 and 10, so
        // 40 is picked.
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

        // This is the inherited highlights list, cleared and refilled on each call, so a list
        // returned earlier changes on the next call.
        highlights.clear();

        float phaseX = chart.getAnimator().getPhaseX();
        float phaseY = chart.getAnimator().getPhaseY();
        float sliceAngle = chart.getSliceAngle();
        float factor = chart.getFactor();

        MPPointF pOut = MPPointF.getInstance(0f, 0f);

        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {

            IDataSet set = ((RadarData) chart.getData()).getDataSetByIndex(i);
            Entry e = set.getEntryForIndex(index);

            float yValue = (e.getY() - chart.getYChartMin());

            // The radius is (y minus yChartMin) times factor times the animation phaseY. The angle
            // is index times sliceAngle times phaseX plus the rotation angle, taken about the
            // centre offsets.
            Utils.getPosition(chart.getCenterOffsets(), yValue *
                    factor * phaseY, (float) index * sliceAngle * phaseX
                    + chart.getRotationAngle(), pOut);

            // Each highlight keeps the raw y value, the screen point in pOut and the data set
            // index i.
            highlights.add(new Highlight(index, e.getY(), pOut.x, pOut.y, i,
                    set.getAxisDependency()));
        }

        return highlights;
    }

}
