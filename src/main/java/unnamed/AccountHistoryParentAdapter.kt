/*
 * setItems rebuilds the whole grouping from a fresh list and redraws every row. onBindViewHolder
 * finds the day for a position in the map's key order and inflates one child row per transaction
 * into that parent's linear layout. setTransactions is only another name for setItems.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.AccountTransaction
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Account history grouped by posting date: one parent row per day (in the order the days first
 * appear), holding that day's transactions.
 */
class AccountHistoryParentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This map keeps insertion order, so days appear in the order they first occur in the input
     * and are never sorted.
     */
    private var days = LinkedHashMap<String, ArrayList<AccountTransaction>>()

    fun setItems(transactions: ArrayList<AccountTransaction>?) {
        days = LinkedHashMap()
        for (transaction in transactions ?: ArrayList()) {
            // The key is the text of datePost before the first T. A value with no T is kept whole,
            // and a null datePost groups under the empty key.
            days.getOrPut(transaction.datePost?.substringBefore("T") ?: "") { ArrayList() }.add(transaction)
        }
        notifyDataSetChanged()
    }

    fun setTransactions(transactions: ArrayList<AccountTransaction>?) = setItems(transactions)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_history_parent, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // elementAt walks the key set from the start, so each bind costs time in proportion to its
        // position.
        val date = days.keys.elementAt(position)
        holder.itemView.findViewById<TextView>(R.id.tv_trans_date).text = date
        val list = holder.itemView.findViewById<LinearLayout>(R.id.ll_trans_history)
        // Clears the child rows left from this holder's previous bind before adding the current
        // day's rows.
        list.removeAllViews()
        for (transaction in days[date]!!) {
            val row = LayoutInflater.from(list.context).inflate(R.layout.row_history_child, list, false)
            row.findViewById<TextView>(R.id.tv_transaction_type).text = BilingualText.format(transaction.aDesc, transaction.eDesc)
            // The sign text runs straight into the amount, with a space before the ISO code. A
            // null sign or a null code prints as nothing.
            row.findViewById<TextView>(R.id.tv_transaction_amount).text = "${transaction.Sing ?: ""}${transaction.amount} ${transaction.isoCode ?: ""}"
            list.addView(row)
        }
    }

    override fun getItemCount(): Int = days.size
}
