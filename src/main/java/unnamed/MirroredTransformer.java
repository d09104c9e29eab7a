/*
 * Chart transformer whose offset matrix can mirror the x axis.
 */
package unnamed;

import com.github.mikephil.charting.utils.ViewPortHandler;

public class MirroredTransformer extends ChartTransformer {

    public MirroredTransformer(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void prepareMatrixOffset(boolean inverted) {
        this.touchMatrix.reset();
        // Without inversion, the value origin moves to the bottom-left corner of the content area.
        if (!inverted)
            this.touchMatrix.postTranslate(viewPortHandler.offsetLeft(), viewPortHandler.getChartHeight() - viewPortHandler.offsetBottom());
        else {
            // With inversion, the translate and the -1 x scale put the origin at the bottom-right
            // content edge, and x then grows leftward.
            this.touchMatrix.setTranslate(-(viewPortHandler.getChartWidth() - viewPortHandler.offsetRight()), viewPortHandler.getChartHeight() - viewPortHandler.offsetBottom());
            this.touchMatrix.postScale(-1.0f, 1.0f);
        }
    }
}
