/*
 * Fills a RecyclerView row from either an Account or a Beneficiary, and in both cases shows the
 * currency of the separately passed source account. The amount field is left public and mutable so
 * code outside the holder can read what was typed.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.Beneficiary
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One transfer-amount row: the destination (own account or beneficiary), the source account's
 * currency and the amount field.
 */
class AmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is looked up once at construction; a missing id yields null, and the safe calls
     * then skip that text.
     */
    var amountField: EditText? = itemView.findViewById(R.id.et_transfer_amount)
    private val nameView: TextView? = itemView.findViewById(R.id.tv_acc_nick)
    private val numberView: TextView? = itemView.findViewById(R.id.tv_acc_num)
    private val currencyView: TextView? = itemView.findViewById(R.id.tv_curr_from)

    /**
     * The name comes from the account-type pair given to BilingualText.format, not from a
     * nickname.
     */
    fun bind(account: Account, accountFrom: Account) {
        nameView?.text = BilingualText.format(account.aAccountType, account.eAccountType)
        numberView?.text = account.accountNumber
        currencyView?.text = accountFrom.currencyISOCode
    }

    fun bind(beneficiary: Beneficiary, accountFrom: Account) {
        nameView?.text = BilingualText.format(beneficiary.aDesc, beneficiary.eDesc)
        numberView?.text = beneficiary.accNo
        currencyView?.text = accountFrom.currencyISOCode
    }
}
