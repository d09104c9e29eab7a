/*
 * Shows a four-digit PIN screen that checks a one-time code for either login or password recovery,
 * chosen from the extras on the launching intent. onCreate starts a two-minute countdown, reads
 * the extras into requestJson and flowType, and wires the three buttons. Pressing verify adds the
 * typed PIN to requestJson and sends it through AccountViewModel; success opens the home screen or
 * the password change screen. Resend repeats the login call, stores the new UTR in requestJson and
 * restarts the countdown. remainingMillis links the timer to the PIN watcher, which treats 0 as an
 * expired code.
 */
package android.a2a.com.bso.view.ui.activities.preLogin

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.chaos.view.PinView
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.otp_activity.*
import android.a2a.com.bso.model.BaseResponse
import unnamed.BilingualText
import unnamed.DialogHelper
import unnamed.AccountViewModel
import androidx.core.content.res.ResourcesCompat
import unnamed.ResultCodeChecker
import unnamed.UserInfo
import unnamed.UtilityCacheData

class OTPActivity : BaseActivity(), View.OnClickListener {
    /**
     * Milliseconds left on the countdown; each tick updates it, and it is set back to 0 when a
     * countdown starts and when it finishes.
     */
    var remainingMillis: Long = 0
    /**
     * The Authenticate object taken from the earlier response; submitOtp adds PIN to it and
     * resendOtp replaces its UTR before it is sent again.
     */
    private var requestJson = JsonObject()
    /**
     * Set by readIntentExtras to "login" or "forgot"; with any other value submitOtp and resendOtp
     * do nothing.
     */
    private var flowType: String = ""
    private var phoneNumber: String = ""
    lateinit var otpVM: AccountViewModel
    /**
     * Kept so that startCountdown and onDestroy can cancel the timer that is running.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun onResume() {
        super.onResume()
        addPinWatcher()
    }

    /**
     * Each text change checks the length: fewer than four characters disables verify and turns it
     * grey; four or more turns it blue only while the countdown has time left.
     */
    private fun addPinWatcher() {
        pinView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length < 4) {
                    verify_button.isEnabled = false
                    BilingualText.styleButton(verify_button, this@OTPActivity, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
                } else {
                    // The code can only be submitted while it has not expired.
                    if (remainingMillis != 0L) {
                        BilingualText.styleButton(verify_button,this@OTPActivity, true, R.drawable.shape_button_rounded_blue, R.color.white)
                        applyThemeButton(verify_button)
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun submitOtp() {
        // In login, an empty requestJson means the launching response had no Authenticate object,
        // so an error dialog is shown instead of a request being sent.
        if (flowType == "login") {
            if (requestJson.size() != 0) {
                requestJson.addProperty("PIN", pinView.text.toString())
                verifyOtpForLogin()
            } else {
                DialogHelper.create(this).showErrorDialog(getString(R.string.something_went_wrong))
            }
        } else if (flowType == "forgot") {
            requestJson.addProperty("PIN", pinView.text.toString())
            verifyOtpForForgot()
        }
    }

    private fun readIntentExtras() {
        // The login flow is marked by the "BaseResponce" extra, a BaseResponse serialised with
        // Gson whose body may hold an Authenticate object.
        if (intent.hasExtra("BaseResponce")) {
            val data = intent.getStringExtra("BaseResponce")
            val response = Gson().fromJson(data, BaseResponse::class.java)

            if (response.response?.body?.get("Authenticate") != null) {
                requestJson = response.response?.body?.get("Authenticate") as JsonObject
            }

            flowType = "login"
        }

        // The forgot flow also carries "BaseResponce", so the block above runs first and sets
        // flowType to "login"; this block then sets it to "forgot".
        if (intent.hasExtra("forgot")) {
            val data = intent.getStringExtra("BaseResponce")
            val response = Gson().fromJson(data, BaseResponse::class.java).response
            requestJson = response?.body?.get("Authenticate") as JsonObject
            phoneNumber = intent.getStringExtra("phoneNumber")

            val textview = findViewById<TextView>(R.id.textView2)
            // The hint text is followed by the phone number passed in the extras.
            textview.text  = resources.getString(R.string.otp_hint_edit)+ " " + phoneNumber
            flowType = "forgot"
        }
    }

    private fun setClickListeners() {
        img_close.setOnClickListener(this)
        verify_button.setOnClickListener(this)
        resend_otp.setOnClickListener(this)
    }

    /**
     * Sets remainingMillis to 0 and cancels any earlier timer, then starts a new one of 120000 ms
     * that ticks every 1000 ms, so only one timer updates the labels.
     */
    private fun startCountdown() {
        remainingMillis = 0
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(120000, 1000) {
            // When time runs out, remainingMillis returns to 0, resend becomes usable and verify
            // is disabled and grey, so a full PIN cannot be sent until a resend restarts the
            // timer.
            override fun onFinish() {
                remainingMillis = 0
                token_counter.text = ""
                resend_otp.isClickable = true
                resend_otp.isEnabled = true
                verify_button.isEnabled = false
                textView4.text =getString(R.string.this_code_will_be_expire_after_2)
                BilingualText.styleButton(verify_button, this@OTPActivity, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
            }

            override fun onTick(millisUntilFinished: Long) {
                textView4.text = getString(R.string.this_code_will_be_expire_after_1m)
                remainingMillis = millisUntilFinished
                // Splits the time into minutes and leftover seconds: for 95000 ms, toMinutes gives
                // 1 and toSeconds gives 95; 95 minus 60 leaves 35, shown as "1 min, 35 sec" with
                // the localised words.
                token_counter.text = "" + String.format("%d  " + getString(R.string.min) + ", %d " + getString(R.string.sec),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

            }
        }.start()
    }

    override fun onClick(v: View?) {
        // Picks the action by view id for the three views registered in setClickListeners.
        when (v!!.id) {
            R.id.img_close -> {
                onBackPressed()
            }

            R.id.verify_button -> {
                hideSoftKeyboard();
                submitOtp()
            }
            R.id.resend_otp -> {
                resendOtp()
            }
        }
    }

    private fun verifyOtpForForgot() {
        showProgress()
        otpVM.fetchProfile(requestJson).observe(this, fun(response: BaseResponse) {
            // isValid is null when the response has no error code, which counts as a failure.
            val isValid = response.response?.header?.result?.errorCode?.let { ResultCodeChecker.getInstance().isSuccess(it) }
            if (isValid == true) {
                val activity = this
                // The activity's own intent property is replaced; ChangePasswordActivity opens
                // with flag "otp" and this screen closes.
                intent = Intent(activity, ChangePasswordActivity::class.java)
                intent.putExtra("flag", "otp")
                startActivity(intent)
                finish()
            } else {
                when (response.response?.header?.result?.errorCode) {
                    -2 -> {
                        // On -2 a new OTPActivity starts in the forgot flow and gets this response
                        // as its BaseResponce extra, so it takes the new Authenticate object; this
                        // screen stays open.
                        val intent = Intent(this, OTPActivity::class.java)
                        intent.putExtra("forgot", 0)
                        intent.putExtra("BaseResponce", Gson().toJson(response))
                        intent.putExtra("phoneNumber", phoneNumber)
                        startActivity(intent)
                    }
                    else -> {
                        // Shows the result's two descriptions joined by BilingualText, or a
                        // generic message when the response has no result.
                        DialogHelper.create(this).showErrorDialog(response.response?.header?.result?.let { BilingualText.format(it.aDesc, it.eDesc) } ?: getString(R.string.something_went_wrong))
                    }
                }

            }
            dismissProgress()
        })

    }

    private fun verifyOtpForLogin() {
        showProgress()
        showProgress()
        // CustProfile is read from the request body in the cache and sent to loginWithProfile
        // together with requestJson.
        var orignalJson = UtilityCacheData.getInstance().jsonReq["A2ARequest"]
        val cu = orignalJson.asJsonObject["Body"].asJsonObject["CustProfile"]

        otpVM.loginWithProfile(requestJson,false,cu).observe(this, fun(response: BaseResponse?) {
            if (response != null) {
                // The body is parsed into UserInfo before the code is checked; only the success
                // branch uses it.
                var y = Gson().fromJson(response.response?.body, UserInfo::class.java)
                when (val error = response.response?.header?.result?.errorCode) {
                    // 0 is success: the returned user info replaces the cached userInfo
                    // before the home screen opens and this one closes.
                    0 -> {
                        // Save userInfo to cache.
                        UtilityCacheData.userInfo = y
                        startActivity(Intent(this, HomeDrawerActivity::class.java))
                        finish()
                    }
                    -2 -> {
                    }
                    else -> {
                        // The header and the result must be present here, because each is asserted
                        // non-null.
                        DialogHelper.create(this).showErrorDialog(BilingualText.format(response.response!!.header!!.result!!.aDesc, response.response!!.header!!.result!!.eDesc))
                    }
                }
            }
            dismissProgress()
        })
    }

    /**
     * Only the login flow can resend. It logs in again with the username and password extras (an
     * empty string when an extra is missing), true, requestJson and the cached customer profile.
     */
    private fun resendOtp() {
        if (flowType == "login") {
            showProgress()
            val username = intent?.extras?.getString("username") ?: ""
            val password = intent?.extras?.getString("password") ?: ""

            otpVM.login(username, password,true,requestJson,UtilityCacheData.userInfo.custProfile).observe(this, fun(response: BaseResponse) {
                when (response.response?.header?.result?.errorCode) {
                    0 -> {
                        resend_otp!!.isEnabled = false
                        verify_button!!.isEnabled =false
                        BilingualText.styleButton(verify_button,this@OTPActivity, true, R.drawable.shape_button_rounded_blue, R.color.white)
                        applyThemeButton(verify_button)
                        // On 0 without a UTR, the result message is shown and the timer is left as
                        // it is. With a UTR, the UTR replaces the one in requestJson and the
                        // countdown starts again.
                        if (response.response?.body?.getAsJsonObject("Authenticate")?.get("UTR")?.asString == null) {
                            DialogHelper.create(this).showErrorDialog(BilingualText.format(response.response!!.header!!.result!!.aDesc, response.response!!.header!!.result!!.eDesc))
                        } else {
                            requestJson.addProperty("UTR", response.response?.body?.getAsJsonObject("Authenticate")?.get("UTR")?.asString!!)
                            startCountdown()
                        }
                    }
                    -2 -> {
                        // -2 follows the success path but has no check on the UTR.
                        resend_otp!!.isEnabled = false
                        verify_button!!.isEnabled = false
                        BilingualText.styleButton(verify_button,this@OTPActivity, true, R.drawable.shape_button_rounded_blue, R.color.white)
                        applyThemeButton(verify_button)
                        requestJson.addProperty("UTR", response.response?.body?.getAsJsonObject("Authenticate")?.get("UTR")?.asString!!)
                        startCountdown()
                    }
                    else -> {
                        // Other codes keep resend enabled so the user can try again, and show the
                        // result message.
                        resend_otp!!.isEnabled = true
                        verify_button!!.isEnabled = false
                        BilingualText.styleButton(verify_button,this@OTPActivity, true, R.drawable.shape_button_rounded_blue, R.color.white)
                        applyThemeButton(verify_button)
                        DialogHelper.create(this).showErrorDialog(response.response?.header?.result?.let { BilingualText.format(it.aDesc, it.eDesc) } ?: getString(R.string.something_went_wrong))
                    }
                }
                dismissProgress()
            })
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this screen as the current activity in App.
        App.getInstance().activity = this
        setContentView(R.layout.otp_activity)
        otpVM = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        pinView.setLineColor(ResourcesCompat.getColorStateList(resources, R.drawable.line_colors, theme))
        pinView.setLineColor(ResourcesCompat.getColorStateList(resources, R.drawable.line_colors, theme))
        // The countdown starts before the extras are read. The flowType checks below must run
        // after readIntentExtras, because flowType is empty until then.
        startCountdown()
        setClickListeners()
        readIntentExtras()
        addPinWatcher()
        val parentLayout = findViewById<View>(R.id.potp)
        hideKeyboard(parentLayout)
        if (flowType == "login") {
            // In the login flow, the masked mobile number from the cached profile is shown when
            // the number is not empty.
            if (UtilityCacheData.userInfo.custProfile!!.mobileNumber != "" ) {
                 textView2.text = resources.getString(R.string.otp_hint_edit)+" "+ UtilityCacheData.userInfo.custProfile!!.mobileNumberMasked
            }

        }
        if (flowType == "forget") {
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops its callbacks from writing to views after the screen is
        // destroyed.
        countdownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Back and the close icon both open LoginDrawerActivity and finish this screen.
     */
    override fun onBackPressed() {
        intent = Intent(this, LoginDrawerActivity::class.java)
        startActivity(intent)
        finish()
    }
}
