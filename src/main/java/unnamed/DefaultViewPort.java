/*
 * Extends ViewPortHandler without adding or changing anything.
 */
package unnamed;

import com.github.mikephil.charting.utils.ViewPortHandler;

public class DefaultViewPort extends ViewPortHandler {
}
