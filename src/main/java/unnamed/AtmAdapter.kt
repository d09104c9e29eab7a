/*
 * Keeps the ATM list now on screen and draws one row per item. setItems and setFilteredItems both
 * just replace that list and redraw every row, so the caller decides which items a filter keeps.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.AtmFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Location rows with the localized name; tapping a row opens its position in maps through the
 * fragment.
 */
class AtmAdapter(private val fragment: AtmFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<AtmItem>()

    fun setItems(list: ArrayList<AtmItem>) {
        items = list
        notifyDataSetChanged()
    }

    fun setFilteredItems(list: ArrayList<AtmItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_location, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.locationCellTitle).text = BilingualText.format(item.nameAr, item.nameEn)
        // The index comes from the fragment's atms list, not from position, so on a filtered list
        // a tap still reports the ATM's place in the full list; indexOf gives -1 for an item that
        // is not in atms.
        holder.itemView.findViewById<View>(R.id.locationCellNav).setOnClickListener { fragment.openInMaps(fragment.atms.indexOf(item), "ATM") }
    }

    override fun getItemCount(): Int = items.size
}
