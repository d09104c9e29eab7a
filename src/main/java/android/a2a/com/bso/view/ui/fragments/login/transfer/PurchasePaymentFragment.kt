/*
 * Lets the user choose a source account from a horizontal carousel, enter an amount, and pass the
 * payment details on to PurchaseConfirmationActivity. onCreate binds the pay button, builds the
 * carousel adapter, starts the account load, attaches the carousel listener and reads the merchant
 * and destination values from the launching intent. The account load fills the accounts list and
 * the adapter. The carousel listener sets the selected account and the currency label from that
 * list. The pay button validates the amount against the selected account and forwards everything,
 * or shows a popup leading back to the dashboard when no accounts come back.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.login.MainDashboard
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot

import kotlinx.android.synthetic.main.fragment_purchase_payment_transfer.*

import unnamed.AccountAdapter
import unnamed.AccountInfoViewModel
import unnamed.AccountListWrapper
import unnamed.ClickGate
import unnamed.DialogHelper
import unnamed.HistoryViewModel
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer
import unnamed.ClickBinder

class PurchasePaymentFragment : BaseActivity(), View.OnClickListener {


    /**
     * Set only by the carousel listener, so the pay button checks isInitialized before using it.
     */
    private lateinit var accountsFromSelected: Account
    private lateinit var accountListVM: AccountInfoViewModel

    private lateinit var accountsAdapter: AccountAdapter
    /**
     * Indexed by carousel position, so it must hold the same list the adapter shows; both are
     * replaced together in loadAccounts.
     */
    private var accounts = arrayListOf<Account>()
    /**
     * These three are read from the launching intent at the end of onCreate, defaulting to empty,
     * and forwarded under the same extra keys.
     */
    var accountTo = ""
    var merchantNameAr = ""
    var merchantNameEn = ""

    override fun onClick(v: View?) = Unit

    private val lifecycleHelper = ClickGate()

    private var selectedIndex:Int=0

    private fun setupScroller() {
        // Keeps the selected index, the adapter's highlight and the currency label in step with
        // the centred item; accounts[position] relies on the position being inside the current
        // list.
        rvfrom.addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                selectedIndex = position
                accountsAdapter.setSelectedPosition(position)

                accountsFromSelected = accounts[position]
                txvcurrency.text = accountsFromSelected.currencyISOCode

            }
        })
    }


    /**
     * Progress is dismissed on every emission, including null. A null or empty account list shows
     * the subscription popup instead of touching the adapter.
     */
    private fun loadAccounts() {
        showProgress()

        accountListVM.loadAccountInfo("ExtFund")
            .observe(this, Observer<AccountListWrapper> {

                if (it == null) {
                    dismissProgress()
                } else {
                    dismissProgress()

                    if (it.accounts == null || it.accounts.size == 0) {
                        showSubscribedPopup()
                    } else {
                        accounts = it.accounts
                        accountsAdapter.setAccounts(accounts)

                    }
                }
            })

    }
        private fun setupAdapter() {
            this.accountsAdapter = AccountAdapter()

            rvfrom.setOrientation(DSVOrientation.HORIZONTAL)

            rvfrom.adapter = this.accountsAdapter
            // Centred cards draw at full size and side cards shrink to 90%, scaling from the
            // bottom centre.
            rvfrom.setItemTransformer(ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build())
        }
        /**
         * Cancel swaps the home content area for MainDashboard, resets the title to the dashboard
         * one and closes the dialog.
         */
        private fun showSubscribedPopup() {
            val builder = AlertDialog.Builder(this)
            val dialog: AlertDialog = builder.create()
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.popup_message_subscribed, null)
            val btnCancel = dialogLayout.findViewById<Button>(R.id.cancel_button)

            dialog.setView(dialogLayout)

            btnCancel.setOnClickListener {
                val ll = supportFragmentManager.beginTransaction()
                ll.replace(R.id.contentLayout_home, MainDashboard())
                ll.commit()
                val title = getString(R.string.dashboard)
                setHomeTitle(title, false, 0)
                dialog.dismiss()
            }

            dialog.show()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.fragment_purchase_payment_transfer)
            App.getInstance().setActivity(this)
            val title = getString(R.string.purchase_payment)
            setTitleActivity(false, 0, title)


            // Validates the entered amount before moving on to the confirmation screen
            ClickBinder.bind(btnPayment, lifecycleHelper) {

            if(txvpaidAmt.text.isNullOrEmpty())
                {
                    DialogHelper.create(this).showErrorDialog(getString(R.string.amount_is_empty))
                }

            else if (!::accountsFromSelected.isInitialized) {
                    // No account to pay from has been selected yet.
                }
            else if (accountsFromSelected!!.availableBalance =="0") {
                    DialogHelper.create(this).showErrorDialog(getString(R.string.availabel_balancr_is_zero))
                }
                else if (((txvpaidAmt.text.toString().replace(",","")).toDoubleOrNull() ?: 0.0)==0.0 ) {
                    DialogHelper.create(this).showErrorDialog(getString(R.string.amount_must_not_be_0))
                } else if ((txvpaidAmt.text.toString().replace(",",""))?.toDouble()!! > (accountsFromSelected!!.availableBalance.toString().replace(",",""))?.toDouble()!!) {
                    DialogHelper.create(this).showErrorDialog(getString(R.string.amount_more_than_availabel_balance))
                } else {
                showProgress()

                    val intent =
                        Intent(this@PurchasePaymentFragment, PurchaseConfirmationActivity::class.java)


                    // Keys match the ones onCreate reads, so the confirmation screen receives the
                    // same merchant and destination values.
                    intent.putExtra("accto", accountTo)
                    intent.putExtra("mearchantnameAr", merchantNameAr)
                    intent.putExtra("mearchantnameEn", merchantNameEn)
                    intent.putExtra("AccFrom", accountsFromSelected)
                    // The amount is sent as the raw entered text, commas included, not as the
                    // parsed number.
                    intent.putExtra("amount", txvpaidAmt.text.toString())

                    startActivity(intent)
                    // Closing this screen means going back from the confirmation screen does not
                    // return to it.
                    finish()
                }
            }

            val historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
            // Must be assigned before loadAccounts, which calls loadAccountInfo on it;
            // setupAdapter likewise must run first because the load writes into accountsAdapter.
            accountListVM = ViewModelProviders.of(this).get(AccountInfoViewModel::class.java)
            setupAdapter()
            showProgress()
            loadAccounts()
            setupScroller()
            // Read after the button is bound, which is fine because a click can only arrive after
            // onCreate returns.
            accountTo = intent.getStringExtra("accto") ?: ""
            merchantNameAr = intent.getStringExtra("mearchantnameAr") ?: ""
            merchantNameEn = intent.getStringExtra("mearchantnameEn") ?: ""

        }


}
