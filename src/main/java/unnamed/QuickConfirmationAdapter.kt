/*
 * Shows one row per entry in serverMessages, each filled with the same template fields, so the row
 * count follows the server's reply rather than the template. When an entry has a result,
 * InternalConfirmationAdapter.showResult displays it. Otherwise the message view stays hidden.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.AccountX
import android.a2a.com.bso.model.responses.TransTemplate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Summary of a transfer run from a saved template: the template's accounts and amount, with the
 * server's result for each transfer.
 */
class QuickConfirmationAdapter(
    private val serverMessages: ArrayList<AccountX>,
    private val template: TransTemplate
) : RecyclerView.Adapter<TransferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder =
        TransferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_confirmation, parent, false))

    override fun onBindViewHolder(holder: TransferViewHolder, position: Int) {
        holder.fromAmountView.text = template.amount.toString() + ' ' + template.curr
        holder.dateView.text = template.transDate
        holder.fromAccTypeView.text = template.name
        holder.fromAccNumView.text = template.fromAcc
        // The template supplies only the destination account number, so the destination type is
        // left blank.
        holder.toAccTypeView.text = ""
        holder.toAccNumView.text = template.toAcc
        holder.recurringView.text = template.recurring
        // Hidden first on every bind so that a recycled row does not keep a previous result when
        // this entry has none.
        holder.messageView.visibility = View.GONE
        serverMessages[position].result?.let { InternalConfirmationAdapter.showResult(holder, it) }
    }

    override fun getItemCount(): Int = serverMessages.size
}
