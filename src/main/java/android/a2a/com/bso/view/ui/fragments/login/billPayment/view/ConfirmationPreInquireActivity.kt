/*
 * Shows a confirmation screen for a bill inquiry before payment. onCreate reads the inquiry
 * result, the chosen service provider, category, biller and denomination, the prepaid flag and the
 * reference number from the launching Intent, then builds a horizontal account carousel and starts
 * loading accounts from the view model. Both the loaded accounts and carousel swipes set
 * selectedAccountIndex and re-render the fields through updateBillDetails, which pairs the first
 * bill's amounts with the selected account's currency. Tapping pay submits the payment and, unless
 * error code -2 comes back, parses an OTP response and hands everything to OTPPaymentActivity.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Accounts
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.BillerSrvType
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryEnumResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Denominations
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.OTPResponse
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.ServiceProviderResponse
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot

import kotlinx.android.synthetic.main.activity_pre_inquire_confirmation.*

import unnamed.AccountAdapter
import unnamed.BilingualText
import unnamed.AccountListWrapper
import unnamed.BillPaymentViewModel2
import unnamed.DialogHelper
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.google.gson.Gson

class ConfirmationPreInquireActivity : BaseActivity() {

    lateinit var billPaymentHomeVM: BillPaymentViewModel2
    private var accounts: ArrayList<Account> = arrayListOf()
    var inquireResponse: InquireResponse? = null
    private lateinit var selectedServiceProvider: ServiceProviderResponse
    private var selectedBiller: BillerSrvType? = null
    private lateinit var selectedCategory: CategoryEnumResponse
    private var selectedDenominations: Denominations? = null
    private var referenceNumber: String = ""
    var prepaid = false
    private lateinit var accountsAdapter: AccountAdapter
    /**
     * Stays empty unless set from outside this class; on pay an empty value is replaced by the
     * first bill's dueAmount.
     */
    var paidAmount: String = ""
    /**
     * -1 means no account yet; updateBillDetails and the pay button both check it against
     * accounts.indices, so nothing account-dependent runs before accounts load.
     */
    private var selectedAccountIndex = -1

    private fun observeAccounts() {
        showProgress()
        // A null wrapper only hides the progress indicator, leaving the list empty and the index
        // at -1, so paying stays blocked.
        billPaymentHomeVM.fetchIntFund().observe(this,
                Observer<AccountListWrapper> {
                    when (it) {
                        null -> {
                            dismissProgress()
                        }
                        else -> {
                            dismissProgress()
                            accounts = it.accounts
                            accountsAdapter.setAccounts(accounts)
                            // With an empty account list, index 0 lies outside accounts.indices,
                            // so the amount fields stay blank and the pay button does nothing.
                            selectedAccountIndex = 0
                            updateBillDetails()
                        }
                    }
                }

        )
    }

    private fun setupAccountsRecycler() {
        accountsAdapter = AccountAdapter()
        accRV.setOrientation(DSVOrientation.HORIZONTAL)
        accRV.adapter = accountsAdapter
        // Items shrink to 90% away from the centre and grow to full size at it, pivoting on their
        // bottom centre.
        accRV.setItemTransformer(
                ScaleTransformer.Builder()
                        .setMaxScale(1.0f)
                        .setMinScale(0.9f)
                        .setPivotX(Pivot.X.CENTER)
                        .setPivotY(Pivot.Y.BOTTOM)
                        .build()
        )
    }

    private fun setupAccountSelectionListener() {
        accRV.addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // The carousel's centred position becomes the paying account, and the currency
                // shown beside the amounts follows it.
                selectedAccountIndex = position
                updateBillDetails()
            }
        })
    }

    private fun updateBillDetails() {
        // Only bills[0] is shown, and only when a bill exists and the index is valid; e.g. lower
        // 5, upper 100 and currency USD render "5 - 100 USD".
        if (!inquireResponse?.bill?.bills.isNullOrEmpty() && selectedAccountIndex in accounts.indices) {
            etMinMax.text = "${inquireResponse?.bill?.bills!![0].lower} - ${inquireResponse?.bill?.bills!![0].upper} ${accounts[selectedAccountIndex].currencyISOCode}"
            etCommission.text = "${inquireResponse?.bill?.bills!![0].feesAmt} ${accounts[selectedAccountIndex].currencyISOCode!!}"
            etTotalAmount.text = "${inquireResponse?.bill?.bills!![0].dueAmount} ${accounts[selectedAccountIndex].currencyISOCode!!}"
        }
        // These descriptive fields are filled on every call, even when the amount fields above are
        // skipped.
        editext_cat.text =  BilingualText.format(selectedServiceProvider.aDesc, selectedServiceProvider.eDesc)
        etBillName.text = BilingualText.format(selectedCategory.aDesc, selectedCategory.eDesc)
        etServiceType.text = BilingualText.format(selectedBiller?.aDesc, selectedBiller?.eDesc)
        etReferanceNumber.text = inquireResponse?.bill?.billingNo
        etBillerNumber.text = referenceNumber
        // The denomination row is visible only for prepaid bills and is hidden otherwise.
        if (prepaid) {
            DenominationTypeCL.visibility = View.VISIBLE
            etDenominationType.text =
                    BilingualText.format(selectedDenominations?.aDesc, selectedDenominations?.eDesc)
        }
        else {
            DenominationTypeCL.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_inquire_confirmation)
        billPaymentHomeVM = ViewModelProviders.of(this)[BillPaymentViewModel2::class.java]
        inquireResponse = intent.getParcelableExtra("DATA_PAYLOAD")
        // The "service" and "cat" extras, the extras bundle and the "refNo" string are forced
        // non-null, so a launch without them throws here; the payload, biller and denomination may
        // be null.
        selectedServiceProvider = intent.getParcelableExtra("service")!!
        selectedBiller = intent.getParcelableExtra("biller")
        selectedCategory = intent.getParcelableExtra("cat")!!
        selectedDenominations = intent.getParcelableExtra("deno")
        prepaid = intent.extras!!.getBoolean("prepaid")
        referenceNumber = intent.extras!!.getString("refNo")!!
        // The adapter must exist before observeAccounts runs, because its observer calls
        // accountsAdapter.setAccounts.
        setupAccountsRecycler()
        setupAccountSelectionListener()
        observeAccounts()

        btnPay.setOnClickListener {
            // Taps are ignored until a valid account is selected and the inquiry holds at least
            // one bill.
            if (selectedAccountIndex !in accounts.indices || inquireResponse?.bill?.bills.isNullOrEmpty()) return@setOnClickListener
            val account =
                    Accounts(accounts[selectedAccountIndex].accountNumber!!, accounts[selectedAccountIndex].currencyISOCode!!, "", "", "", "", "", "", "")
            // Without an entered amount, the bill's total amount is paid
            if (paidAmount.isEmpty()) {
                paidAmount = inquireResponse!!.bill!!.bills!![0].dueAmount!!
            }
            billPaymentHomeVM.submitPayment(inquireResponse!!, paidAmount, account).observe(this, Observer {

                // Error code -2 shows the bilingual error and keeps the user on this screen; any
                // other code is treated as success.
                if (it.apiResponse?.header?.result?.errorCode == -2) {

                    DialogHelper.create(this).showErrorDialog(
                            BilingualText.format(
                                    it.apiResponse?.header?.result?.aDesc,
                                    it.apiResponse?.header?.result?.eDesc
                            )
                    )
                } else {
                    // The body is forced non-null here, so a success result without a body throws.
                    val response: OTPResponse =
                            Gson().fromJson(
                                    it.apiResponse?.body!!,
                                    OTPResponse::class.java
                            )

                    // The OTP screen gets the account, inquiry, amount, parsed OTP data, category
                    // code and full bill list under these keys.
                    startActivity(Intent(this, OTPPaymentActivity::class.java).apply {
                        putExtra("account", account)
                        putExtra("inquierData", inquireResponse)
                        putExtra("paidamt", paidAmount)
                        putExtra("auth", response)
                        putExtra("billerCode", selectedCategory.code)
                        putParcelableArrayListExtra("billeList", inquireResponse!!.bill!!.bills)
                        putExtra("SEP_Desc", "")
                    })
                    // RESULT_OK tells the caller that the payment moved on to OTP, and finish
                    // keeps back navigation from returning to this confirmation.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        }
    }
}
