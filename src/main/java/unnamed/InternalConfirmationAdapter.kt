/*
 * Lays out one row per destination account. toAcc and amount are parallel lists read at the same
 * position, while the source account, currency, date and recurrence are shared by all rows. In the
 * "summary" type, row i shows the server Result of transferMSG[i]. Removing a row removes the same
 * index from both lists, which are the caller's own objects, so the caller sees the shorter lists.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.AccountX
import android.a2a.com.bso.model.responses.Result
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Transfers between the customer's own accounts, one row per destination account: "confirm" rows
 * can be removed before sending, "summary" rows show each transfer's result from the server.
 */
class InternalConfirmationAdapter(
    private val fromAcc: Account,
    private val toAcc: ArrayList<Account>,
    private val amount: ArrayList<String>,
    private val currencyISOCode: String,
    private val date: String,
    private val recurring: String,
    private val transferMSG: ArrayList<AccountX>,
    private val type: String
) : RecyclerView.Adapter<TransferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder =
        TransferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_confirmation, parent, false))

    override fun onBindViewHolder(holder: TransferViewHolder, position: Int) {
        val to = toAcc[position]
        // Example: amount "100" with currencyISOCode "USD" shows "100 USD".
        holder.fromAmountView.text = amount[position] + ' ' + currencyISOCode
        holder.dateView.text = date
        holder.fromAccTypeView.text = BilingualText.format(fromAcc.aAccountType, fromAcc.eAccountType)
        holder.fromAccNumView.text = fromAcc.accountNumber
        holder.toAccTypeView.text = BilingualText.format(to.aAccountType, to.eAccountType)
        holder.toAccNumView.text = to.accountNumber
        holder.recurringView.text = recurring
        // Reset on every bind because holders are recycled; without it, a reused holder could keep
        // an earlier row's message.
        holder.messageView.visibility = View.GONE
        // Rows past the end of transferMSG show no result; outside "summary" no result is shown at
        // all.
        if (type == "summary" && position < transferMSG.size) showResult(holder, transferMSG[position].result!!)
        holder.closeIcon.setOnClickListener {
            // Both removals use the same position, so each amount stays paired with its account.
            amount.removeAt(holder.adapterPosition)
            toAcc.removeAt(holder.adapterPosition)
            notifyDataSetChanged()
        }
    }

    /**
     * The count comes from toAcc, so amount must hold at least as many entries.
     */
    override fun getItemCount(): Int = toAcc.size

    companion object {
        /** Shows a transfer's server result under the row: green on success, red otherwise. */
        fun showResult(holder: TransferViewHolder, result: Result) {
            // The text is chosen from the Arabic and English descriptions by BilingualText.format.
            holder.messageView.text = BilingualText.format(result.aDesc, result.eDesc)
            // A row showing a result loses its remove icon, so a sent transfer cannot be removed
            // from the list.
            holder.closeIcon.visibility = View.GONE
            holder.messageView.visibility = View.VISIBLE
            // Only errorCode 0 is green; any other code, negative ones included, is red.
            holder.messageView.setTextColor(ContextCompat.getColor(holder.itemView.context, if (result.errorCode == 0) R.color.green else R.color.red))
        }
    }
}
