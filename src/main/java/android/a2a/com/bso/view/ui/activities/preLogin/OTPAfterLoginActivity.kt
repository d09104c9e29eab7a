/*
 * Verifies a one-time PIN entered after login before a transfer or purchase continues to a summary
 * screen. onCreate reads the transfer details and the server's earlier Authenticate block from
 * intent extras, starts a two-minute countdown, and wires up the pin view and the verify and
 * resend controls. Verify writes the typed PIN into the shared auth object and sends it through
 * AccountViewModel. Resend posts the original request again, copies the returned UTR into that
 * same auth object and restarts the countdown. Each verify result either shows a dialog, finishes
 * the activity, or forwards the accounts and transfer details to SummaryActivity under the
 * External or Quick extra keys.
 */
package android.a2a.com.bso.view.ui.activities.preLogin

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.AccountX
import android.a2a.com.bso.model.responses.Beneficiary
import android.a2a.com.bso.model.responses.TransTemplate
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.activities.login.SummaryActivity
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.view.PinView
import unnamed.BilingualText
import unnamed.AccountViewModel
import android.a2a.com.bso.model.BaseResponse
import unnamed.DialogHelper
import unnamed.ExternalResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import androidx.lifecycle.Observer
import unnamed.ResultCodeChecker
import unnamed.UtilityCacheData
import androidx.lifecycle.ViewModelProviders
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

class OTPAfterLoginActivity : BaseActivity(), View.OnClickListener {
    private lateinit var otpViewModel: AccountViewModel
    private var account: Account? = null
    private lateinit var transTemplate: TransTemplate
    private lateinit var baseResponse: BaseResponse
    /**
     * The Authenticate JSON block taken from the earlier response. Verify adds "PIN" to it and
     * resend adds "UTR", and it is sent as the verify request, so both methods depend on it being
     * set in onCreate first.
     */
    private lateinit var auth: JsonObject
    /**
     * The original request parsed from the "request" extra, resent unchanged on every resend.
     */
    private lateinit var resendObject: JsonObject
    private lateinit var baseResponseJson: String
    /**
     * Replaced by the "toAccEx" extra in the External flow and forwarded as it is, so it may be
     * null when that extra is absent.
     */
    private var beneficiaries: ArrayList<Beneficiary>? = ArrayList()
    /**
     * amounts, date and recurring are filled only in the External flow. In the Quick flow they
     * keep these empty defaults but are still forwarded.
     */
    private var amounts: ArrayList<String> = ArrayList()
    private var date: String = ""
    private var recurring: String = ""
    private var accountsQuick: ArrayList<AccountX> = ArrayList()
    /**
     * Set to "External" or "Quick" by readIntentExtras. Any value other than "External", including
     * the empty default, routes success to startQuickSummary.
     */
    private var flowType: String = ""
    private var count: String = ""
    private var period: String = ""
    /**
     * Holds "purchase" when the caller asked for it; that value swaps the summary screen for an
     * alert dialog in verifyOtp.
     */
    private var purchaseType: String = ""
    /**
     * Filled from the accounts in the verify response body and forwarded to SummaryActivity.
     */
    private var accounts: ArrayList<AccountX> = ArrayList()
    /**
     * Kept in a field so onDestroy can cancel it and resend can start a new one.
     */
    private var countDownTimer: CountDownTimer? = null


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling here stops further onTick and onFinish calls from touching the views of a
        // destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.img_close -> {
                onBackPressed()
            }
            R.id.resend_otp -> {
                resendOtp()
            }
            R.id.verify_button -> {
                hideSoftKeyboard()
            }
        }
    }

    /**
     * Watches the PIN input and styles the verify button as active only when at least 4 characters
     * are typed and the countdown text is non-empty, that is, while the timer runs. For example,
     * "12" gives the gray style, and "1234" while "1 min, 30 sec" shows gives the blue style.
     * onFinish clears the counter, so after expiry the active style is never applied.
     */
    private fun initPinView() {
        findViewById<PinView>(R.id.pinView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length >= 4 && findViewById<TextView>(R.id.token_counter).text != "") {
                    BilingualText.styleButton(findViewById(R.id.verify_button), this@OTPAfterLoginActivity, true, R.drawable.shape_button_rounded_blue, R.color.white)
                    findViewById<Button>(R.id.verify_button).apply {
                        applyThemeButton(this)

                    }

                } else {
                    findViewById<Button>(R.id.verify_button).apply {
                        // The inactive branch sets isEnabled to false explicitly, as well as
                        // applying the gray style.
                        isEnabled = false
                        BilingualText.styleButton(findViewById(R.id.verify_button), this@OTPAfterLoginActivity, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
                    }
                }
            }
        })
    }

    /**
     * Chooses the flow from the extras. "fromAccEx" takes precedence over "toAccQuick". If neither
     * is present, nothing is read. The `as String` casts throw if a listed extra is missing, so
     * callers must supply every key of their flow.
     */
    private fun readIntentExtras() {

        when {
            intent.hasExtra("fromAccEx") -> {
                account = intent.getParcelableExtra("fromAccEx")
                beneficiaries = intent.getParcelableArrayListExtra("toAccEx")
                amounts = intent.getStringArrayListExtra("amountEx") as ArrayList<String>
                date = intent.getStringExtra("dateEx") as String
                recurring = intent.getStringExtra("recurringEx") as String
                count = intent.getStringExtra("countEx") as String
                period = intent.getStringExtra("Period") as String
                this.flowType = "External"
            }
            intent.hasExtra("toAccQuick") -> {
                transTemplate = intent.getParcelableExtra("toAccQuick") as TransTemplate
                count = intent.getStringExtra("countEx") as String
                period = intent.getStringExtra("Period") as String
                accountsQuick.addAll(intent.getParcelableArrayListExtra("srvMsgQuick"))
                this.flowType = "Quick"
            }
        }
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.img_close).setOnClickListener(this)
        findViewById<Button>(R.id.verify_button).setOnClickListener(this)
        findViewById<TextView>(R.id.resend_otp).setOnClickListener(this)
    }

    private fun startCountdown() {
        // Runs for 120000 ms and ticks every 1000 ms. At millisUntilFinished 95000, toMinutes
        // gives 1 and toSeconds gives 95 - 60 = 35, so the counter reads "1 min, 35 sec".
        countDownTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Resend stays disabled for as long as the timer runs.
                findViewById<TextView>(R.id.resend_otp).isEnabled = false

                // Uses the Arabic format when the default locale's display language equals this
                // name written in Arabic; every other locale gets the English format.
                if (Locale.getDefault().displayLanguage == "العربية") {
                    findViewById<TextView>(R.id.token_counter).text = "" + String.format(
                            "%d دقيقة, %d ثانيه",
                            java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - java.util.concurrent.TimeUnit.MINUTES.toSeconds(java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                } else {
                    findViewById<TextView>(R.id.token_counter).text = "" + String.format(
                            "%d min, %d sec",
                            java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - java.util.concurrent.TimeUnit.MINUTES.toSeconds(java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                }
            }

            // On expiry, resend becomes usable again and verify is disabled and grayed. The
            // counter is cleared, which also keeps initPinView from re-activating the button.
            override fun onFinish() {
                findViewById<TextView>(R.id.resend_otp).isClickable = true
                findViewById<Button>(R.id.verify_button).isEnabled = false
                BilingualText.styleButton(findViewById(R.id.verify_button), this@OTPAfterLoginActivity, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
                findViewById<TextView>(R.id.resend_otp).isEnabled = true
                findViewById<TextView>(R.id.token_counter).text = ""

            }
        }.start()

    }

    /**
     * Forwards the External-flow extras, plus the verified accounts under "srvMsgEx". It then
     * finishes, so Back from the summary does not return to this PIN screen.
     */
    private fun startExternalSummary() {
        val intent = Intent(this, SummaryActivity::class.java)
        intent.putParcelableArrayListExtra("srvMsgEx", accounts)
        intent.putParcelableArrayListExtra("toAccEx", beneficiaries)
        intent.putExtra("fromAccEx", account)
        intent.putExtra("amountEx", amounts)
        intent.putExtra("dateEx", date)
        intent.putExtra("recurringEx", recurring)
        intent.putExtra("countEx", count)
        intent.putExtra("Period", period)
        startActivity(intent)
        this@OTPAfterLoginActivity.finish()
    }

    /**
     * Forwards the template under "toAccQuick" and the verified accounts under "srvMsgQuick". The
     * amount, date and recurring keys carry their empty defaults in this flow.
     */
    private fun startQuickSummary() {
        val intent = Intent(this, SummaryActivity::class.java)
        intent.putParcelableArrayListExtra("srvMsgQuick", accounts)
        intent.putExtra("toAccQuick", transTemplate)
        intent.putExtra("amountEx", amounts)
        intent.putExtra("dateEx", date)
        intent.putExtra("recurringEx", recurring)
        intent.putExtra("countEx", count)
        intent.putExtra("Period", period)
        startActivity(intent)
        this@OTPAfterLoginActivity.finish()
    }

    /**
     * Order matters: the layout must be set before any findViewById, and auth and resendObject
     * must be assigned here before any verify or resend tap can use them. The countdown starts as
     * soon as the screen opens.
     */
    @SuppressLint("ResourceType")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getInstance().setActivity(this)
        setContentView(R.layout.otp_after_login_activity)
        otpViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        // The PIN underline colour comes from the same line_colors resource, applied both as a
        // single colour and as a state list.
        findViewById<PinView>(R.id.pinView).setLineColor(ResourcesCompat.getColor(resources, R.drawable.line_colors, this.theme))
        findViewById<PinView>(R.id.pinView).lineColor = ResourcesCompat.getColorStateList(resources, R.drawable.line_colors, this.theme)
        // The hint with the masked number is shown only when the profile has a non-empty mobile
        // number. custProfile must be non-null here.
        if (UtilityCacheData.userInfo.custProfile!!.mobileNumber != "") {
            findViewById<TextView>(R.id.textView2).text = "${resources.getString(R.string.otp_hint_edit)} ${UtilityCacheData.userInfo.custProfile!!.mobileNumberMasked}"
        }
        // Falls back to an empty string, so comparisons with "purchase" never meet null.
        purchaseType = intent.getStringExtra("purchase") ?: ""
        startCountdown()
        setClickListeners()
        val purchaseType = intent.getStringExtra("purchase")
        readIntentExtras()

        findViewById<ImageView>(R.id.img_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // The extra key is spelled "BaseResponce"; a sender must use exactly this spelling.
        baseResponseJson = intent.getStringExtra("BaseResponce")


        Gson().fromJson(intent.getStringExtra("request"), JsonElement::class.java).asJsonObject?.let {
            this.resendObject = it
        }

        this.baseResponse =
                Gson().fromJson(baseResponseJson, BaseResponse::class.java)
        // The cast throws if the stored response body has no "Authenticate" object, so that block
        // is a precondition of this screen.
        this.auth = this.baseResponse.A2AResponse?.body?.get("Authenticate") as JsonObject


        findViewById<Button>(R.id.verify_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // JsonObject.addProperty replaces an existing "PIN", so each press sends only the
                // latest typed value.
                this@OTPAfterLoginActivity.auth.addProperty("PIN", findViewById<PinView>(R.id.pinView).text.toString())
                showProgress()
                verifyOtp()
                hideSoftKeyboard()
            }
        })

        findViewById<TextView>(R.id.resend_otp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Verify is disabled before the resend request, so the old PIN cannot be submitted
                // while a new one is requested.
                findViewById<Button>(R.id.verify_button).isEnabled = false
                resendOtp()
            }
        })

        initPinView()
        val layout = findViewById<ConstraintLayout>(R.id.potpa)
        hideKeyboard(layout)

    }

    /**
     * Sends auth with the PIN and UTR, then branches on the header error code. A null response or
     * one without A2AResponse shows the connectivity message through AppController's current
     * activity and stops there.
     */
    private fun verifyOtp() {

        this.showProgress()
        showProgress()
        otpViewModel.fetchStatements(this.auth).observe(this, object : Observer<BaseResponse> {
            override fun onChanged(t: BaseResponse?) {
                if (t == null) {
                    DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.check_internet))
                    dismissProgress()
                    return
                } else if (t.A2AResponse == null) {
                    DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.check_internet))
                    dismissProgress()
                    return
                }
                val errorCode = t.A2AResponse?.header?.result?.errorCode
                when {
                    // Code 16 shows the server's bilingual message and keeps the user on this
                    // screen; progress is dismissed at the end of onChanged.
                    errorCode == 16 -> {
                        DialogHelper.create(this@OTPAfterLoginActivity).showErrorDialog(BilingualText.format(t.A2AResponse!!.header.result.aDesc, t.A2AResponse!!.header.result.eDesc))

                    }
                    // Success is decided by ResultCodeChecker. The body is parsed as
                    // ExternalResponse, and an empty or missing accounts list just finishes the
                    // activity.
                    errorCode?.let { ResultCodeChecker.getInstance().isSuccess(it) }!! -> {
                        val externalResponse = Gson().fromJson(t.A2AResponse?.body, ExternalResponse::class.java)
                        if (externalResponse.accounts != null && !externalResponse.accounts!!.isEmpty()) {
                            accounts = externalResponse.accounts as ArrayList<AccountX>

                            // For header code 5085, each account whose own result is missing or
                            // non-zero takes the header result. For example, account results [0,
                            // null, 3] leave the first unchanged and give the other two the header
                            // result.
                            if (t.A2AResponse!!.header.result.errorCode == 5085) {

                                for (i in accounts.withIndex()) {

                                    if (i.value.result == null || i.value.result!!.errorCode != 0) {
                                        accounts[i.index].result = t.A2AResponse!!.header.result
                                    }
                                }
                            }
                            // A purchase ends with a success alert bound to this activity; any
                            // other flow goes to the summary matching flowType.
                            if (purchaseType == "purchase") {
                                DialogHelper.create(this@OTPAfterLoginActivity).showSuccessAlert(BilingualText.format(t.A2AResponse?.header?.result?.aDesc, t.A2AResponse?.header?.result?.eDesc), this@OTPAfterLoginActivity)

                            } else {
                                if (flowType != "External") {
                                    startQuickSummary()
                                } else {
                                    startExternalSummary()
                                }
                            }
                        } else {
                            finish()
                            return
                        }
                    }
                    // Code -2 takes no action beyond the final dismissProgress.
                    errorCode == -2 -> {
                    }
                    errorCode == 999 -> {
                        dismissProgress()
                        DialogHelper.create(this@OTPAfterLoginActivity).showErrorDialog(BilingualText.format(t.A2AResponse!!.header.result.aDesc, t.A2AResponse!!.header.result.eDesc))
                    }
                    errorCode == 5044 -> {
                        DialogHelper.create(this@OTPAfterLoginActivity).showErrorDialog(BilingualText.format(t.A2AResponse!!.header.result.aDesc, t.A2AResponse!!.header.result.eDesc))
                    }
                    else -> {
                        dismissProgress()
                        val externalResponse = Gson().fromJson(t.A2AResponse?.body, ExternalResponse::class.java)
                        // The safe cast falls back to an empty list when the parsed accounts are
                        // not an ArrayList.
                        accounts = externalResponse.accounts as? ArrayList<AccountX> ?: ArrayList()
                        if (externalResponse.accounts != null && !externalResponse.accounts!!.isEmpty()) {
                            if (t.A2AResponse!!.header.result.errorCode == 5085) {

                                for (i in accounts.withIndex()) {

                                    if (i.value.result == null || i.value.result!!.errorCode != 0) {
                                        accounts[i.index].result = t.A2AResponse!!.header.result
                                    }
                                }
                            }

                            if (purchaseType == "purchase") {
                                DialogHelper.create(this@OTPAfterLoginActivity).showErrorAndFinish(BilingualText.format(t.A2AResponse?.header?.result?.aDesc, t.A2AResponse?.header?.result?.eDesc), this@OTPAfterLoginActivity)

                            } else {
                                if (flowType != "External") {
                                    startQuickSummary()
                                } else {
                                    startExternalSummary()
                                }
                            }
                        } else {
                            finish()
                            return
                        }
                    }
                }
                // Reached by every branch that did not return early, so progress is dismissed
                // after 16, -2 and 5044 too.
                dismissProgress()
            }
        })
    }

    /**
     * Resends the stored request. Codes 0 and -2 both count as a new PIN issued: resend is
     * disabled, the new UTR is copied into auth and the countdown restarts. Any other code shows
     * the server message.
     */
    private fun resendOtp() {
        this.showProgress()

        otpViewModel.fetchData(this.resendObject).observe(this, object : Observer<BaseResponse> {
            override fun onChanged(t: BaseResponse?) {
                val errorCode = t!!.A2AResponse?.header?.result?.errorCode
                when {
                    errorCode == 0 -> {
                        findViewById<TextView>(R.id.resend_otp).isEnabled = false
                        findViewById<Button>(R.id.verify_button).isEnabled = false
                        BilingualText.styleButton(findViewById(R.id.verify_button), this@OTPAfterLoginActivity, true, R.drawable.shape_button_rounded_blue, R.color.white)
                        applyThemeButton(findViewById<Button>(R.id.verify_button))

                        // The `!!` means a success without an Authenticate UTR in the body throws.
                        // The new UTR overwrites the previous one, so the next verify pairs the
                        // PIN with the latest UTR.
                        auth.addProperty("UTR", t.A2AResponse?.body?.getAsJsonObject("Authenticate")?.get("UTR")?.asString!!)
                        startCountdown()
                    }
                    errorCode == -2 -> {
                        findViewById<TextView>(R.id.resend_otp).isEnabled = false
                        findViewById<Button>(R.id.verify_button).isEnabled = false
                        BilingualText.styleButton(findViewById(R.id.verify_button), this@OTPAfterLoginActivity, true, R.drawable.shape_button_rounded_blue, R.color.white)

                        applyThemeButton(findViewById<Button>(R.id.verify_button))
                        auth.addProperty("UTR", t.A2AResponse?.body?.getAsJsonObject("Authenticate")?.get("UTR")?.asString!!)
                        startCountdown()
                    }
                    else -> {
                        DialogHelper.create(this@OTPAfterLoginActivity).showErrorDialog(BilingualText.format(t.A2AResponse!!.header.result.aDesc, t.A2AResponse!!.header.result.eDesc))
                    }
                }
                dismissProgress()
            }
        })
    }
}
