/*
 * Shows side-menu group ids in a reorderable list, each titled with ExpandableAdapter.menuTitle. A
 * touch-down on a row's drag handle asks the fragment to start a drag. moveItem then swaps entries
 * in the backing list and reports the move. getItems returns that same reordered list for the
 * caller to read.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.fragments.login.preferences.ManageMenuFragment
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * The side-menu groups in their current order; touching a row's handle starts a drag through the
 * fragment, and ItemTouchCallback moves the row.
 */
class ManageMenuAdapter(private val fragment: ManageMenuFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<Int>()

    fun setItems(list: ArrayList<Int>) {
        // The given list is stored as is, so later moves also reorder the caller's list.
        items = list
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<Int> = items

    fun moveItem(from: Int, to: Int) {
        // A swap equals a move only when from and to are adjacent, for example 2 and 3. A jump
        // from 0 to 2 would swap the ends and leave entry 1 in place.
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_manage_menu, parent, false)) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_menu_name).text = ExpandableAdapter.menuTitle(holder.itemView.context, items[position])
        holder.itemView.findViewById<android.view.View>(R.id.iv_drag).setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) fragment.onStartDrag(holder)
            // Returning false leaves the touch unconsumed, so other handlers still receive it.
            false
        }
    }

    override fun getItemCount(): Int = items.size
}
