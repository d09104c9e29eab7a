/*
 * Feeds a RecyclerView from a bill list that it only reads, one row per bill in list order, so the
 * row count always equals the list size.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The bills about to be paid in the postpaid confirmation dialog: billing number, due date, due
 * amount and fees of each.
 */
class ConfermDialogAdapter(
    private val bills: ArrayList<Bill>,
    private val activity: FragmentActivity,
    private val billingNo: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain anonymous holder is enough, because onBindViewHolder looks up its views by id on
     * each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_conferm_bill, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bill = bills[position]
        val view = holder.itemView
        val currency = activity.getString(R.string.syp_currancy)
        // Every row shows the same billing number given to the adapter, not one taken from the
        // bill.
        view.findViewById<TextView>(R.id.txv_billNO).text = billingNo
        view.findViewById<TextView>(R.id.txvDueDate).text = bill.dueDate
        // Amounts are shown as received, followed by a space and the currency string, with no
        // number formatting.
        view.findViewById<TextView>(R.id.twDueAmount).text = bill.dueAmount + " " + currency
        view.findViewById<TextView>(R.id.twFees).text = bill.feesAmt + " " + currency
    }

    override fun getItemCount(): Int = bills.size
}
