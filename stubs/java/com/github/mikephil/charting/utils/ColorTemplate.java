// Stand-in for com.github.mikephil.charting.utils.ColorTemplate (MPAndroidChart, not served by any registry
// here): written from the app's callers, only the members they use. The palettes are this stand-in's own.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour lists for data sets. */
public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(205, 225, 230), Color.rgb(150, 200, 215), Color.rgb(135, 185, 210),
            Color.rgb(120, 150, 180), Color.rgb(45, 90, 130)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(215, 80, 135), Color.rgb(250, 150, 100), Color.rgb(245, 200, 95),
            Color.rgb(105, 165, 135), Color.rgb(50, 150, 180)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(65, 90, 155), Color.rgb(125, 60, 130), Color.rgb(135, 150, 75),
            Color.rgb(115, 120, 110), Color.rgb(185, 110, 100)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 70), Color.rgb(250, 100, 5), Color.rgb(240, 200, 10),
            Color.rgb(105, 150, 60), Color.rgb(0, 120, 170)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 255, 140), Color.rgb(255, 245, 140), Color.rgb(255, 210, 140),
            Color.rgb(140, 235, 255), Color.rgb(255, 140, 155)
    };

    public static int getHoloBlue() {
        return Color.rgb(50, 180, 230);
    }
}
