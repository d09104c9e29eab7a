/*
 * Shows a confirmation list for one batch of transfers and submits the batch when the confirm
 * button is pressed. At creation, initFromIntent reads the intent extras, chooses the Internal
 * (own accounts) or External (beneficiaries) mode, fills the RecyclerView and builds the shared
 * transfers list. onClick removes transfers whose destination is no longer listed, then submits
 * through ConfirmationVM and waits on the returned LiveData. Depending on the response's error
 * code, the screen shows an error dialog, forwards to OTPAfterLoginActivity, opens SummaryActivity
 * or simply finishes. The companion holds a request that must be set from outside before the OTP
 * path runs.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.AccountX
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.activities.preLogin.OTPAfterLoginActivity
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BilingualText
import android.a2a.com.bso.model.BaseResponse
import unnamed.ConfirmationAdapter
import unnamed.DialogHelper
import unnamed.ExternalResponse
import unnamed.InternalConfirmationAdapter
import com.google.gson.Gson
import androidx.lifecycle.Observer
import unnamed.RequestParams2
import unnamed.TransferItem
import unnamed.ConfirmationVM
import unnamed.ViewIds
import androidx.lifecycle.ViewModelProviders
import unnamed.isEmptyText

/**
 * Confirms a bulk transfer, either "Internal" (own accounts) or "External" (beneficiaries),
 * depending on which intent extras arrive. It submits through ConfirmationVM and then forwards
 * to an OTP step or to SummaryActivity.
 */
class ConfirmationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Obtained in onCreate before any click can happen, so both submit methods can rely on it
     * being initialised.
     */
    private lateinit var confirmationVM: ConfirmationVM
    /**
     * Assigned only when the "fromAcc" extra is present, so only the Internal path may read it.
     */
    lateinit var fromAcc: Account
    private var toAccounts: ArrayList<Account>? = arrayListOf()
    private var amounts = arrayListOf<String>()
    private var currencyCode = ""
    private var date = ""
    private var recurring = ""
    private var transactionType = ""
    private var count = ""
    private var period = ""
    private lateinit var externalConfirmationAdapter: ConfirmationAdapter
    private lateinit var fromAccEx: Account
    private var toBeneficiaries: ArrayList<Beneficiary>? = arrayListOf()
    private var trusted = false
    private var currencyCodeEx = ""
    private var amountsEx = arrayListOf<String>()
    private var dateEx = ""
    private var recurringEx = ""
    private lateinit var json: String
    /**
     * Shared by both modes. initFromIntent fills it by index, and onClick trims it before
     * submission.
     */
    private var transfers = arrayListOf<TransferItem>()
    private var reason = ""
    private var countEx = ""
    private var periodEx = ""
    /**
     * Per-account results from the internal submission, forwarded to SummaryActivity under
     * "srvMsg".
     */
    private var serverMessages = arrayListOf<AccountX>()
    /**
     * Per-account results from the external submission, forwarded under "srvMsgEx", possibly after
     * error stamping.
     */
    private var serverMessagesEx = arrayListOf<AccountX>()

    /**
     * Used when onClick finds an empty destination list, so the button is restyled instead of
     * submitting.
     */
    fun styleInactiveButton(){
        val btn = findViewById<Button>(ViewIds.btn_confirmation)
        BilingualText.styleButton(btn, this, enabled = false, background = R.drawable.shape_button_rounded_gray, textColor = R.color.inactive_gray)
    }

    /**
     * Routes the single external response by header error code. A null response shows a generic
     * error. Code -2 keeps the whole response as JSON for the OTP screen. Code 999 shows the
     * server's description. Every other code parses the data into per-account rows and opens the
     * summary.
     */
    private fun submitExternalTransfer() {
        showProgress()
        confirmationVM.submitBulkTransfer(true,periodEx, countEx, dateEx, transfers, reason).observe(this,
            Observer<BaseResponse> {
                if (it == null) {
                    dismissProgress()
                    DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong))
                } else {
                    dismissProgress()
                    if (it.response!!.header.result.errorCode == -2) {
                        // The JSON must be stored before openOtpActivity reads it, because this is
                        // the only place it gets assigned.
                        json = Gson().toJson(it)
                        openOtpActivity()
                    } else if (it.response!!.header.result.errorCode == 999) {
                        dismissProgress()
                        // Shows eDesc, or aDesc when eDesc is empty according to isEmptyText.
                        DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(it.response!!.header.result.eDesc.isEmptyText(it.response!!.header.result.aDesc))
                    } else {
                        val externalResponse: ExternalResponse = Gson().fromJson(it.response?.data, ExternalResponse::class.java)
                        val accounts = externalResponse.accounts
                        if (!accounts.isNullOrEmpty()) {
                            // If no rows come back, the screen finishes with RESULT_OK and never
                            // opens the summary.
                            serverMessagesEx = accounts as ArrayList<AccountX>
                        }else {
                            setResult(RESULT_OK)
                            finish()
                            return@Observer
                        }
                        // For code 5085, each row without a result or with a nonzero errorCode
                        // takes the header result. For example, rows with codes 0, 12 and null
                        // keep 0 and replace the other two.
                        if (it.response!!.header.result.errorCode == 5085){
                            serverMessagesEx.forEachIndexed { i, account ->
                                if (account.result == null || account.result!!.errorCode != 0){
                                    serverMessagesEx[i].result = it.response!!.header.result
                                }
                            }
                        }
                        openSummaryExternal()
                    }
                    dismissProgress()
                }
            })
    }

    /**
     * Both blocks run independently. If both extras are present, the External block runs second,
     * so transactionType ends as "External" and its adapter replaces the internal one.
     */
    private fun initFromIntent() {
        if (intent.hasExtra("fromAcc")) {
            fromAcc = intent.getParcelableExtra("fromAcc") as Account
            toAccounts = intent.getParcelableArrayListExtra("toAcc")
            amounts = intent.getStringArrayListExtra("amount")
            currencyCode = intent.getStringExtra("currencyISOCode")
            date = intent.getStringExtra("date")
            recurring = intent.getStringExtra("recurring")
            count = intent.getStringExtra("count")
            period = intent.getStringExtra("Period")
            transactionType = "Internal"
            setupInternalAdapter()
            // Pairs destinations and amounts by position. For example, accounts A and B with
            // amounts "10" and "20" give A←10 and B←20. The amounts list must be at least as long
            // as toAccounts, or the index lookup throws.
            for (i in toAccounts!!.indices){
                val transferItem = TransferItem(fromAcc.accountNumber!!,toAccounts!![i].accountNumber!!,amounts[i],fromAcc.currencyCode!!,toAccounts!![i].currencyCode!!,false)
                transfers.add(i,transferItem)
            }
        }

        if (intent.hasExtra("fromAccEx")) {
            fromAccEx = intent.getParcelableExtra("fromAccEx") as Account
            toBeneficiaries =
                intent.getParcelableArrayListExtra("toAccEx")
            amountsEx = intent.getStringArrayListExtra("amountEx")
            // Reads the same "currencyISOCode" key as the Internal block, and "Period" is shared
            // as well.
            currencyCodeEx = intent.getStringExtra("currencyISOCode")
            dateEx = intent.getStringExtra("dateEx")
            recurringEx = intent.getStringExtra("recurringEx")
            countEx = intent.getStringExtra("countEx")
            reason = intent.getStringExtra("reason")
            trusted = intent.getBooleanExtra("Trusted",false)
            periodEx = intent.getStringExtra("Period")
            transactionType = "External"

            setupExternalAdapter()
            // Uses the same index pairing as the Internal loop, but with beneficiary accNo and
            // curr. It also passes the trusted flag into each item.
            for (i in toBeneficiaries!!.indices){
                val transferItem = TransferItem(fromAccEx.accountNumber!!,toBeneficiaries!![i].accNo!!,amountsEx[i],fromAccEx.currencyCode!!,toBeneficiaries!![i].curr!!,trusted)
                transfers.add(i,transferItem)
            }
        }
    }

    private fun setButtonListener() {
        findViewById<Button>(ViewIds.btn_confirmation).setOnClickListener(this)
    }

    /**
     * The adapter gets the same toAccounts list that onClick later filters against, and an empty
     * server-message list in "confirm" mode.
     */
    private fun setupInternalAdapter() {
        val adapter =
            InternalConfirmationAdapter(
                fromAcc,
                toAccounts!!,
                amounts,
                currencyCode,
                date,recurring, arrayListOf<AccountX>(),"confirm")
        findViewById<RecyclerView>(ViewIds.rv_confirmation).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rv_confirmation).adapter = adapter
    }

    /**
     * Mirrors setupInternalAdapter for beneficiaries. The adapter is also kept in a field.
     */
    private fun setupExternalAdapter() {
        externalConfirmationAdapter =
            ConfirmationAdapter(
                fromAccEx,
                toBeneficiaries!!,
                amountsEx,
                currencyCodeEx,
                dateEx,
                recurringEx , arrayListOf<AccountX>(),"confirm" )
        findViewById<RecyclerView>(ViewIds.rv_confirmation).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rv_confirmation).adapter = externalConfirmationAdapter

    }

    /**
     * Sends period, count, date and the trimmed transfers. Unlike the external path, there is no
     * OTP branch: only a null response or code 999 stops before the data is parsed.
     */
    private fun submitInternalTransfer() {
        showProgress()
        confirmationVM.fetchAccountStatement(period,count, date,transfers).observe(this,
            Observer<BaseResponse> {

                if (it == null) {
                    dismissProgress()
                    DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong))
                } else {
                    if (it.response!!.header.result.errorCode == 999) {
                        dismissProgress()
                        DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(it.response!!.header.result.eDesc.isEmptyText(it.response!!.header.result.aDesc))
                    } else {
                        dismissProgress()
                        val internalResponse: ExternalResponse = Gson().fromJson(it.response?.data , ExternalResponse::class.java)
                        val accounts = internalResponse.accounts
                        if (!accounts.isNullOrEmpty()) {
                            // An empty or missing accounts list finishes with RESULT_OK instead of
                            // opening the summary.
                            serverMessages = internalResponse.accounts as ArrayList<AccountX>
                        }else {
                            setResult(RESULT_OK)
                            finish()
                            return@Observer
                        }
                        openSummaryInternal()
                    }
                }
            })
    }

    /**
     * Carries only External-mode data, along with the stored response JSON. The static request is
     * serialised with Gson, so if it was never set, Gson writes the text "null".
     */
    private fun openOtpActivity() {
        val intent =
            Intent(this, OTPAfterLoginActivity::class.java)
        intent.putParcelableArrayListExtra("toAccEx", toBeneficiaries)
        intent.putExtra("fromAccEx", fromAccEx)
        intent.putStringArrayListExtra("amountEx", amountsEx)
        intent.putExtra("dateEx", dateEx)
        intent.putExtra("request", Gson().toJson(request))
        intent.putExtra("recurringEx", recurringEx)
        intent.putExtra("BaseResponce", json)
        intent.putExtra("Period", periodEx)
        intent.putExtra("countEx", countEx)
        startActivity(intent)
        // The result is set before finish so the caller receives RESULT_OK while this screen is
        // replaced by the OTP step.
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        Log.d("onBackPressed","ok")
        // The result is set before super, so the caller sees RESULT_OK even when the user backs
        // out without submitting.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // The same View.OnClickListener could serve other views, so the id is checked before
        // acting.
        if (v!!.id == R.id.btn_confirmation) {
            if (transactionType == "Internal") {
                if (toAccounts!!.size != 0) {
                    // rows removed on this screen are not sent
                    transfers.retainAll { t -> toAccounts!!.any { it.accountNumber == t.toAcc } }
                    submitInternalTransfer()
                } else {
                    styleInactiveButton()
                }
            } else {
                // a missing beneficiary list still submits
                if (toBeneficiaries?.size != 0) {
                    // Beneficiaries are matched on accNo against each transfer's toAcc. A null
                    // list becomes empty, which removes every transfer before submission.
                    transfers.retainAll { t -> toBeneficiaries.orEmpty().any { it.accNo == t.toAcc } }
                    submitExternalTransfer()
                } else {
                    styleInactiveButton()
                }
            }
        }
    }



    /**
     * Lives outside any instance, so a value set before this activity starts stays until it is
     * replaced.
     */
    companion object{
        private var request: RequestParams2? = null

        fun setRequest(request: RequestParams2?) {
            this.request = request
        }
    }

    /**
     * The layout must be set before initFromIntent, because that method looks up the RecyclerView.
     * The ViewModel must exist before a click can submit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirmation)
        // Registers this screen on the App singleton.
        App.getInstance().activity = this
        confirmationVM = ViewModelProviders.of(this).get(ConfirmationVM::class.java)
        setTitleActivity(false, 0, getString(R.string.confirmation))
        setButtonListener()
        initFromIntent()
        applyThemeBackground(
            findViewById<ConstraintLayout>(ViewIds.conficl),
            findViewById<View>(ViewIds.divider)
        )
        applyThemeButton(findViewById<Button>(ViewIds.btn_confirmation))
    }

    /**
     * Forwards the server messages together with the original Internal inputs, so SummaryActivity
     * can show each row's outcome.
     */
    private fun openSummaryInternal() {
        val intent = Intent(this, SummaryActivity::class.java)
        intent.putParcelableArrayListExtra("srvMsg", serverMessages)
        intent.putParcelableArrayListExtra("toAcc", toAccounts)
        intent.putExtra("fromAcc", fromAcc)
        intent.putStringArrayListExtra("amount",amounts)
        intent.putExtra("date",date)
        intent.putExtra("count", count)
        intent.putExtra("recurring", recurring)
        intent.putExtra("Period", period)

        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Same as openSummaryInternal but with the "Ex" keys. This path calls finish without setting a
     * result.
     */
    private fun openSummaryExternal() {
        val intent = Intent(this, SummaryActivity::class.java)
        intent.putParcelableArrayListExtra("srvMsgEx",serverMessagesEx)
        intent.putParcelableArrayListExtra("toAccEx", toBeneficiaries)
        intent.putExtra("fromAccEx", fromAccEx)
        intent.putStringArrayListExtra("amountEx", amountsEx)
        intent.putExtra("dateEx", dateEx)
        intent.putExtra("countEx", countEx)
        intent.putExtra("recurringEx", recurringEx)
        intent.putExtra("Period", periodEx)
        startActivity(intent)
        finish()
    }
}
