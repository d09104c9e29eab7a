/*
 * Shows a confirmation screen for a purchase payment, filling its labels from intent extras, and
 * on Pay submits the transfer through ConfirmationVM and routes by the server's result code.
 * onCreate reads the extras into fields and builds one-entry beneficiaries and amounts lists.
 * pay() observes the LiveData that the view model returns. Code -2 stores the response as JSON and
 * hands off to the OTP screen. Code 999 shows an error dialog. Any other result is parsed into
 * per-account results for the summary screen. Both hand-offs set RESULT_OK and finish this
 * activity.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.AccountX
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.activities.login.SummaryPurchaseActivity
import android.a2a.com.bso.view.ui.activities.preLogin.OTPAfterLoginActivity
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import kotlinx.android.synthetic.main.fragment_purchase_payment_confirmation_transfer.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import unnamed.ClickBinder
import unnamed.isEmptyText
import unnamed.ClickGate
import unnamed.ExternalResponse
import androidx.lifecycle.Observer
import unnamed.ConfirmationVM
import unnamed.DialogHelper
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.JsonObject

class PurchaseConfirmationActivity : BaseActivity() {

    /**
     * Destination account number from the "accto" extra; it also becomes the beneficiary's accNo
     * and is compared against the source account in pay().
     */
    var toAccount: String = ""
    var merchantNameAr: String = ""
    var merchantNameEn: String = ""
    var amount: String = ""
    var date: String = ""
    var recurring: String = ""
    var count: String = ""
    var reference: String = ""
    var period: String = ""

    // data to be sent with intent for payment
    private lateinit var beneficiary: Beneficiary
    /**
     * beneficiaries and amounts are parallel lists with exactly one entry each, added together in
     * onCreate, so index 0 of one matches index 0 of the other.
     */
    private var beneficiaries = ArrayList<Beneficiary>()
    private var amounts = ArrayList<String>()
    /**
     * accountsFromSelected and fromAccEx are both read from the same "AccFrom" extra; fromAccEx is
     * read only by the same-account check in pay().
     */
    private lateinit var accountsFromSelected: Account
    private lateinit var fromAccEx: Account

    private lateinit var confirmationVM: ConfirmationVM

    /**
     * Replaced in pay() by the accounts parsed from the response body, just before goToSummary()
     * forwards it as "srvMsgEx".
     */
    private var accountXList = ArrayList<AccountX>()
    /**
     * Assigned only on the -2 path, right before goToOtp(), which reads it; calling goToOtp()
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var json: String

    private val clickGate = ClickGate()

    companion object {
        // Lives in the companion object, so it is shared by every instance and outlives this
        // activity; goToOtp() serializes whatever it holds, and Gson turns null into the string
        // "null".
        var request: JsonObject? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_purchase_payment_confirmation_transfer)
        App.instance.activity = this
        confirmationVM =
            ViewModelProviders.of(this).get(ConfirmationVM::class.java)
        setTitleActivity(false, 0, getString(R.string.confirmation))

        toAccount = intent.getStringExtra("accto") ?: ""
        merchantNameAr = intent.getStringExtra("mearchantnameAr") ?: ""
        merchantNameEn = intent.getStringExtra("mearchantnameEn") ?: ""


        // Locale.ENGLISH keeps the day/month/four-digit-year digits in ASCII whatever the device
        // locale is.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val currentDate = today.format(Date())

        amount = intent.getStringExtra("amount") ?: ""
        accountsFromSelected = intent.getParcelableExtra("AccFrom")

        fromAccEx = intent.getParcelableExtra("AccFrom")

        // from account
        tvFromAccountValue.text = accountsFromSelected.accountNumber

        // to account
        tvToAccountValue.text = toAccount
        // Joins the Arabic and English merchant names with one space, so when both are empty the
        // label shows a single space.
        tvAmountTobeCreditValue.text = merchantNameAr + " " + merchantNameEn

        // equivalent amount
        tvEquivalentAmountValue.text = "$amount " + accountsFromSelected.currencyISOCode

        // current date
        tvExchangeRateValue.text = currentDate

        beneficiary = Beneficiary().apply {
            accNo = toAccount
        }
        beneficiaries.add(beneficiary)
        amounts.add(amount)

        ClickBinder.bind(btnPay, clickGate) {
            showProgress()
            pay()
        }


    }

    /**
     * Forwards the beneficiary list, source account, amounts, schedule fields, serialized request
     * and stored server response to the OTP screen, tagged with "purchase".
     */
    fun goToOtp() {
        val intent = Intent(this, OTPAfterLoginActivity::class.java)

        intent.putParcelableArrayListExtra("toAccEx", beneficiaries as ArrayList<out Parcelable>)
        intent.putExtra("fromAccEx", accountsFromSelected)
        intent.putStringArrayListExtra("amountEx", amounts)
        intent.putExtra("dateEx", date)

        intent.putExtra("request", Gson().toJson(request))
        intent.putExtra("recurringEx", recurring)
        intent.putExtra("BaseResponce", json)
        intent.putExtra("Period", period)
        intent.putExtra("countEx", count)
        intent.putExtra("purchase", "purchase")

        startActivity(intent)
        // RESULT_OK is set before finish() so the caller receives it; finishing removes this
        // screen, so going back from the next screen skips it.
        setResult(RESULT_OK)
        finish()
    }

    /** The per-account results of a purchase the server completed without the OTP step. */
    fun goToSummary() {
        val intent = Intent(this, SummaryPurchaseActivity::class.java)
        intent.putParcelableArrayListExtra("toAccEx", beneficiaries as ArrayList<out Parcelable>)
        intent.putExtra("fromAccEx", accountsFromSelected)
        intent.putStringArrayListExtra("amountEx", amounts)
        intent.putExtra("dateEx", date)
        intent.putExtra("recurringEx", recurring)
        intent.putExtra("Period", period)
        intent.putExtra("countEx", count)
        intent.putParcelableArrayListExtra("srvMsgEx", accountXList)
        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }

    private fun pay() {
        val toAcc = beneficiary.accNo
        val fromAcc = fromAccEx.accountNumber
        // The account numbers are compared as strings; on a match the error dialog appears on
        // AppController's current activity and no request is sent.
        if (toAcc == fromAcc) {
            DialogHelper.create(AppController.getInstance().currentActivity)
                .showErrorDialog(AppController.getInstance().currentActivity?.getString(R.string.same_account))
            return
        }

        // The first argument is the literal true. The returned LiveData is observed with this
        // activity as lifecycle owner, so callbacks arrive only while it is active.
        confirmationVM.transfer(
            true,
            period,
            count,
            date,
            accountsFromSelected,
            reference,
            toAccount,
            amount
        )
            .observe(this, Observer { data ->
                if (data == null) {
                    // error, something went wrong
                    DialogHelper.create(AppController.getInstance().currentActivity)
                        .showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong))
                } else {
                    showProgress()
                    // A null result makes errorCode null, so neither -2 nor 999 matches and
                    // control falls through to the generic branch.
                    if (data.A2AResponse!!.header.result?.errorCode == -2) {

                        // -2: continue with OTP verification
                        json = Gson().toJson(data)
                        goToOtp()

                    } else if (data.A2AResponse!!.header.result?.errorCode == 999) {

                        DialogHelper.create(AppController.getInstance().currentActivity)
                            .showErrorDialog(
                                data.A2AResponse!!.header.result!!.eDesc.isEmptyText(
                                    data.A2AResponse!!.header.result?.aDesc
                                )
                            )


                    } else {
                        // other errors, partial errors.. etc
                        val baseResponse: ExternalResponse = Gson().fromJson(
                            data.A2AResponse?.body,
                            ExternalResponse::class.java
                        )
                        // The check is true for a null list as well as an empty one.
                        // null?.isEmpty() is null, and null != false is true; [] gives true !=
                        // false, also true; only a non-empty list gives false != false, which is
                        // false.
                        if (baseResponse.accounts?.isEmpty() != false) {
                            setResult(RESULT_OK)
                            finish()
                            return@Observer
                        } else {
                            // The cast requires the parsed list to be an ArrayList, because it is
                            // later passed to putParcelableArrayListExtra.
                            accountXList = baseResponse.accounts as ArrayList<AccountX>
                            // 5085: accounts without a successful result get the overall result
                            if (data.A2AResponse!!.header.result?.errorCode == 5085) {

                                // Under code 5085, an account keeps its own result only if that
                                // result has errorCode 0. For example, results (0, 12, null)
                                // become (0, header, header).
                                for ((index, value) in accountXList.withIndex()) {
                                    if (value.result != null && value.result?.errorCode == 0) {

                                    } else {
                                        accountXList[index].result = data.A2AResponse!!.header.result
                                    }

                                }
                            }
                            goToSummary()

                        }
                    }
                    showProgress()
                }
                showProgress()
            })
        showProgress()
    }
}
