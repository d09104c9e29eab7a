// Stand-in for com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
// (DiscreteScrollView, not served by any registry here): the type DiscreteScrollView.setItemTransformer takes.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes a visible item by its position: 0 in the centre, -1 / 1 one item width before / after. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
