package unnamed;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;

import java.util.ArrayList;
import java.util.List;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.IHighlighter;

/**
 * Maps a touch on a pie or radar chart to a Highlight; subclasses build it in createHighlight.
 */
public abstract class PieRadarHighlighter<T extends PieRadarChartBase> implements IHighlighter {
    public T chart;
    public List<Highlight> highlights = new ArrayList<>();

    public PieRadarHighlighter(T chart) {
        this.chart = chart;
    }

    /**
     * Returns the corresponding Highlight for a given x and y touch position
     * in pixels.
     */
    @Override
    public Highlight getHighlight(float x, float y) {

        // A touch farther from the center than the chart radius gets no highlight.
        if (this.chart.distanceToCenter(x, y) > chart.getRadius()) {
            return null;
        }

        float angle = chart.getAngleForPoint(x, y);
        // Only for a PieChart is the angle divided by phase Y before getIndexForAngle turns it into an
        // index.
        if (chart instanceof PieChart) {
            angle /= chart.getAnimator().getPhaseY();
        }

        int index = chart.getIndexForAngle(angle);

        // An index outside 0 to getEntryCount() - 1 returns null, so createHighlight only receives indexes in
        // range.
        if (index < 0 || index >= chart.getData().getMaxEntryCountSet().getEntryCount()) {
            return null;
        } else {
            return createHighlight(index, x, y);
        }
    }

    public abstract Highlight createHighlight(int index, float x, float y);
}
