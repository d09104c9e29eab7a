/*
 * Keeps two lists: all, set only by setItems, and shown, which the rows display. showFiltered
 * replaces shown alone, so all stays the full list against which row actions are indexed.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.view.ui.fragments.login.transfer.ManageBeneficiariesFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Beneficiary rows with transfer, edit and delete actions and a tap for the details. Actions are
 * reported with the beneficiary's index in the full list, which the fragment indexes.
 */
class BeneficiariesAdapter(private val fragment: ManageBeneficiariesFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var all: List<Beneficiary> = ArrayList()
    private var shown: List<Beneficiary> = ArrayList()

    fun setItems(list: List<Beneficiary>) {
        all = list
        shown = list
        notifyDataSetChanged()
    }

    fun showFiltered(list: MutableList<Beneficiary>) {
        shown = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_manage_beneficiary, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val beneficiary = shown[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_bene_name_list).text = BilingualText.format(beneficiary.aDesc, beneficiary.eDesc)
        view.findViewById<TextView>(R.id.tv_bene_num_list).text = beneficiary.accNo
        // INVISIBLE rather than GONE keeps the badge's space, so trusted and untrusted rows line
        // up.
        view.findViewById<View>(R.id.iv_trusted).visibility = if (beneficiary.trusted) View.VISIBLE else View.INVISIBLE
        // The index is looked up in all, not shown, so on a filtered list the fragment still gets
        // the beneficiary's place in the full list; indexOf returns the first equal entry, or -1
        // if there is none. A tap on the row reports "history", and the three buttons report
        // "trans", "edit" and "delete".
        view.setOnClickListener { fragment.handleItemAction(all.indexOf(beneficiary), "history") }
        view.findViewById<View>(R.id.tv_trans).setOnClickListener { fragment.handleItemAction(all.indexOf(beneficiary), "trans") }
        view.findViewById<View>(R.id.ll_edit).setOnClickListener { fragment.handleItemAction(all.indexOf(beneficiary), "edit") }
        view.findViewById<View>(R.id.ll_delete).setOnClickListener { fragment.handleItemAction(all.indexOf(beneficiary), "delete") }
    }

    override fun getItemCount(): Int = shown.size
}
