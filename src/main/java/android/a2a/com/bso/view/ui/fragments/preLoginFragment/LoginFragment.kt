/*
 * Runs the login screen. It enables the login button once both fields hold at least three
 * characters, sends the trimmed username and password to LoginVM.login, and observes the response.
 * The response's header error code picks the route: 0 opens HomeDrawerActivity, -2 opens
 * OTPActivity, -5 opens ChangePasswordActivity, and any other code clears the session ID and shows
 * an inline error. For 0, -2 and -5 the parsed UserInfo is cached in UtilityCacheData first, and a
 * null customer profile shows a generic error dialog instead. loginVM must be set in onCreateView
 * before the view callbacks run, and every view lookup goes through requireView, so it needs a
 * created view.
 */
package android.a2a.com.bso.view.ui.fragments.preLoginFragment

import android.a2a.com.bso.R
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity
import android.a2a.com.bso.view.ui.activities.preLogin.ChangePasswordActivity
import android.a2a.com.bso.view.ui.activities.preLogin.ForgotPasswordActivity
import android.a2a.com.bso.view.ui.activities.preLogin.OTPActivity
import android.a2a.com.bso.view.ui.base.BaseFragment
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout

import unnamed.BilingualText
import unnamed.ClickBinder
import unnamed.ClickGate
import androidx.core.content.ContextCompat
import unnamed.DialogHelper
import com.google.gson.Gson
import unnamed.LoginVM
import androidx.lifecycle.Observer
import unnamed.UserInfo
import unnamed.UtilityCacheData
import androidx.lifecycle.ViewModelProviders
import unnamed.setTextChangedListener

/**
 * Fragment holding the username field (textInputLayout), the password field (textInputLayout2),
 * the login button and the error_hint label that both the arguments and failed logins write to.
 */
class LoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * One gate instance is shared by the login and forgot-password bindings below.
     */
    private val clickGate = ClickGate()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loginVM: LoginVM
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, not to the hosting
        // activity.
        loginVM = ViewModelProviders.of(this).get(LoginVM::class.java)
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()

        setupTextWatchers()
        // Shows any message passed in the fragment arguments under key "changePWD".
        showChangePasswordMessage()

        val lm = requireView().findViewById<ConstraintLayout>(R.id.lm);
        setHideKeyboardOnClick(lm)
        requireView().findViewById<ImageView>(R.id.iv_about_pass).setOnClickListener { showAboutPasswordPopup(it) }

        // isArabic returns a nullable Boolean, and the !! throws if it is null. Arabic aligns
        // password text to the end and other languages to the start.
        if (BilingualText.isArabic()!!) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).editText!!.setTextAlignment(
                View.TEXT_ALIGNMENT_TEXT_END)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).editText!!.setTextAlignment(
                View.TEXT_ALIGNMENT_TEXT_START)
        }

        // The login button runs attemptLogin through ClickBinder with the shared gate.
        requireView().findViewById<Button>(R.id.login_button).also { btn ->
            ClickBinder.bind(btn, clickGate) { attemptLogin() }
        }

        requireView().findViewById<TextView>(R.id.forgot_password).also { btn ->
            ClickBinder.bind(btn, clickGate) { openForgotPassword() }
        }

    }

    /**
     * Applies one rule to the login button: active blue style only when both fields hold 3 or more
     * characters, otherwise inactive gray. For example, username "abc" and password "ab" keep it
     * gray, and a third password character turns it blue.
     */
    private fun setupTextWatchers() {
        requireView().findViewById<TextInputLayout>(R.id.textInputLayout).editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The other field's length is read live on each change, so the rule holds
                // whichever field is edited last.
                if (s!!.length >= 3 &&
                    requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).editText!!.text.length >= 3) {
                    context?.let { ctx ->
                        BilingualText.styleButton(requireView().findViewById<Button>(R.id.login_button), ctx, true,
                            R.drawable.shape_button_rounded_blue, R.color.bso_white)
                    }
                    // applyThemeButton runs after styleButton, so its styling is applied last.
                    context?.let { ctx ->
                        applyThemeButton(requireView().findViewById<Button>(R.id.login_button), ctx)
                    }
                } else {
                    // With no context (fragment detached) the gray restyle is skipped.
                    val ctx = context ?: return
                    BilingualText.styleButton(requireView().findViewById<Button>(R.id.login_button), ctx, false,
                        R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // This listener on the username field repeats the same rule as the TextWatcher above.
        requireView().findViewById<TextInputLayout>(R.id.textInputLayout).editText?.setTextChangedListener { text ->
            if (text.length >= 3 &&
                requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).editText!!.text.length >= 3) {
                context?.let { ctx ->
                    BilingualText.styleButton(requireView().findViewById<Button>(R.id.login_button), ctx, true,
                        R.drawable.shape_button_rounded_blue, R.color.bso_white)
                }
                context?.let { ctx ->
                    applyThemeButton(requireView().findViewById<Button>(R.id.login_button), ctx)
                }
            } else {
                // The labeled return leaves only this lambda, not setupTextWatchers.
                val ctx = context ?: return@setTextChangedListener
                BilingualText.styleButton(requireView().findViewById<Button>(R.id.login_button), ctx, false,
                    R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
            }
        }

        // The password field mirrors the rule and checks the username length instead.
        requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).editText?.setTextChangedListener { text ->
            if (text.length >= 3 &&
                requireView().findViewById<TextInputLayout>(R.id.textInputLayout).editText!!.text.length >= 3) {
                context?.let { ctx ->
                    BilingualText.styleButton(requireView().findViewById<Button>(R.id.login_button), ctx, true,
                        R.drawable.shape_button_rounded_blue, R.color.bso_white)
                }
                context?.let { ctx ->
                    applyThemeButton(requireView().findViewById<Button>(R.id.login_button), ctx)
                }
            } else {
                val ctx = context ?: return@setTextChangedListener
                BilingualText.styleButton(requireView().findViewById<Button>(R.id.login_button), ctx, false,
                    R.drawable.shape_button_rounded_gray, R.color.inactive_gray)
            }
        }

    }

    /**
     * Any non-null arguments Bundle makes error_hint visible. If "changePWD" is absent, getString
     * yields null and the label shows empty text.
     */
    private fun showChangePasswordMessage() {
        val args = this.arguments
        args?.let {
            requireView().findViewById<TextView>(R.id.error_hint).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.error_hint).text =
                args.getString("changePWD")
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<TextView>(R.id.forgot_password).setOnClickListener(this@LoginFragment)
        requireView().findViewById<Button>(R.id.login_button).setOnClickListener(this@LoginFragment)
    }

    /**
     * Only reads the view id and takes no action; a null view would throw at v!!.
     */
    override fun onClick(v: View?) {
        v!!.id
    }

    /**
     * Hides error_hint before pausing, so a message is not shown again on return. INVISIBLE keeps
     * the label's layout space.
     */
    override fun onPause() {
        requireView().findViewById<TextView>(R.id.error_hint).visibility = View.INVISIBLE
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hides the keyboard and shows progress before the request. The third argument to login is
     * always true here.
     */
    private fun attemptLogin() {
        hideSoftKeyboard(activity!!)
        showProgress()
        val username = requireView().findViewById<TextInputLayout>(R.id.textInputLayout).getEditText()!!.getText().toString().trim()
        val password = requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).getEditText()!!.getText().toString().trim()
        // Observing with this fragment as lifecycle owner delivers results only while the fragment
        // is at least started.
        loginVM.login(username, password, true)
            .observe(this, Observer { baseResponce ->
                if (baseResponce != null) {
                    val gson = Gson()
                    // The body is parsed once before the switch so every success branch stores the
                    // same UserInfo.
                    val userInfo = gson.fromJson(baseResponce.apiResponse?.body, UserInfo::class.java)
                    // A null error code, or any missing header part, falls to the else branch.
                    when(baseResponce.apiResponse?.header?.result?.errorCode){
                        0->{
                            // The user info is cached before the profile check, so it is stored
                            // even when the error dialog appears.
                            UtilityCacheData.userInfo = userInfo
                            if (userInfo.custProfile != null) {
                                activity?.startActivity(Intent(activity, HomeDrawerActivity::class.java))
                            } else {
                                // The dialog and its string use AppController's current activity,
                                // not this fragment's activity.
                                DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                                    AppController.getInstance().currentActivity!!
                                        .getString(R.string.something_went_wrong))
                            }
                        }

                        // OTP verification required
                        -2->{
                            UtilityCacheData.userInfo = userInfo
                            if (userInfo.custProfile != null) {
                                val intent = Intent(activity, OTPActivity::class.java)
                                // The whole response is serialized to JSON for OTPActivity. The
                                // credentials are re-read from the fields, so they match what was
                                // sent unless edited while waiting.
                                intent.putExtra("BaseResponce", Gson().toJson(baseResponce))
                                intent.putExtra("username", requireView().findViewById<TextInputLayout>(R.id.textInputLayout).getEditText()!!.getText().toString().trim())
                                intent.putExtra("password", requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).getEditText()!!.getText().toString().trim())
                                activity?.startActivity(intent)
                                // Finishing the host activity keeps the user from going back to
                                // the login screen.
                                activity?.finish()
                            } else {
                                DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                                    AppController.getInstance().currentActivity!!
                                        .getString(R.string.something_went_wrong))
                            }
                        }

                        // password change required
                        -5->{
                            UtilityCacheData.userInfo = userInfo
                            if (userInfo.custProfile != null) {
                                val intent = Intent(activity, ChangePasswordActivity::class.java)
                                // ChangePasswordActivity receives the extra "flag" with value
                                // "login".
                                intent.putExtra("flag", "login")
                                activity?.startActivity(intent)
                                activity?.finish()
                            } else {
                                DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                                    AppController.getInstance().currentActivity!!
                                        .getString(R.string.something_went_wrong))
                            }
                        }

                        else -> {
                            // Clears the cached session ID on any unrecognized code.
                            UtilityCacheData.getInstance().setSessionID(null)
                            requireView().findViewById<TextView>(R.id.error_hint).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.error_hint).text =
                                BilingualText.format("خطأ في اسم المستخدم او كلمة السر", "Invalid user name or password")
                            // Clearing the password fires the text listeners. The password length
                            // drops to 0, so the login button returns to gray.
                            requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).editText!!.setText("")
                            // highlightColor is the text-selection highlight color, set to red.
                            requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).editText!!.highlightColor =
                                ContextCompat.getColor(activity!!, R.color.red)
                        }

                    }

                }
                // Runs for every emission, after routing, so the progress indicator closes on
                // success, failure and null alike.
                dismissProgress()
            })

    }

    /**
     * The login activity is not finished, so back returns here from ForgotPasswordActivity.
     */
    private fun openForgotPassword() {
        startActivity(Intent(activity, ForgotPasswordActivity::class.java))
    }

    /**
     * Shows window_pop_text as a full-width, content-height drop-down under the tapped icon. Being
     * focusable and outside-touchable with a background drawable set lets a tap outside dismiss
     * it.
     */
    private fun showAboutPasswordPopup(view: View) {
        val aboutPasswordPopup = PopupWindow(activity)
        val layout = layoutInflater.inflate(R.layout.window_pop_text, null)
        val txtVw = layout.findViewById<View>(R.id.windowPopUpText) as TextView
        aboutPasswordPopup.contentView = layout
        aboutPasswordPopup.height = WindowManager.LayoutParams.WRAP_CONTENT
        aboutPasswordPopup.width = WindowManager.LayoutParams.MATCH_PARENT
        aboutPasswordPopup.isOutsideTouchable = true
        aboutPasswordPopup.isFocusable = true
        aboutPasswordPopup.setBackgroundDrawable(BitmapDrawable())
        aboutPasswordPopup.showAsDropDown(view)
    }


}
