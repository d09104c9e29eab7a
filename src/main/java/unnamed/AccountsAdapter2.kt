/*
 * Shows accounts as checkbox rows for the bulk internal screen and lets at most three be checked
 * at once. On each bind it recounts the selected accounts, sets the row's checkbox from the
 * account's isSelected flag, and adds a listener that reports each change to the activity through
 * setAccountSelected. replaceAccounts copies a new list into the same backing list and redraws
 * every row.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.activities.login.BulkInternalActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class AccountsAdapter2(private val activity: BulkInternalActivity) : RecyclerView.Adapter<AccountViewHolder3>() {
    /**
     * Recounted from the selected accounts on each bind, rises when a box is checked, and falls
     * when a box is unchecked.
     */
    private var selectedCount: Int = 0
    private var numberFormat: NumberFormat = DecimalFormat.getNumberInstance(Locale.ENGLISH)
    /**
     * Starts as an empty list; replaceAccounts fills this same instance and never replaces it.
     */
    var accounts: ArrayList<Account>? = ArrayList()

    init {
        // The formatter must be a DecimalFormat; the cast fails otherwise
        val decimalFormat = numberFormat as DecimalFormat
    }

    override fun onBindViewHolder(holder: AccountViewHolder3, position: Int) {
        // Only the first row asks for focus on its transferAmount field.
        if (position == 0) {
            holder.transferAmount?.requestFocus()
        }
        if (accounts != null && accounts!!.isNotEmpty()) {
            holder.bind(accounts!![position])
            // The old listener is removed first so that setting the stored state on a reused row
            // does not call the listener left from the row it showed before.
            holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.rb_internal).setOnCheckedChangeListener(null)
            holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.rb_internal).setChecked(accounts!![position].isSelected)
            selectedCount = accounts!!.count { it.isSelected }

            holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.rb_internal)
                .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        if (isChecked) {
                            // For example, with three accounts selected, checking a fourth box
                            // unchecks it again and shows the toast instead of telling the
                            // activity.
                            if (selectedCount >= 3) {
                                buttonView.setChecked(false)
                                Toast.makeText(
                                    holder.itemView.context,
                                    "You can select just 3 funds",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            } else {
                                // The activity stores the selection; selectedCount only tracks it
                                // between binds.
                                activity.setAccountSelected(position, true)
                                selectedCount++
                            }
                        } else {
                            activity.setAccountSelected(position, false)
                            selectedCount--
                        }
                    }
                })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder3 {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_internal, parent, false)
        return AccountViewHolder3(itemView)
    }

    override fun getItemCount(): Int {
        // Needs accounts to be non-null.
        return accounts!!.size
    }

    /**
     * A null argument leaves the current rows as they are.
     */
    fun replaceAccounts(accounts: List<Account>?) {
        if (accounts != null) {
            this.accounts?.clear()
            this.accounts?.addAll(accounts)
            notifyDataSetChanged()
        }
    }
}
