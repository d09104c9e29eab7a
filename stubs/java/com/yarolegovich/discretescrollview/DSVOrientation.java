// Stand-in for com.yarolegovich.discretescrollview.DSVOrientation (DiscreteScrollView, not served by any
// registry here): written from the app's callers, only the members they use.
package com.yarolegovich.discretescrollview;

/** The direction a DiscreteScrollView scrolls in. */
public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
