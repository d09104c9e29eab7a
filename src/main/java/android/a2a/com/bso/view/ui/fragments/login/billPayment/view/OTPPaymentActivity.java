/*
 * Runs the one-time-password step of a bill payment. onCreate reads the payment details from the
 * launching Intent, starts a 60-second countdown, and wires up the pin field, verify button,
 * resend link and close icon. Resend asks BillPaymentViewModel2 for a fresh OTP response, stores
 * it and restarts the countdown. Verify copies the entered PIN into that response's Authenticate
 * object and submits the authorized payment, then shows a success or error dialog built from the
 * result's aDesc and eDesc texts. The fields read from the Intent are shared by both calls, and
 * every widget is fetched through the findCachedView map.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.model.responses.Header;
import android.a2a.com.bso.model.responses.Result;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Accounts;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Authenticate;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.Bill;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.OTPResponse;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.BilingualText;
import unnamed.ApiResponse;
import android.a2a.com.bso.model.BaseResponse;
import unnamed.BillPaymentViewModel2;
import unnamed.DialogHelper;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.core.content.res.ResourcesCompat;
import unnamed.SessionHolder;
import kotlin.jvm.internal.StringCompanionObject;
import unnamed.UserInfo;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import com.google.gson.JsonObject;

public final class OTPPaymentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Amount read from the "paidamt" extra; it is sent unchanged with both the OTP request and the
     * authorized payment.
     */
    public String paidAmount = "";
    /**
     * Set by readIntentExtras, as is inquireResponse; requestOtp and verifyOtp throw an
     * uninitialized-property exception if either is still null.
     */
    public Accounts accountPay;
    public InquireResponse inquireResponse;
    /**
     * May stay null after readIntentExtras because the "auth" extra is optional; requestOtp
     * replaces it, and verifyOtp throws NullPointerException if it is still null.
     */
    public OTPResponse otpResponse;
    /**
     * The bill list, billerCode and sepDesc are forwarded only to submitAuthorizedPayment.
     */
    public ArrayList<Bill> billList = new ArrayList<>();
    public String billerCode = "";
    public String sepDesc = "";
    /**
     * Layout id to view map used by findCachedView, built on first lookup.
     */
    public HashMap viewCache;
    /**
     * Assigned in onCreate from this activity's ViewModelProvider; both network calls require it.
     */
    public BillPaymentViewModel2 billPaymentHomeVM;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it.
     */
    private CountDownTimer countdownTimer;

    /**
     * Static helpers let the anonymous observer and listener classes restart the countdown and
     * request a new code on a given activity.
     */
    public static final void restartTimer(OTPPaymentActivity activity) {
        activity.startCountdownTimer();
    }

    public static final void resendOtp(OTPPaymentActivity activity) {
        activity.requestOtp();
    }

    /**
     * Restyles the verify button on every pin change. Below four characters it gets the gray
     * rounded drawable and inactive text colour; otherwise it gets the blue drawable and white
     * text. For example, typing the third digit keeps it gray, and the fourth turns it blue.
     */
    public final void addPinWatcher() {
        ((PinView) this.findCachedView(ViewIds.pinView)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null text raises NullPointerException through Intrinsics.throwNpe rather than
                // being treated as empty.
                if (s == null) {
                    Intrinsics.throwNpe();
                }

                // The verify button is only active once the full 4-digit code has been entered.
                if (s.length() < 4) {
                    Button verifyButton = (Button) OTPPaymentActivity.this.findCachedView(ViewIds.verify_button);
                    Intrinsics.checkExpressionValueIsNotNull(verifyButton, "verify_button");
                    BilingualText.styleButton(verifyButton, OTPPaymentActivity.this, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                } else {
                    Button verifyButton = (Button) OTPPaymentActivity.this.findCachedView(ViewIds.verify_button);
                    Intrinsics.checkExpressionValueIsNotNull(verifyButton, "verify_button");
                    BilingualText.styleButton(verifyButton, OTPPaymentActivity.this, true, R.drawable.shape_button_rounded_blue, R.color.white);
                    OTPPaymentActivity activity = OTPPaymentActivity.this;
                    Button button = (Button) activity.findCachedView(ViewIds.verify_button);
                    Intrinsics.checkExpressionValueIsNotNull(button, "verify_button");
                    // At 4 or more characters the button is styled active and also passed to
                    // applyThemeButton.
                    activity.applyThemeButton(button);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    /**
     * Copies the payment data from the launching Intent into fields. Every extra except "auth" is
     * required. A missing one throws, either IllegalStateException from
     * Intrinsics.checkExpressionValueIsNotNull or NullPointerException from throwNpe, which aborts
     * onCreate.
     */
    public final void readIntentExtras() {
        Parcelable account = this.getIntent().getParcelableExtra("account");
        Intrinsics.checkExpressionValueIsNotNull(account, "intent.getParcelableExtra(\"account\")");
        this.accountPay = (Accounts) account;
        Parcelable inquireData = this.getIntent().getParcelableExtra("inquierData");
        Intrinsics.checkExpressionValueIsNotNull(inquireData, "intent.getParcelableExtra(\"inquierData\")");
        this.inquireResponse = (InquireResponse) inquireData;
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        String paid;
        // getExtras returns null when the Intent carries no extras at all; that case falls through
        // to the same null check as a missing key.
        if (extras != null) {
            paid = extras.getString("paidamt");
        } else {
            paid = null;
        }

        if (paid == null) {
            Intrinsics.throwNpe();
        }

        this.paidAmount = paid;
        // Not null-checked: without an "auth" extra, otpResponse stays null until requestOtp
        // stores a fresh one.
        this.otpResponse = (OTPResponse) this.getIntent().getParcelableExtra("auth");
        String biller = this.getIntent().getStringExtra("billerCode");
        Intrinsics.checkExpressionValueIsNotNull(biller, "intent.getStringExtra(\"billerCode\")");
        this.billerCode = biller;
        ArrayList bills = this.getIntent().getParcelableArrayListExtra("billeList");
        Intrinsics.checkExpressionValueIsNotNull(bills, "intent.getParcelableArrayListExtra(\"billeList\")");
        this.billList = bills;
        Intent sepIntent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(sepIntent, "intent");
        Bundle sepExtras = sepIntent.getExtras();
        String description;
        if (sepExtras != null) {
            description = sepExtras.getString("SEP_Desc");
        } else {
            description = null;
        }

        if (description == null) {
            Intrinsics.throwNpe();
        }

        this.sepDesc = description;
    }

    /**
     * Counts down 60000 ms, ticking every 1000 ms. It updates the resend link, the hint text in
     * textView4 and the counter label, and onFinish switches the buttons once time runs out.
     */
    public final void startCountdownTimer() {
        this.countdownTimer = (new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Resend is disabled again on every tick, so it only becomes clickable in
                // onFinish.
                TextView resendView = (TextView) OTPPaymentActivity.this.findCachedView(ViewIds.resend_otp);
                Intrinsics.checkExpressionValueIsNotNull(resendView, "resend_otp");
                resendView.setEnabled(false);
                TextView hintView = (TextView) OTPPaymentActivity.this.findCachedView(ViewIds.textView4);
                Intrinsics.checkExpressionValueIsNotNull(hintView, "textView4");
                hintView.setText(OTPPaymentActivity.this.getString(R.string.this_code_will_be_expire_after_1m));
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                TextView counterView;
                StringBuilder builder;
                String remaining;
                // The language check uses the default locale's display name. Only an exact match
                // with the Arabic name selects the Arabic format; any other language gets the
                // English one.
                if (Intrinsics.areEqual(locale.getDisplayLanguage(), "العربية")) {
                    counterView = (TextView) OTPPaymentActivity.this.findCachedView(ViewIds.token_counter);
                    Intrinsics.checkExpressionValueIsNotNull(counterView, "token_counter");
                    builder = new StringBuilder();
                    builder.append("");
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    // Minutes are the whole minutes left, and seconds are the remainder after
                    // subtracting them. For example, 45300 ms gives 0 and 45, and 60000 ms would
                    // give 1 and 0.
                    remaining = String.format("%d دقيقة, %d ثانيه",
                            Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                            Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}, 2));
                } else {
                    counterView = (TextView) OTPPaymentActivity.this.findCachedView(ViewIds.token_counter);
                    Intrinsics.checkExpressionValueIsNotNull(counterView, "token_counter");
                    builder = new StringBuilder();
                    builder.append("");
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    remaining = String.format("%d min, %d sec",
                            Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                            Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}, 2));
                }
                Intrinsics.checkExpressionValueIsNotNull(remaining, "java.lang.String.format(format, *args)");
                // The same builder and format result serve both languages, so only the pattern
                // differs.
                counterView.setText(builder.append(remaining).toString());
            }

            @Override
            public void onFinish() {
                // After expiry, verify is disabled and resend enabled. A later pin change runs the
                // watcher again, which re-styles verify and, at 4 or more digits, passes it to
                // applyThemeButton.
                Button verifyButton = (Button) OTPPaymentActivity.this.findCachedView(ViewIds.verify_button);
                Intrinsics.checkExpressionValueIsNotNull(verifyButton, "verify_button");
                verifyButton.setEnabled(false);
                TextView resendView = (TextView) OTPPaymentActivity.this.findCachedView(ViewIds.resend_otp);
                Intrinsics.checkExpressionValueIsNotNull(resendView, "resend_otp");
                resendView.setEnabled(true);
                TextView counterView = (TextView) OTPPaymentActivity.this.findCachedView(ViewIds.token_counter);
                Intrinsics.checkExpressionValueIsNotNull(counterView, "token_counter");
                // Clearing the counter leaves only the hint from the second string resource
                // visible.
                counterView.setText("");
                TextView hintView = (TextView) OTPPaymentActivity.this.findCachedView(ViewIds.textView4);
                Intrinsics.checkExpressionValueIsNotNull(hintView, "textView4");
                hintView.setText(OTPPaymentActivity.this.getString(R.string.this_code_will_be_expire_after_2));
            }
        }).start();
    }

    /**
     * Shows the progress indicator and calls submitPayment with the stored inquiry, amount and
     * account to obtain a new OTP response. The result is observed with this activity as lifecycle
     * owner, so callbacks stop once it is destroyed.
     */
    public final void requestOtp() {
        this.showProgress();
        BillPaymentViewModel2 viewModel = this.billPaymentHomeVM;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billPaymentHomeVM");
        }

        InquireResponse inquiry = this.inquireResponse;
        if (inquiry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inquireResponse");
        }

        String amount = this.paidAmount;
        Accounts account = this.accountPay;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPay");
        }

        viewModel.submitPayment(inquiry, amount, account).observe(this, new Observer<BaseResponse>() {
            @Override
            public final void onChanged(BaseResponse resJson) {
                Gson gson = new Gson();
                // A null emission, a missing response and a missing body all end in the no-body
                // branch below.
                ApiResponse response = resJson != null ? resJson.getResponse() : null;
                JsonObject body;
                if (response != null) {
                    body = response.getBody();
                } else {
                    body = null;
                }

                if (body == null) {
                    // A response without a body keeps the current OTP data and dismisses the
                    // progress indicator.
                    OTPPaymentActivity.this.dismissProgress();
                    return;
                }

                // Gson maps the body onto OTPResponse. It replaces the stored one, and the
                // countdown starts again before progress is dismissed.
                OTPResponse otp = gson.fromJson(body, OTPResponse.class);
                OTPPaymentActivity.this.setOtpResponse(otp);
                OTPPaymentActivity.restartTimer(OTPPaymentActivity.this);
                OTPPaymentActivity.this.dismissProgress();
            }
        });
    }

    /**
     * Submits the payment with the PIN typed into the pin field. The PIN is written into the
     * current OTP response's Authenticate object, and that whole response is then sent. The value
     * submitted is therefore whatever the field held at click time.
     */
    public final void verifyOtp() {
        this.showProgress();
        OTPResponse currentOtp = this.otpResponse;
        // With no OTP response, or one without Authenticate, the PIN is not stored. A null
        // otpResponse then fails below with NullPointerException before anything is sent.
        if (currentOtp != null) {
            Authenticate authenticate = currentOtp.getAuthenticate();
            if (authenticate != null) {
                AppCompatEditText pinView = (PinView) this.findCachedView(ViewIds.pinView);
                Intrinsics.checkExpressionValueIsNotNull(pinView, "pinView");
                authenticate.setPIN(String.valueOf(pinView.getText()));
            }
        }

        BillPaymentViewModel2 viewModel = this.billPaymentHomeVM;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billPaymentHomeVM");
        }

        InquireResponse inquiry = this.inquireResponse;
        if (inquiry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inquireResponse");
        }

        String amount = this.paidAmount;
        Accounts account = this.accountPay;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPay");
        }

        OTPResponse authResponse = this.otpResponse;
        if (authResponse == null) {
            Intrinsics.throwNpe();
        }

        // Besides the shared inquiry, amount and account, this call also sends the OTP response,
        // the biller code, the bill list and sepDesc from the Intent.
        viewModel.submitAuthorizedPayment(inquiry, amount, account, authResponse, this.billerCode, this.billList, this.sepDesc).observe(this, new Observer<BaseResponse>() {
            @Override
            public final void onChanged(BaseResponse resJson) {
                // A null emission is ignored; any non-null one dismisses progress before a dialog
                // is chosen.
                if (resJson == null) return;
                OTPPaymentActivity.this.dismissProgress();

                ApiResponse response = resJson.getResponse();
                Header header = response != null ? response.getHeader() : null;
                Result result = header != null ? header.getResult() : null;
                String eDesc = null;
                // Only an explicit errorCode of 0 counts as success. A missing response, header or
                // result falls into the error branch, as does any non-zero code such as 5.
                if (result != null && result.getErrorCode() == 0) {
                    DialogHelper dialogHelper = DialogHelper.create(OTPPaymentActivity.this);
                    BilingualText formatter = BilingualText.INSTANCE;
                    ApiResponse aResponse = resJson.getResponse();
                    Header aHeader;
                    Result aResult;
                    String aDesc;
                    // Both branches fetch aDesc and eDesc through the same null-safe chain, so
                    // either may be null when passed to BilingualText.format.
                    if (aResponse != null && (aHeader = aResponse.getHeader()) != null && (aResult = aHeader.getResult()) != null) {
                        aDesc = aResult.getADesc();
                    } else {
                        aDesc = null;
                    }

                    ApiResponse eResponse = resJson.getResponse();
                    if (eResponse != null) {
                        Header eHeader = eResponse.getHeader();
                        if (eHeader != null) {
                            Result eResult = eHeader.getResult();
                            if (eResult != null) {
                                eDesc = eResult.getEDesc();
                            }
                        }
                    }

                    // The success alert also receives this activity, while the error dialog below
                    // takes only the combined text.
                    dialogHelper.showSuccessAlert(formatter.format(aDesc, eDesc), OTPPaymentActivity.this);
                } else {
                    DialogHelper dialogHelper = DialogHelper.create(OTPPaymentActivity.this);
                    BilingualText formatter = BilingualText.INSTANCE;
                    ApiResponse aResponse = resJson.getResponse();
                    Header aHeader;
                    Result aResult;
                    String aDesc;
                    if (aResponse != null && (aHeader = aResponse.getHeader()) != null && (aResult = aHeader.getResult()) != null) {
                        aDesc = aResult.getADesc();
                    } else {
                        aDesc = null;
                    }

                    ApiResponse eResponse = resJson.getResponse();
                    if (eResponse != null) {
                        Header eHeader = eResponse.getHeader();
                        if (eHeader != null) {
                            Result eResult = eHeader.getResult();
                            if (eResult != null) {
                                eDesc = eResult.getEDesc();
                            }
                        }
                    }

                    dialogHelper.showErrorDialog(formatter.format(aDesc, eDesc));
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.throwNpe();
        }

        // Any other view id is ignored, since only the verify button registers this activity as
        // its listener.
        if (view.getId() == R.id.verify_button) {
            this.verifyOtp();
            // verifyOtp has only started the request, so the keyboard is hidden while the answer
            // is pending; imageView3 is the view handed to hideKeyboard.
            ImageView imageView = (ImageView) this.findCachedView(ViewIds.imageView3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "imageView3");
            this.hideKeyboard(imageView);
        }

    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.Companion.getInstance().setActivity(this);
        this.setContentView(R.layout.otp_after_login_activity);
        // The view model is stored before any listener or timer is set up, since requestOtp and
        // verifyOtp both require it.
        ViewModel viewModel = ViewModelProviders.of(this).get(BillPaymentViewModel2.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026aymentHomeVM::class.java)");
        this.billPaymentHomeVM = (BillPaymentViewModel2) viewModel;
        ((PinView) this.findCachedView(ViewIds.pinView)).setLineColor(ResourcesCompat.getColor(this.getResources(), R.drawable.line_colors, this.getTheme()));
        ((PinView) this.findCachedView(ViewIds.pinView)).setLineColor(ResourcesCompat.getColorStateList(this.getResources(), R.drawable.line_colors, this.getTheme()));
        // A missing customer profile in SessionHolder raises NullPointerException; an empty mobile
        // number leaves the layout's own hint text.
        UserInfo.CustomerProfile profile = SessionHolder.INSTANCE.getCustomerProfile();
        if (profile == null) {
            Intrinsics.throwNpe();
        }

        if (!Intrinsics.areEqual(profile.getMobileNumber(), "")) {
            TextView hintView = (TextView) this.findCachedView(ViewIds.textView2);
            Intrinsics.checkExpressionValueIsNotNull(hintView, "textView2");
            StringBuilder builder = (new StringBuilder()).append(this.getResources().getString(R.string.otp_hint_edit)).append(" ");
            UserInfo.CustomerProfile maskedProfile = SessionHolder.INSTANCE.getCustomerProfile();
            if (maskedProfile == null) {
                Intrinsics.throwNpe();
            }

            // The hint becomes the otp_hint_edit text, then a space, then the masked number from a
            // second profile read.
            hintView.setText(builder.append(maskedProfile.getMobileNumberMasked()).toString());
        }

        this.startCountdownTimer();
        // The extras are read before any click listener is attached, so neither requestOtp nor
        // verifyOtp can run with these fields unset.
        this.readIntentExtras();
        ((ImageView) this.findCachedView(ViewIds.img_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The close icon behaves exactly like the back key.
                OTPPaymentActivity.this.onBackPressed();
            }
        });
        ((Button) this.findCachedView(ViewIds.verify_button)).setOnClickListener(this);
        ((TextView) this.findCachedView(ViewIds.resend_otp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Button verifyButton = (Button) OTPPaymentActivity.this.findCachedView(ViewIds.verify_button);
                Intrinsics.checkExpressionValueIsNotNull(verifyButton, "verify_button");
                // Verify is disabled while a fresh code is requested; only a response with a body
                // restarts the countdown, whose ticks disable resend again.
                verifyButton.setEnabled(false);
                OTPPaymentActivity.resendOtp(OTPPaymentActivity.this);
            }
        });
        this.addPinWatcher();
        ConstraintLayout rootLayout = (ConstraintLayout) this.findCachedView(ViewIds.potpa);
        Intrinsics.checkExpressionValueIsNotNull(rootLayout, "potpa");
        // The ConstraintLayout looked up as potpa is the view handed to hideKeyboard, so the
        // screen opens without the keyboard.
        this.hideKeyboard(rootLayout);
    }

    /**
     * Called from requestOtp's observer with each newly parsed response; verifyOtp writes the PIN
     * into whatever is stored here.
     */
    public final void setOtpResponse(OTPResponse otpResponse) {
        this.otpResponse = otpResponse;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise keep
        // updating views of a destroyed activity.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        super.onDestroy();
    }

    // Looks up a view of the activity's layout by id, caching the result.
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // A missing id stores null, and since get returns null again, the next call repeats
            // findViewById.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
