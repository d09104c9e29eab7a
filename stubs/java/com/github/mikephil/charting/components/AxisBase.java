// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.components;

/**
 * An axis: how many labels it wants and at what spacing, and the label values an axis renderer worked out
 * (mEntries, their count, the decimals to show, and the centred positions when labels sit between lines).
 */
public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[]{};
    public float[] mCenteredEntries = new float[]{};
    public int mEntryCount;
    public int mDecimals;
    protected int labelCount = 6;
    protected boolean forceLabels;
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected boolean centerAxisLabels;

    public int getLabelCount() {
        return labelCount;
    }

    /** Whether exactly getLabelCount labels are drawn, evenly from min to max. */
    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** The smallest step between two labels, used when isGranularityEnabled. */
    public float getGranularity() {
        return granularity;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }
}
