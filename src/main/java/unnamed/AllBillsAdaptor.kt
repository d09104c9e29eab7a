/*
 * Shows registered bills as checkbox rows, lets the user tick at most two bills from one biller,
 * and narrows the list by a search text. The constructor list stays in allBills, while
 * filteredBills holds what is on screen. Binding and the item count read filteredBills, and the
 * filter replaces it and redraws. Ticks go into the companion selectedBills list, which all
 * instances share, and each accepted tick or any untick is reported through onBillSelected.
 * Subclasses supply the reactions to selection, row clicks and the menu icon.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegBill
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

abstract class AllBillsAdaptor(context: Context, addBillResponse: ArrayList<RegBill>) : RecyclerView.Adapter<BillViewHolder>(), Filterable {

    private var allBills: ArrayList<RegBill>
    private var filteredBills: ArrayList<RegBill>

    init {
        allBills = addBillResponse
        // Both fields start as the same list object, so an empty search text brings back the full
        // list.
        filteredBills = allBills
        getSelectedBills().clear()
    }

    abstract fun onBillSelected(position: Int, bill: RegBill, isChecked: Boolean)
    abstract fun onSelectionModeChanged(isEnabled: Boolean)
    abstract fun onBillClicked(position: Int)

    companion object {
        // Shared by every adapter instance and kept after an adapter is gone, so a selection
        // survives the screen until entries are removed.
        // A new adapter removes them, as its rows show no tick.
        private var selectedBills = ArrayList<RegBill>()

        fun getSelectedBills(): ArrayList<RegBill> {
            return selectedBills
        }
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val regBill: RegBill = filteredBills[position]
        // The listener of the row's previous bind is removed first, so setting the checked state
        // for this bill does not act on the bill the row showed before.
        holder.getAllBillsCheckBox().setOnCheckedChangeListener(null)
        holder.bind(regBill)
        holder.getAllBillsCheckBox().setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                // At most two bills can be selected, and only from the same biller
                if (getSelectedBills().size <= 1) {
                    // For example, with one bill of biller code X ticked, ticking another X bill
                    // adds it and the size becomes two. Ticking a Y bill instead clears the box
                    // and calls onSelectionModeChanged(false).
                    if (getSelectedBills().size == 0 || getSelectedBills()[0].getBillerCode().equals(filteredBills[position].getBillerCode())) {
                        filteredBills[position].setSelected(b)
                        getSelectedBills().add(filteredBills[position])
                        onBillSelected(position, filteredBills[position], true)
                    } else {
                        holder.getAllBillsCheckBox().setChecked(false)
                        onSelectionModeChanged(false)
                    }
                } else {
                    // A third tick is undone here and no callback is made.
                    holder.getAllBillsCheckBox().setChecked(false)
                }
            } else {
                // Unchecking the box again inside its own listener does not fire it a second time,
                // because the state has not changed.
                holder.getAllBillsCheckBox().setChecked(false)
                filteredBills[position].setSelected(false)
                if (getSelectedBills().size != 0) {
                    val iterator = getSelectedBills().iterator()
                    while (iterator.hasNext()) {
                        // Entries are matched by billing number, so every selected entry with this
                        // number is removed, not only this object.
                        if (filteredBills[position].getBillingNo().equals(iterator.next().getBillingNo())) {
                            iterator.remove()
                        }
                    }
                }
                onBillSelected(position, filteredBills[position], false)
            }
        }

        // The menu callback gets the bill's index in the full list. While a filter is active, this
        // can differ from the row position.
        holder.getOptionAccountIcon().setOnClickListener { view -> onBillMenuClicked(allBills.indexOf(regBill), holder.getOptionAccountIcon()) }

        // Row clicks report the position in the filtered list, not in the full list.
        holder.getAddBillsLayout().setOnClickListener { view -> onBillClicked(position) }
    }

    abstract fun onBillMenuClicked(position: Int, view: View)

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a row view is reused only for the same
        // position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.row_allbills, parent, false)
        return BillViewHolder(rowView)
    }

    override fun getItemCount(): Int {
        return filteredBills.size
    }

    override fun getFilter(): Filter? {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                val str = charSequence.toString()
                // Each search starts from the full list, so the result does not depend on earlier
                // searches.
                filteredBills = if (str.isEmpty()) {
                    getAllBills()
                } else {
                    val arrayList = ArrayList<RegBill>()
                    for (regBill in getAllBills()) {
                        // Fields are checked in order; the first match wins
                        val all = listOf<String?>(regBill.getBillingNo(), regBill.getBillerCode(), regBill.getBillerEDesc(), regBill.getNickName(), regBill.getServiceType(), regBill.getBillerADesc()).any { it!!.toLowerCase().contains(str.toLowerCase()) }
                        if (all) {
                            arrayList.add(regBill)
                        }
                    }
                    arrayList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredBills
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // This casts back the list set in performFiltering, and notifyDataSetChanged
                // redraws every row.
                filteredBills = filterResults.values as ArrayList<RegBill>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the field's own list, so changes made through it change the adapter's data.
     */
    fun getAllBills(): ArrayList<RegBill> {
        return allBills
    }

}
