/*
 * Shows cheques, one row each, inflated from row_tracking_deposited. setItems swaps in a whole
 * list and redraws all rows; binding fills eight text views from the cheque at that position.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Cheque
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Deposited cheques found by the tracking search, one row per cheque.
 */
class TrackingDepositedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cheques = ArrayList<Cheque>()

    fun setItems(list: ArrayList<Cheque>) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify call.
        cheques = list
        notifyDataSetChanged()
    }

    /**
     * A bare anonymous holder is enough because binding looks each view up by ID on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_tracking_deposited, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cheque = cheques[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_cheque_no_value).text = cheque.chequeNo
        // Amount and currency joined by a space, e.g. 100 and "USD" give "100 USD"; a null part
        // prints as "null".
        view.findViewById<TextView>(R.id.tv_amount_value).text = "${cheque.Amt} ${cheque.currency}"
        view.findViewById<TextView>(R.id.tv_drawer_value).text = cheque.drawerName
        view.findViewById<TextView>(R.id.tv_drawer_bank_value).text = cheque.drawerBank
        view.findViewById<TextView>(R.id.tv_status).text = cheque.Status
        view.findViewById<TextView>(R.id.tv_doe_value).text = cheque.entryDate
        view.findViewById<TextView>(R.id.tv_payment_date_value).text = cheque.paymentDate
        view.findViewById<TextView>(R.id.tv_rejection_date_value).text = cheque.rejectionDate
    }

    override fun getItemCount(): Int = cheques.size
}
