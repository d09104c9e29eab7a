package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Asked by ManageMenuAdapter to start dragging a row when its handle is touched.
 */
interface DragStartListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
