/*
 * Callbacks for selecting a RecyclerView item with an action state and releasing it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface SelectionCallback {
    boolean onSelect(long actionState, RecyclerView.ViewHolder viewHolder);

    void onRelease(RecyclerView.ViewHolder viewHolder);
}
