// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.components;

/** A value axis of a chart. */
public class YAxis extends AxisBase {

    /** Which of the two value axes a data set is drawn against. */
    public enum AxisDependency { LEFT, RIGHT }
}
