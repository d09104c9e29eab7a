// Stand-in for com.github.mikephil.charting.utils.Utils (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.os.Build;

/** Unit conversion for chart drawing. */
public final class Utils {

    private Utils() {
    }

    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** number rounded to one significant digit (0 for 0, NaN and infinities): 0.0437 gives 0.04, 151 gives 200. */
    public static float roundToNextSignificant(double number) {
        if (number == 0 || Double.isNaN(number) || Double.isInfinite(number)) {
            return 0f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(Math.abs(number))));
        return (float) (Math.round(number / magnitude) * magnitude);
    }

    /** The next double above d, so that a value computed a hair too low still reaches d's step. */
    public static double nextUp(double d) {
        return Math.nextUp(d);
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Sets out to the point at distance dist from center in direction angle (degrees, clockwise from 3 o'clock). */
    public static void getPosition(MPPointF center, float dist, float angle, MPPointF out) {
        out.x = (float) (center.x + dist * Math.cos(Math.toRadians(angle)));
        out.y = (float) (center.y + dist * Math.sin(Math.toRadians(angle)));
    }
}
