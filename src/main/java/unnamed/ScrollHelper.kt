package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Redraws a list's rows, e.g. to move the highlight of a carousel to its current item.
 */
object ScrollHelper {
    fun refresh(recyclerView: RecyclerView) {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
