// Stand-in for com.github.mikephil.charting.utils.MPPointD (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.utils;

/** A point with double coordinates. */
public class MPPointD {
    public double x;
    public double y;

    private MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    /** Hands a point back once the caller is done with it (this stand-in keeps no pool). */
    public static void recycleInstance(MPPointD instance) {
    }
}
