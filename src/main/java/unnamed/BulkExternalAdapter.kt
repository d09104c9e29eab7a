/*
 * Shows the beneficiaries with one checkbox each and lets at most 3 be checked at a time. The
 * adapter keeps only a running count; each accepted check or uncheck is passed to the activity by
 * row position, and a fourth check is undone with a toast.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.view.ui.activities.login.BulkExternalActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists beneficiaries with a checkbox per row and caps checked rows at 3; selection is reported to
 * the activity rather than kept here (the beneficiary twin of AccountsAdapter2).
 */
class BulkExternalAdapter(private val activity: BulkExternalActivity) : RecyclerView.Adapter<BeneficiaryViewHolder>() {

    private var selectedCount: Int = 0
    private val beneficiaries = ArrayList<Beneficiary>()

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        val beneficiary = beneficiaries[position]
        holder.bind(beneficiary)
        val check = holder.itemView.findViewById<AppCompatCheckBox>(R.id.rb_external_bulk)
        // The listener is cleared before isChecked is set, so restoring a recycled row does not
        // count as a user's change.
        check.setOnCheckedChangeListener(null)
        check.isChecked = beneficiary.isSelected
        // The count is rebuilt from the items' isSelected flags on every bind, and between binds
        // it moves by one with each accepted change.
        selectedCount = beneficiaries.count { it.isSelected }
        check.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (selectedCount >= 3) {
                    buttonView.isChecked = false
                    Toast.makeText(holder.itemView.context, "You can select just 3 funds", Toast.LENGTH_LONG).show()
                } else {
                    activity.setBeneficiarySelected(position, true)
                    selectedCount++
                }
            } else {
                activity.setBeneficiarySelected(position, false)
                selectedCount--
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder =
        BeneficiaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_external, parent, false))

    override fun getItemCount(): Int = beneficiaries.size

    /** A null list keeps the current rows; otherwise the items are copied in. */
    fun replaceBeneficiary(list: ArrayList<Beneficiary>?) {
        if (list != null) {
            // The items are copied into the adapter's own list, so later changes to the caller's
            // list do not alter the rows.
            beneficiaries.clear()
            beneficiaries.addAll(list)
            notifyDataSetChanged()
        }
    }
}
