/*
 * setAccounts stores the list and records each account's nickname and enabled flag under its
 * account number. updateAccount puts an edited account at a position. isEdited compares an
 * account's current pair with that record, and hasChanges and getEditedAccounts build on it. Each
 * row's edit button passes the account and its current position to the fragment's dialog.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.fragments.login.preferences.ManageAccountsFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The customer's accounts with nickname and shown/hidden state. The values loaded by setAccounts
 * are remembered, so edits made through the fragment's dialog can be told apart.
 */
class AccountsListAdapter(private val fragment: ManageAccountsFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var accounts = ArrayList<Account>()
    /**
     * This is keyed by account number, so accounts that share a number share one entry and the
     * last one loaded wins. An account whose number was never loaded counts as edited.
     */
    private val loaded = HashMap<String?, Pair<String?, Boolean>>()

    fun setAccounts(list: ArrayList<Account>) {
        // accounts is the caller's own list object, so updateAccount also changes the list the
        // caller holds.
        accounts = list
        loaded.clear()
        // Each Pair stores the nickname and flag values as they are now, so later changes to an
        // account do not move its recorded state.
        for (account in list) loaded[account.accountNumber] = Pair(account.nickName, account.enabled)
        notifyDataSetChanged()
    }

    fun updateAccount(account: Account, position: Int) {
        accounts[position] = account
        notifyItemChanged(position)
    }

    /**
     * Pair equality compares both parts. For example, a nickname changed and then changed back to
     * its loaded value counts as unedited again.
     */
    private fun isEdited(account: Account): Boolean = loaded[account.accountNumber] != Pair(account.nickName, account.enabled)

    fun hasChanges(list: ArrayList<Account>): Boolean = list.any { isEdited(it) }

    /**
     * Never returns null despite the nullable type. An empty list means nothing was edited.
     */
    fun getEditedAccounts(): ArrayList<Account>? = ArrayList(accounts.filter { isEdited(it) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_manage_account, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val account = accounts[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.account_type).text = BilingualText.format(account.aAccountType, account.eAccountType)
        view.findViewById<TextView>(R.id.account_number).text = account.accountNumber
        view.findViewById<TextView>(R.id.account_nickname).text = account.nickName
        view.findViewById<View>(R.id.tv_enabled).visibility = if (account.enabled) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tv_not_enabled).visibility = if (account.enabled) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.edit_account).setOnClickListener {
            // adapterPosition is read when the click happens, so the row's current position is
            // used even after the list has shifted.
            fragment.showEditAccountDialog(accounts[holder.adapterPosition], holder.adapterPosition, "edit")
        }
    }

    override fun getItemCount(): Int = accounts.size
}
