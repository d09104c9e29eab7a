/*
 * Binds each bill's number, due date, due amount and fees with the currency label, plus a checkbox
 * and an editable paid amount. Checking a row sets the bill's selected flag and tells the
 * selection listener; each edit of the amount is saved on the bill and checked against its limits,
 * and the pay listener learns whether paying is allowed.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillParent
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The bills of one postpaid inquiry: each row can be checked for payment and carries the amount to
 * pay, which starts at the due amount and must stay within the bill's lower and upper limits.
 */
class BillsAdapter(
    private val activity: Activity,
    private val bills: ArrayList<Bill>,
    private val bill: BillParent,
    private val selectionListener: BillSelectionListener,
    private val payListener: PayButtonListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bill, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = bills[position]
        val view = holder.itemView
        val currency = activity.getString(R.string.syp_currancy)
        // A bill without its own number shows the inquiry's billing number.
        view.findViewById<TextView>(R.id.txv_billNO).text = item.billNo ?: bill.billingNo
        view.findViewById<TextView>(R.id.txvDueDate).text = item.dueDate
        view.findViewById<TextView>(R.id.twDueAmount).text = item.dueAmount + " " + currency
        view.findViewById<TextView>(R.id.twFees).text = item.feesAmt + " " + currency
        val check = view.findViewById<CheckBox>(R.id.cb_allBills)
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // does not report a toggle for the bill it showed before.
        check.setOnCheckedChangeListener(null)
        check.isChecked = item.isSelected
        check.setOnCheckedChangeListener { _, isChecked ->
            item.setSelected(isChecked)
            selectionListener.onBillToggled(item)
        }
        val paid = view.findViewById<EditText>(R.id.etPaidAmount)
        (paid.tag as? TextWatcher)?.let { paid.removeTextChangedListener(it) }
        if (item.paidAmt == null) item.setPaidAmt(item.dueAmount)
        // setText runs while no watcher is attached, so filling the field on bind sends no
        // pay-button update.
        paid.setText(item.paidAmt)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.setPaidAmt(s.toString())
                val amount = s.toString().toDoubleOrNull()
                val lower = item.lower?.toDoubleOrNull()
                val upper = item.upper?.toDoubleOrNull()
                // Text that is not a number, such as an empty field, disables paying; a limit that
                // is missing or not a number is not checked. With limits 100 and 500, typing 50 or
                // 600 disables paying and shows the range, while 250 enables it.
                if (amount == null || (lower != null && amount < lower) || (upper != null && amount > upper)) {
                    payListener.onPayButtonStateChanged(false, "${item.lower} - ${item.upper} $currency")
                } else {
                    payListener.onPayButtonStateChanged(true, "")
                }
            }
        }
        paid.addTextChangedListener(watcher)
        paid.tag = watcher
    }

    override fun getItemCount(): Int = bills.size
}
