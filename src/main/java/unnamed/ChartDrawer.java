/*
 * Callbacks for a highlighted chart entry and for drawing an overlay at a canvas point.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface ChartDrawer {
    void onValueHighlighted(Entry entry, Highlight highlight);

    void drawOverlay(Canvas canvas, float x, float y);
}
