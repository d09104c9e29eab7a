/*
 * Runs the forgot-password screen, where the user enters a mobile number and copies a four-letter
 * captcha word. The request button is styled as active only once both fields are long enough.
 * onCreate gets the ForgotViewModel, draws the first captcha, installs the two text watchers and
 * sends clicks on the close image and the request button to onClick. onClick checks the typed
 * captcha against the displayed word and only then calls requestPasswordReset. That method sends
 * the mobile number through the view model and, depending on the returned error code, opens
 * ChangePasswordActivity, opens OTPActivity after caching customer ids, or shows the server's
 * message. All view lookups go through _$_findCachedViewById and its per-activity map.
 */
package android.a2a.com.bso.view.ui.activities.preLogin;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import unnamed.BilingualText;
import unnamed.ApiResponse;
import android.a2a.com.bso.model.BaseResponse;
import unnamed.DialogHelper;
import unnamed.ForgotViewModel;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.UtilityCacheData;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate. requestPasswordReset throws UninitializedPropertyAccessException while it
     * is still null, so a request can only run after onCreate.
     */
    public ForgotViewModel forgotVM;
    /**
     * Map from view id to looked-up View. _$_findCachedViewById creates it lazily and it lives as
     * long as this activity.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupCaptcha, setupTextWatchers and the listener wiring
        // below, because all of them look up views in it.
        setContentView(R.layout.forget_password);
        // Hands this activity to the App instance through setActivity before any view work starts.
        App.Companion.getInstance().setActivity(this);
        ViewModel viewModel = ViewModelProviders.of(this).get(ForgotViewModel.class);
        // Throws if the provider returned null. The view model is scoped to this activity, so
        // ViewModelProviders keeps it across configuration changes.
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…get(ForgotVM::class.java)");
        this.forgotVM = (ForgotViewModel) viewModel;
        setupCaptcha();
        setupTextWatchers();
        ((ImageView) _$_findCachedViewById(ViewIds.img_close)).setOnClickListener(this);
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.fp);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fp");
        hideKeyboard(constraintLayout);
        ((Button) _$_findCachedViewById(ViewIds.forgot_password_request)).setOnClickListener(this);
    }

    // The request button is enabled only while the captcha has at least 4 and the mobile number at least 8 characters.
    public final void setupTextWatchers() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.capcha);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "capcha");
        EditText editText = textInputLayout.getEditText();
        // If the captcha layout has no inner EditText, no watcher is added to it, and only the
        // mobile-number watcher below can change the button.
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // A null sequence ends in a NullPointerException rather than a style change.
                    if (sequence == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Four is the length of every word in setupCaptcha's list, so the captcha
                    // counts as complete once it has as many characters as the displayed word.
                    // Whether it matches is only checked in onClick.
                    if (sequence.length() >= 4) {
                        AppCompatEditText mobileNumber = (AppCompatEditText) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.mobile_number);
                        Intrinsics.checkExpressionValueIsNotNull(mobileNumber, "mobile_number");
                        Editable mobileText = mobileNumber.getText();
                        if (mobileText == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        int length = mobileText.length();
                        BilingualText formatter = BilingualText.INSTANCE;
                        // Example: captcha "Bank" (4 characters) and mobile "12345678" (8
                        // characters) reach this branch. A 7-digit number falls to the gray branch
                        // instead.
                        if (length >= 8) {
                            Button button = (Button) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.forgot_password_request);
                            Intrinsics.checkExpressionValueIsNotNull(button, "forgot_password_request");
                            formatter.styleButton(button, ForgotPasswordActivity.this, true, R.drawable.shape_button_rounded_blue,
                                    R.color.bso_white);
                            ForgotPasswordActivity activity = ForgotPasswordActivity.this;
                            Button requestButton = (Button) activity._$_findCachedViewById(ViewIds.forgot_password_request);
                            Intrinsics.checkExpressionValueIsNotNull(requestButton, "forgot_password_request");
                            // applyThemeButton runs after styleButton, so the theme's button look
                            // is applied on top of the blue style passed with true.
                            activity.applyThemeButton(requestButton);
                        } else {
                            // The captcha is long enough but the mobile number is too short, so
                            // the button gets the gray shape and inactive color, with false as the
                            // flag.
                            Button button = (Button) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.forgot_password_request);
                            Intrinsics.checkExpressionValueIsNotNull(button, "forgot_password_request");
                            formatter.styleButton(button, ForgotPasswordActivity.this, false, R.drawable.shape_button_rounded_gray,
                                    R.color.inactive_gray);
                        }
                    } else {
                        // A captcha shorter than four characters makes the button gray whatever
                        // the mobile number holds.
                        BilingualText formatter = BilingualText.INSTANCE;
                        Button button = (Button) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.forgot_password_request);
                        Intrinsics.checkExpressionValueIsNotNull(button, "forgot_password_request");
                        formatter.styleButton(button, ForgotPasswordActivity.this, false, R.drawable.shape_button_rounded_gray,
                                R.color.inactive_gray);
                    }
                }
            });
        }
        ((AppCompatEditText) _$_findCachedViewById(ViewIds.mobile_number)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (sequence == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Mirror of the captcha watcher. Each field's watcher reads the other field's
                // current length, so the field edited last decides the button state from both
                // values.
                if (sequence.length() >= 8) {
                    TextInputLayout captchaLayout = (TextInputLayout) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.capcha);
                    Intrinsics.checkExpressionValueIsNotNull(captchaLayout, "capcha");
                    EditText captchaText = captchaLayout.getEditText();
                    if (captchaText == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(captchaText, "capcha.editText!!");
                    // Reads the captcha length at this moment without triggering the captcha
                    // watcher. The thresholds here (8 and 4) and in the captcha watcher (4 and 8)
                    // must stay the same pair.
                    int length = captchaText.getText().length();
                    BilingualText formatter = BilingualText.INSTANCE;
                    if (length >= 4) {
                        Button button = (Button) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.forgot_password_request);
                        Intrinsics.checkExpressionValueIsNotNull(button, "forgot_password_request");
                        formatter.styleButton(button, ForgotPasswordActivity.this, true, R.drawable.shape_button_rounded_blue,
                                R.color.bso_white);
                        ForgotPasswordActivity activity = ForgotPasswordActivity.this;
                        Button requestButton = (Button) activity._$_findCachedViewById(ViewIds.forgot_password_request);
                        Intrinsics.checkExpressionValueIsNotNull(requestButton, "forgot_password_request");
                        activity.applyThemeButton(requestButton);
                    } else {
                        Button button = (Button) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.forgot_password_request);
                        Intrinsics.checkExpressionValueIsNotNull(button, "forgot_password_request");
                        formatter.styleButton(button, ForgotPasswordActivity.this, false, R.drawable.shape_button_rounded_gray,
                                R.color.inactive_gray);
                    }
                } else {
                    // A mobile number under eight characters makes the button gray whatever the
                    // captcha holds.
                    BilingualText formatter = BilingualText.INSTANCE;
                    Button button = (Button) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.forgot_password_request);
                    Intrinsics.checkExpressionValueIsNotNull(button, "forgot_password_request");
                    formatter.styleButton(button, ForgotPasswordActivity.this, false, R.drawable.shape_button_rounded_gray,
                            R.color.inactive_gray);
                }
            }
        });
    }

    /**
     * Sends the typed mobile number to ForgotViewModel.forgotPassword and reacts to the LiveData
     * it returns. onClick calls this only after the captcha matched.
     */
    public final void requestPasswordReset() {
        // The progress indicator is dismissed as the first step of every observed response,
        // whether null or not.
        showProgress();
        ForgotViewModel forgotViewModel = this.forgotVM;
        if (forgotViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgotVM");
            throw null;
        }
        AppCompatEditText appCompatEditText = (AppCompatEditText) _$_findCachedViewById(ViewIds.mobile_number);
        Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "mobile_number");
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        forgotViewModel.forgotPassword(String.valueOf(appCompatEditText.getText())).observe(this, new Observer<BaseResponse>() {
            @Override
            public final void onChanged(BaseResponse response) {
                // A null response only hides the progress; no dialog or navigation follows.
                if (response == null) {
                    ForgotPasswordActivity.this.dismissProgress();
                } else {
                    ForgotPasswordActivity.this.dismissProgress();
                    // The error code comes from the response header's result. Each branch below
                    // reads getResponse again and throws on null.
                    ApiResponse apiResponse = response.getResponse();
                    if (apiResponse == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Error code 0 opens ChangePasswordActivity with flag "forget" and leaves this
                    // screen on the back stack.
                    if (apiResponse.getHeader().getResult().getErrorCode() == 0) {
                        Intent intent = new Intent(ForgotPasswordActivity.this, ChangePasswordActivity.class);
                        intent.putExtra("flag", "forget");
                        ForgotPasswordActivity.this.startActivity(intent);
                        return;
                    }
                    ApiResponse apiResponse2 = response.getResponse();
                    if (apiResponse2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // -2: the account must be verified by OTP first
                    if (apiResponse2.getHeader().getResult().getErrorCode() == -2) {
                        Intent intent = new Intent(ForgotPasswordActivity.this, OTPActivity.class);
                        UtilityCacheData cacheData = UtilityCacheData.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(cacheData, "UtilityCacheData.getInstance()");
                        ApiResponse apiResponse3 = response.getResponse();
                        if (apiResponse3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // CustID, CID, RID and CustMnemonic are read from the body's CustProfile
                        // JSON object and stored in the UtilityCacheData singleton shared across
                        // activities. The body must hold that object with these keys.
                        cacheData.setCustId(apiResponse3.getBody().getAsJsonObject("CustProfile").get("CustID"));
                        UtilityCacheData cacheData2 = UtilityCacheData.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(cacheData2, "UtilityCacheData.getInstance()");
                        ApiResponse apiResponse4 = response.getResponse();
                        if (apiResponse4 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        cacheData2.setCid(apiResponse4.getBody().getAsJsonObject("CustProfile").get("CID"));
                        UtilityCacheData cacheData3 = UtilityCacheData.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(cacheData3, "UtilityCacheData.getInstance()");
                        ApiResponse apiResponse5 = response.getResponse();
                        if (apiResponse5 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        cacheData3.setRid(apiResponse5.getBody().getAsJsonObject("CustProfile").get("RID"));
                        UtilityCacheData cacheData4 = UtilityCacheData.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull(cacheData4, "UtilityCacheData.getInstance()");
                        ApiResponse apiResponse6 = response.getResponse();
                        if (apiResponse6 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        cacheData4.setCustMnemonic(apiResponse6.getBody().getAsJsonObject("CustProfile").get("CustMnemonic"));
                        // Extras for OTPActivity: forgot set to 0, the whole response serialized
                        // with Gson under the key BaseResponce, and the mobile number as typed.
                        intent.putExtra("forgot", 0);
                        intent.putExtra("BaseResponce", new Gson().toJson(response));
                        AppCompatEditText mobileNumber = (AppCompatEditText) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.mobile_number);
                        Intrinsics.checkExpressionValueIsNotNull(mobileNumber, "mobile_number");
                        intent.putExtra("phoneNumber", String.valueOf(mobileNumber.getText()));
                        ForgotPasswordActivity.this.startActivity(intent);
                        // Unlike the code-0 path, this one finishes the activity, so going back
                        // from OTPActivity does not return here.
                        ForgotPasswordActivity.this.finish();
                    } else {
                        // Any other error code shows the server's message built by
                        // BilingualText.format from the ADesc and EDesc texts. Both inputs are
                        // then emptied, which fires the watchers and returns the button to its
                        // gray style.
                        DialogHelper dialogHelper = DialogHelper.create(ForgotPasswordActivity.this);
                        BilingualText formatter = BilingualText.INSTANCE;
                        ApiResponse apiResponse3 = response.getResponse();
                        if (apiResponse3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String message = apiResponse3.getHeader().getResult().getEDesc();
                        ApiResponse apiResponse4 = response.getResponse();
                        if (apiResponse4 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        dialogHelper.showErrorDialog(formatter.format(apiResponse4.getHeader().getResult().getADesc(), message));
                        ((AppCompatEditText) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.mobile_number)).setText("");
                        TextInputLayout captchaLayout = (TextInputLayout) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.capcha);
                        Intrinsics.checkExpressionValueIsNotNull(captchaLayout, "capcha");
                        EditText captchaText = captchaLayout.getEditText();
                        if (captchaText == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        captchaText.setText("");
                    }
                }
            }
        });
    }

    /**
     * Shows one of sixteen four-letter words in a font loaded from the app's assets, and lets a
     * touch on imageView4 draw another.
     */
    public final void setupCaptcha() {
        String[] arr = {"Even", "Word", "Carr", "Bank", "Aout", "Math", "Coct", "From", "Ball", "Main", "Male", "Watr", "Cann", "Hand", "Idea", "Plac"};
        // Math.random() lies in [0, 1), so multiplying by 16 and truncating gives an index from 0
        // to 15, the full range of arr. For example, 0.97 * 16 = 15.52 becomes index 15.
        String captchaString = arr[(int) (Math.random() * ((double) 16))];
        String word = "";
        int length = captchaString.length();
        // The loop copies the word one character at a time, so word ends equal to captchaString.
        for (int i = 0; i < length; i++) {
            word = word + captchaString.charAt(i);
        }
        TextView textView8 = (TextView) _$_findCachedViewById(ViewIds.textView8);
        Intrinsics.checkExpressionValueIsNotNull(textView8, "textView8");
        // The font is read from assets each time setupCaptcha runs; createFromAsset throws if the
        // asset cannot be found.
        textView8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/captcha_code.otf"));
        TextView textView82 = (TextView) _$_findCachedViewById(ViewIds.textView8);
        Intrinsics.checkExpressionValueIsNotNull(textView82, "textView8");
        textView82.setText(word);
        // Touching the refresh image shows a new captcha word.
        ((ImageView) _$_findCachedViewById(ViewIds.imageView4)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent m) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                Intrinsics.checkParameterIsNotNull(m, "m");
                // Only ACTION_DOWN draws a new word and consumes the event; other actions return
                // false. This branch uses arr.length, which gives the same 0 to 15 range. The
                // captcha input is left as typed.
                if (m.getAction() == MotionEvent.ACTION_DOWN) {
                    String newCaptcha = arr[(int) (Math.random() * ((double) arr.length))];
                    String newWord = "";
                    int newLength = newCaptcha.length();
                    for (int j = 0; j < newLength; j++) {
                        newWord = newWord + newCaptcha.charAt(j);
                    }
                    TextView captchaView = (TextView) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.textView8);
                    Intrinsics.checkExpressionValueIsNotNull(captchaView, "textView8");
                    captchaView.setText(newWord);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Handles the two registered views. The close image finishes the activity, and the request
     * button checks the captcha before any network call.
     */
    @Override
    public void onClick(View v) {
        // A null view gives null here, which matches neither id, so nothing happens.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.img_close) {
            if (valueOf != null && valueOf.intValue() == R.id.forgot_password_request) {
                TextView textView = (TextView) _$_findCachedViewById(ViewIds.textView8);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView8");
                // The expected answer is whatever word the captcha TextView shows right now, so a
                // refresh via imageView4 changes what must be typed.
                String obj = textView.getText().toString();
                TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.capcha);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "capcha");
                EditText editText = textInputLayout.getEditText();
                if (editText != null) {
                    // Exact, case-sensitive comparison: "Bank" typed as "bank" fails and shows the
                    // wrong-captcha dialog.
                    if (Intrinsics.areEqual((Object) obj, (Object) editText.getText().toString())) {
                        requestPasswordReset();
                    } else {
                        DialogHelper.create(this).showErrorDialog(getString(R.string.wrong_captcha));
                        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(ViewIds.capcha);
                        Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "capcha");
                        EditText editText2 = textInputLayout2.getEditText();
                        if (editText2 != null) {
                            // Clearing the field fires the captcha watcher, which turns the button
                            // gray again. The displayed word stays the same.
                            editText2.setText("");
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    // A captcha layout without an EditText ends in a NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Returns the view for an id by checking the map first and falling back to findViewById. A
     * null result is stored too, but get returns null for it again, so a missing view is looked up
     * anew on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
