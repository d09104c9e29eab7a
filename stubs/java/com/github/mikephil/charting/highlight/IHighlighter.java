// Stand-in for com.github.mikephil.charting.highlight.IHighlighter (MPAndroidChart, not served by any registry
// here): written from the callers in the tree, only the members they use.
package com.github.mikephil.charting.highlight;

/** Finds the value under a touch point. */
public interface IHighlighter {
    /** The Highlight for a touch at x, y (pixels), or null when no value is there. */
    Highlight getHighlight(float x, float y);
}
