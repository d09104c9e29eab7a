// Stand-in for com.yarolegovich.discretescrollview.transform.Pivot (DiscreteScrollView, not served by any
// registry here): written from the app's callers, only the members they use.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** The point of an item a transformer scales about. */
public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        void setOn(View view) {
            view.setPivotX(ordinal() * view.getWidth() / 2f);
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        void setOn(View view) {
            view.setPivotY(ordinal() * view.getHeight() / 2f);
        }
    }
}
