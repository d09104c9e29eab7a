/*
 * Lists the user's accounts, lets each one be edited in a dialog, and submits the edits. On view
 * creation the adapter is set up first, then the view model's profile load fills it. The host
 * activity's end icon starts hidden, acts as the submit button, and shows only while the adapter
 * reports changes against the loaded list. A successful submit reloads everything by detaching and
 * reattaching the fragment.
 */
package android.a2a.com.bso.view.ui.fragments.login.preferences

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.dialog_change_acc_desc.view.*
import kotlinx.android.synthetic.main.manage_account_fragment.*

import unnamed.AccountsListAdapter
import unnamed.BilingualText
import unnamed.ManageAccountVM

class ManageAccountsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var manageAccountVM: ManageAccountVM
    /**
     * Holds the list from the latest profile load; each hasChanges call compares against it to
     * decide the icon's visibility.
     */
    private var accounts: ArrayList<Account> = arrayListOf()
    private lateinit var accountsAdapter: AccountsListAdapter
    /**
     * Lives in the host activity's layout, not this fragment's view.
     */
    private lateinit var ivIcon: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // Created here, before the view exists, so observeAccounts can use it in onViewCreated.
        manageAccountVM = ViewModelProviders.of(this).get(ManageAccountVM::class.java)
        return inflater.inflate(R.layout.manage_account_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observeAccounts, because the observer calls accountsAdapter.setAccounts
        // on the lateinit adapter.
        setupAccountsList()
        observeAccounts()
        // activity!! throws if the fragment is not attached.
        ivIcon = activity!!.findViewById(R.id.iv_end_home)
        ivIcon.setOnClickListener(this)
        ivIcon.visibility = View.INVISIBLE
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupAccountsList() {
        accountsAdapter = AccountsListAdapter(this)
        accounts_lst.layoutManager = LinearLayoutManager(context)
        accounts_lst.adapter = accountsAdapter
    }

    fun observeAccounts() {
        // Both observer branches dismiss the progress, so a null delivery also clears it.
        showProgress()
        manageAccountVM.loadProfile().observe(
            this,
            Observer { accountListWrapper ->
                Log.d("alexandra", accountListWrapper?.accounts.toString())
                if (accountListWrapper != null) {
                    dismissProgress()
                    accounts = accountListWrapper.accounts
                    accountsAdapter.setAccounts(accounts)
                } else {
                    dismissProgress()
                }
            })
    }

    fun showEditAccountDialog(account: Account, position: Int, type: String) {
        val dialog = AlertDialog.Builder(context).create()
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_change_acc_desc, null)
        val nickname = view.findViewById<EditText>(R.id.edit_nicname_etxt)
        // The checked state is set before the listener is attached, so this initial value is not
        // written back into the account.
        view.update_account_toggle.isChecked = account.enabled
        // Toggle changes go into the account at once, so they are kept even when the dialog is
        // cancelled.
        view.update_account_toggle.setOnCheckedChangeListener(AccountCheckedListener(account))

        nickname.setText(account.getNickName())
        val buttonpos = view.findViewById<View>(R.id.save) as Button
        applyThemeButton(buttonpos, context!!)
        (view.findViewById<View>(R.id.save) as Button).setOnClickListener {
            // The nickname is written only on save; updateAccount then refreshes the adapter's
            // entry at position.
            account.setNickName(nickname.text.toString());
            accountsAdapter.updateAccount(account, position)
            if (accountsAdapter.hasChanges(accounts)) ivIcon.visibility = View.VISIBLE else ivIcon.visibility = View.INVISIBLE
            dialog.dismiss()
        }
        (view.findViewById<View>(R.id.cancel) as Button).setOnClickListener {
            // Cancel also rechecks, since the toggle may already have changed the account.
            if (accountsAdapter.hasChanges(accounts)) ivIcon.visibility = View.VISIBLE else ivIcon.visibility = View.INVISIBLE
            dialog.dismiss()
        }

        dialog.setView(view)
        dialog.show()

    }

    fun updateAccounts() {
        showProgress()
        // The !! throws if the adapter returns null instead of an edited list.
        manageAccountVM.submitAccounts(accountsAdapter.getEditedAccounts()!!).observe(
            this,
            Observer { submitResponse ->
                if (submitResponse != null) {
                    // Error code 0 is treated as success, and the success dialog's action rebuilds
                    // the screen.
                    if (submitResponse.data?.header?.result
                            ?.errorCode == 0
                    ) {
                        dismissProgress()
                        showOkCancelDialog(
                            getString(R.string.success),
                            getString(R.string.close),
                            BilingualText.format(
                                submitResponse.data!!.header.result.aDesc,
                                submitResponse.data!!.header.result.eDesc
                            ),
                            {
                                // Detaching and reattaching runs onCreateView and onViewCreated
                                // again, which sets up a new adapter and reloads the profile.
                                accounts = arrayListOf()
                                // Detach and re-attach to rebuild the view
                                val transaction = fragmentManager!!.beginTransaction()
                                transaction.detach(this@ManageAccountsFragment)
                                transaction.attach(this@ManageAccountsFragment)
                                transaction.commit()
                            })
                    } else if (submitResponse.data?.header?.result
                            ?.errorCode == 16
                    ) {
                        // Error code 16 only dismisses the progress, without showing a dialog.
                        dismissProgress()
                    } else if (submitResponse.data?.header?.result == null) {
                        // A missing result also only dismisses the progress.
                        dismissProgress()
                    } else {
                        // Any other code shows the server's bilingual description in a failure
                        // dialog whose action does nothing.
                        dismissProgress()
                        showOkCancelDialog(
                            getString(R.string.failed),
                            getString(R.string.close),
                            BilingualText.format(
                                submitResponse.data!!.header.result.aDesc,
                                submitResponse.data!!.header.result.eDesc
                            ),
                            {})
                    }
                } else dismissProgress()

            })
    }

    override fun onClick(view: View?) {
        // view!! throws on a null view; ids other than iv_end_home are ignored.
        when (view!!.id) {
            R.id.iv_end_home -> {
                updateAccounts()
            }
        }
    }
}
