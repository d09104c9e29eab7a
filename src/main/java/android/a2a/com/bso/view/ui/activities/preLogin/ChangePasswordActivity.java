/*
 * Runs a screen where the user types a new password twice and submits it, then returns to the
 * login screen with the server's message. onCreate fills logOutVM and, through initViewModels,
 * stores the "flag" intent extra in flagValue and assigns either changePasswordVM or
 * setPasswordVM. It then registers the activity as the change button's click listener and attaches
 * text watchers that restyle the button. onClick uses flagValue to choose a path: "login" goes to
 * submitSetPassword, which sends fetchProfileFromSession and then chains a logout before
 * restarting the login screen in a cleared task. Any other flag goes to submitNewPassword, which
 * sends fetchProfileFromCache and opens the login screen on success. Server failures and
 * mismatched entries are shown through DialogHelper error dialogs.
 */
package android.a2a.com.bso.view.ui.activities.preLogin;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import unnamed.ApiResponse;
import unnamed.BilingualText;
import android.a2a.com.bso.model.BaseResponse;
import unnamed.ChangePasswordVM;
import unnamed.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogOutViewModel;
import androidx.lifecycle.Observer;
import unnamed.UtilityCacheData;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on first use in findCachedView and keyed by boxed view id. Every view lookup in this
     * class goes through it.
     */
    public HashMap viewCache;
    /**
     * Starts empty and is replaced in initViewModels before the click listener is registered, so
     * onClick always sees the intent's flag. Only the exact string "login" selects the
     * set-password path.
     */
    public String flagValue = "";
    /**
     * Assigned by initViewModels only when the flag is not "login". Otherwise it stays null, and
     * submitNewPassword would throw UninitializedPropertyAccessException when it reads this field.
     */
    public ChangePasswordVM changePasswordVM;
    /**
     * Assigned only when the flag is "login", and read only by submitSetPassword. onClick pairs
     * that method with the same flag, so the field it reads is the one that was filled.
     */
    public ChangePasswordVM setPasswordVM;
    /**
     * Filled in onCreate before anything else runs. The logout observer reads it through the
     * static getLogOutVM accessor.
     */
    public LogOutViewModel logOutVM;

    // Caches looked-up views by id so findViewById runs only once per id
    @Override
    public View findCachedView(int p1){
        // The map is created lazily, so the first lookup of any id pays for the allocation.
        if (viewCache == null) {
            viewCache = new HashMap();

        }
        View view = (View) viewCache.get(p1);
        // A null from findViewById is also stored, but get returns null for it again, so an id
        // missing from the layout is searched on every call.
        if (view == null) {
            view = findViewById(p1);
            viewCache.put(p1, view);

        }
        return  view;
    }

    /**
     * The request is sent only when the two entries are equal as strings. Both arguments are
     * passed to Intrinsics.checkParameterIsNotNull before the comparison.
     */
    public final boolean passwordsMatch(String newPass, String confrimPass) {
        Intrinsics.checkParameterIsNotNull(newPass, "newPass");
        Intrinsics.checkParameterIsNotNull(confrimPass, "confrimPass");
        // Compares with equals, so the match is exact and case-sensitive, with no trimming:
        // "Pass1" and "pass1 " do not match, and the mismatch dialog is shown.
        return Intrinsics.areEqual(newPass, confrimPass);
    }

    /**
     * Validates the two fields and, if they match, sends the confirmed password through
     * changePasswordVM.fetchProfileFromCache. It observes the result to either open the login
     * screen or show the server's error. The progress indicator is shown before the request and
     * dismissed in the observer.
     */
    public final void submitNewPassword(){
        TextInputLayout newPasswordLayout = (TextInputLayout) this.findCachedView(ViewIds.new_password);
        Intrinsics.checkExpressionValueIsNotNull(newPasswordLayout, "new_password");
        EditText newPasswordText = newPasswordLayout.getEditText();
        // getEditText returns null when the layout wraps no EditText. The method then throws
        // instead of reading text.
        if (newPasswordText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(newPasswordText, "new_password.editText!!");
        String newPassword = newPasswordText.getText().toString();
        TextInputLayout confirmPasswordLayout = (TextInputLayout) this.findCachedView(ViewIds.confirm_password);
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordLayout, "confirm_password");
        EditText confirmPasswordText = confirmPasswordLayout.getEditText();
        if (confirmPasswordText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordText, "confirm_password.editText!!");
        // On a mismatch nothing is sent and the else branch shows the localized mismatch string.
        if (this.passwordsMatch(newPassword, confirmPasswordText.getText().toString())){
            showProgress();
            ChangePasswordVM viewModel = changePasswordVM;
            // Null only when the activity was started with flag "login", a case onClick routes to
            // submitSetPassword instead.
            if (viewModel == null){
                Intrinsics.throwUninitializedPropertyAccessException("changePasswordVM");

                throw null;
            } else{
                // The value sent is read again from the confirm field. Because the match check
                // just passed, it equals the new password field's text.
                TextInputLayout passwordLayout = (TextInputLayout) this.findCachedView(ViewIds.confirm_password);
                Intrinsics.checkExpressionValueIsNotNull(passwordLayout, "confirm_password");
                EditText passwordText = passwordLayout.getEditText();
                if (passwordText == null){
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(passwordText, "confirm_password.editText!!");
                // Observing with this activity as lifecycle owner delivers results only while the
                // screen is started and removes the observer when it is destroyed.
                viewModel.fetchProfileFromCache(passwordText.getText().toString()).observe(this, new Observer<BaseResponse>(){
                    public final void onChanged(BaseResponse response) {
                        // A null emission skips both branches. Only the dismissProgress after them
                        // runs, so the user stays on this screen without a message.
                        if (response != null){

                            ApiResponse data = response.getData();
                            if (data == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // An error code of 0 is the only value that leads to the login screen.
                            // Any other code, for example 1 or -1, shows the error dialog.
                            if (data.getHeader().getResult().getErrorCode() == 0) {
                                ChangePasswordActivity.this.dismissProgress();
                                Intent intent = new Intent(ChangePasswordActivity.this, LoginDrawerActivity.class);
                                BilingualText formatter = BilingualText.INSTANCE;
                                ApiResponse messageData = response.getData();
                                if (messageData == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                String message = messageData.getHeader().getResult().getADesc();
                                ApiResponse descriptionData = response.getData();
                                if (descriptionData == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                // The "changePWD" extra carries the text that BilingualText.format
                                // builds from the header's ADesc and EDesc descriptions, for the
                                // login screen to show.
                                intent.putExtra("changePWD", formatter.format(message, descriptionData.getHeader().getResult().getEDesc()));
                                ChangePasswordActivity.this.startActivity(intent);
                                // Finishing removes this screen, so going back from the login
                                // screen does not return here.
                                ChangePasswordActivity.this.finish();
                            } else {
                                ChangePasswordActivity.this.dismissProgress();
                                DialogHelper dialogHelper = DialogHelper.create(ChangePasswordActivity.this);
                                BilingualText formatter = BilingualText.INSTANCE;
                                ApiResponse messageData = response.getData();
                                if (messageData == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String message = messageData.getHeader().getResult().getADesc();
                                ApiResponse descriptionData = response.getData();
                                if (descriptionData == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                // The failure path keeps the user on this screen with both fields
                                // intact so they can retry.
                                dialogHelper.showErrorDialog(formatter.format(message, descriptionData.getHeader().getResult().getEDesc()));
                             }
                            }
                        // Runs after either branch and also for null responses, so the progress
                        // indicator is hidden whatever the observer received.
                        ChangePasswordActivity.this.dismissProgress();
                    }
                });
            }


        }else {
            DialogHelper dialogHelper = DialogHelper.create(this);
            String mismatchMessage = getString(R.string.password_dosent_match);
            dialogHelper.showErrorDialog(mismatchMessage);
        }
    }


    /**
     * Follows the same validation as submitNewPassword but sends through
     * setPasswordVM.fetchProfileFromSession. On success it chains a logout, whose result sends the
     * user to a fresh login task.
     */
    public final void submitSetPassword() {
        TextInputLayout newPasswordLayout = (TextInputLayout) this.findCachedView(ViewIds.new_password);
        Intrinsics.checkExpressionValueIsNotNull(newPasswordLayout, "new_password");
        EditText newPasswordText = newPasswordLayout.getEditText();
        if (newPasswordText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(newPasswordText, "new_password.editText!!");
        String newPassword = newPasswordText.getText().toString();
        TextInputLayout confirmPasswordLayout = (TextInputLayout) this.findCachedView(ViewIds.confirm_password);
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordLayout, "confirm_password");
        EditText confirmPasswordText = confirmPasswordLayout.getEditText();
        if (confirmPasswordText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordText, "confirm_password.editText!!");
        // A mismatch sends nothing and falls to the dialog at the end of the method.
        if (this.passwordsMatch(newPassword, confirmPasswordText.getText().toString())) {
            showProgress();
            ChangePasswordVM viewModel = setPasswordVM;
            // Null only when the flag was not "login", a case onClick sends to submitNewPassword.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("setPasswordVM");

                throw null;
            } else {
                TextInputLayout passwordLayout = (TextInputLayout) this.findCachedView(ViewIds.confirm_password);
                Intrinsics.checkExpressionValueIsNotNull(passwordLayout, "confirm_password");
                EditText passwordText = passwordLayout.getEditText();
                if (passwordText == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Intrinsics.checkExpressionValueIsNotNull(passwordText, "confirm_password.editText!!");
                // The confirm field's text is sent, which equals the new password here because the
                // match check passed.
                viewModel.fetchProfileFromSession(passwordText.getText().toString()).observe(this, new Observer<BaseResponse>() {

                    public final void onChanged(BaseResponse response) {
                        // A null response skips both branches, and the trailing dismissProgress is
                        // the only effect.
                        if (response != null) {
                            ApiResponse data = response.getData();
                            if (data == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (data.getHeader().getResult().getErrorCode() == 0) {
                                // Progress is hidden before the logout request, so the logout runs
                                // without an indicator and the observer below dismisses again.
                                ChangePasswordActivity.this.dismissProgress();
                                // getLogOutVM throws if logOutVM was not set, which onCreate
                                // prevents by assigning it before any click listener exists.
                                getLogOutVM(ChangePasswordActivity.this).logout().observe(ChangePasswordActivity.this, new Observer<BaseResponse>() {

                                    public final void onChanged(final BaseResponse innerResponse) {
                                        ChangePasswordActivity.this.dismissProgress();
                                        // A null logout response or null data leaves the user on
                                        // this screen with no message and no navigation.
                                        if (innerResponse != null && innerResponse.getData() != null) {
                                            ApiResponse passwordData = innerResponse.getData();
                                            if (passwordData == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            // Both logout outcomes open the login screen with the
                                            // logout's message. Only a zero error code also resets
                                            // the cached session data below.
                                            if (passwordData.getHeader().getResult().getErrorCode() == 0) {
                                                Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginDrawerActivity.class);
                                                BilingualText formatter = BilingualText.INSTANCE;
                                                ApiResponse messageData = innerResponse.getData();
                                                if (messageData == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                String message = messageData.getHeader().getResult().getADesc();
                                                ApiResponse descriptionData = innerResponse.getData();
                                                if (descriptionData == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }

                                                loginIntent.putExtra("changePWD", formatter.format(message, descriptionData.getHeader().getResult().getEDesc()));
                                                // NEW_TASK together with CLEAR_TASK removes every
                                                // activity in the task, so back from the login
                                                // screen cannot reach screens opened before the
                                                // password change.
                                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                ChangePasswordActivity.this.startActivity(loginIntent);
                                                // finish only schedules the close and returns, so
                                                // the cache reset on the following lines still runs
                                                // in this callback.
                                                ChangePasswordActivity.this.finish();
                                                // Drop the cached data singleton and clear the session of the fresh one
                                                UtilityCacheData.instance = null;
                                                UtilityCacheData cacheData = UtilityCacheData.getInstance();
                                                Intrinsics.checkExpressionValueIsNotNull(cacheData, "UtilityCacheData.getInstance()");
                                                cacheData.setSessionID(null);
                                            } else {
                                                // A nonzero logout code still navigates to a cleared
                                                // login task, but UtilityCacheData is left untouched
                                                // on this path.
                                                Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginDrawerActivity.class);
                                                BilingualText formatter = BilingualText.INSTANCE;
                                                ApiResponse messageData = innerResponse.getData();
                                                if (messageData == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }

                                                String message = messageData.getHeader().getResult().getADesc();
                                                ApiResponse descriptionData = innerResponse.getData();
                                                if (descriptionData == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }

                                                loginIntent.putExtra("changePWD", formatter.format(message, descriptionData.getHeader().getResult().getEDesc()));
                                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                ChangePasswordActivity.this.startActivity(loginIntent);
                                                ChangePasswordActivity.this.finish();
                                            }
                                        }

                                    }
                                });
                                // The screen stays open until the logout observer above starts
                                // the login screen in a fresh task.
                            } else {
                                // The first request failed, so no logout is attempted and the
                                // server's message is shown in a dialog instead.
                                ChangePasswordActivity.this.dismissProgress();
                                DialogHelper dialogHelper = DialogHelper.create(ChangePasswordActivity.this);
                                BilingualText formatter = BilingualText.INSTANCE;
                                ApiResponse messageData = response.getData();
                                if (messageData == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String message = messageData.getHeader().getResult().getADesc();
                                ApiResponse descriptionData = response.getData();
                                if (descriptionData == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                dialogHelper.showErrorDialog(formatter.format(message, descriptionData.getHeader().getResult().getEDesc()));
                            }
                        }

                        // Runs for every emission, including null, so the indicator from
                        // showProgress is always hidden once the first request answers.
                        ChangePasswordActivity.this.dismissProgress();

                    }
                });

            }
        } else {
            // Same mismatch handling as submitNewPassword: a localized dialog and no request.
            DialogHelper dialogHelper = DialogHelper.create(this);
            String mismatchMessage = this.getString(R.string.password_dosent_match);
            dialogHelper.showErrorDialog(mismatchMessage);
        }
    }



    /**
     * Only the change button is handled. Because flagValue starts empty, any flag other than
     * "login" leads to submitNewPassword, while a null view throws before the id check.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (view.getId() == R.id.btn_change_pass) {
            if (Intrinsics.areEqual(this.flagValue, "login")) {
                this.submitSetPassword();
            } else {
                this.submitNewPassword();
            }
        }
    }


    // The change button is enabled only while both fields hold at least 3 characters
    public final void attachTextWatchers(){
        // Each field gets its own watcher. Either one checks both lengths, so whichever field
        // changes last decides the button's look.
        TextInputLayout confirmPasswordLayout = (TextInputLayout) this.findCachedView(ViewIds.confirm_password);
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordLayout, "confirm_password");
        EditText confirmPasswordText = confirmPasswordLayout.getEditText();
        // A layout without an EditText is skipped here, whereas the submit methods throw on the
        // same condition.
        if(confirmPasswordText != null){
            confirmPasswordText.addTextChangedListener((TextWatcher) (new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {

                }

                @Override
                public void onTextChanged(CharSequence inputText, int p2, int p3, int p4) {
                    // The new text of the confirm field arrives here, after each keystroke or
                    // paste.
                    if(inputText == null){
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Example: confirm "abc" has length 3, but if the new field holds "ab" (length
                    // 2) the button stays gray. Typing "d" into the new field fires the other
                    // watcher, which then sees 3 and 3 and turns it blue.
                    if(inputText.length() >= 3){
                        TextInputLayout otherLayout = (TextInputLayout) ChangePasswordActivity.this.findCachedView(ViewIds.new_password);
                        Intrinsics.checkExpressionValueIsNotNull(otherLayout, "new_password");
                        EditText otherText = otherLayout.getEditText();
                        if(otherText == null){
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(otherText, "new_password.editText!!");
                        // The enabled style uses the blue drawable and white text, and only this
                        // path calls applyThemeButton.
                        if(otherText.getText().length() >= 3){
                            BilingualText formatter = BilingualText.INSTANCE;
                            Button button = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                            Intrinsics.checkExpressionValueIsNotNull(button, "btn_change_pass");
                            // The true argument is paired with the blue drawable and white text
                            // color, while the gray paths pass false with the inactive gray
                            // resources.
                            formatter.styleButton(button, ChangePasswordActivity.this, true, R.drawable.shape_button_rounded_blue, R.color.bso_white);
                            Button highlightedButton = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                            Intrinsics.checkExpressionValueIsNotNull(highlightedButton, "btn_change_pass");
                            ChangePasswordActivity.this.applyThemeButton(highlightedButton);
                        }else {
                            BilingualText formatter = BilingualText.INSTANCE;
                            Button button = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                            Intrinsics.checkExpressionValueIsNotNull(button, "btn_change_pass");
                            // The other field is below 3 characters, so the gray style is applied
                            // even though this field qualifies.
                            formatter.styleButton(button, ChangePasswordActivity.this, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                        }
                    } else{
                        // Deleting below 3 characters in this field reverts the button to the gray
                        // style whatever the other field holds.
                        BilingualText formatter = BilingualText.INSTANCE;
                        Button button = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                        Intrinsics.checkExpressionValueIsNotNull(button, "btn_change_pass");
                        formatter.styleButton(button, ChangePasswordActivity.this, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            }));
        }
        // Mirror of the confirm watcher with the roles swapped. The 3-character threshold must
        // stay the same in both watchers or the button state would depend on typing order.
        TextInputLayout newPasswordLayout = (TextInputLayout) this.findCachedView(ViewIds.new_password);
        Intrinsics.checkExpressionValueIsNotNull(newPasswordLayout, "new_password");
        EditText newPasswordText = newPasswordLayout.getEditText();
        if (newPasswordText != null) {
            newPasswordText.addTextChangedListener((TextWatcher) (new TextWatcher() {
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence inputText, int start, int before, int count) {
                    if (inputText == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Same threshold as the confirm watcher: this field needs at least 3
                    // characters before the other field is checked.
                    if (inputText.length() >= 3) {
                        TextInputLayout otherLayout = (TextInputLayout) ChangePasswordActivity.this.findCachedView(ViewIds.confirm_password);
                        Intrinsics.checkExpressionValueIsNotNull(otherLayout, "confirm_password");
                        EditText otherText = otherLayout.getEditText();
                        if (otherText == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        Intrinsics.checkExpressionValueIsNotNull(otherText, "confirm_password.editText!!");
                        // Both fields now have at least 3 characters, so the button gets the blue
                        // style plus applyThemeButton.
                        if (otherText.getText().length() >= 3) {
                            BilingualText formatter = BilingualText.INSTANCE;
                            Button button = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                            Intrinsics.checkExpressionValueIsNotNull(button, "btn_change_pass");
                            formatter.styleButton(button, ChangePasswordActivity.this, true, R.drawable.shape_button_rounded_blue, R.color.bso_white);
                            Button highlightedButton = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                            Intrinsics.checkExpressionValueIsNotNull(highlightedButton, "btn_change_pass");
                            ChangePasswordActivity.this.applyThemeButton(highlightedButton);
                        } else {
                            BilingualText formatter = BilingualText.INSTANCE;
                            Button button = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                            Intrinsics.checkExpressionValueIsNotNull(button, "btn_change_pass");
                            formatter.styleButton(button, ChangePasswordActivity.this, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                        }
                    } else {
                        // This field dropped below 3 characters, so the button returns to gray
                        // regardless of the confirm field.
                        BilingualText formatter = BilingualText.INSTANCE;
                        Button button = (Button) ChangePasswordActivity.this.findCachedView(ViewIds.btn_change_pass);
                        Intrinsics.checkExpressionValueIsNotNull(button, "btn_change_pass");
                        formatter.styleButton(button, ChangePasswordActivity.this, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                    }

                }

                public void afterTextChanged(Editable editable) {
                }
            }));
        }

    }


    /**
     * Reads the flag extra once and fills exactly one of the two ViewModel fields. It must run
     * before onClick, which reads the stored flag to choose a submit path.
     */
    public final void initViewModels(){
        // getStringExtra returns null when the extra is absent. The next check then throws
        // IllegalStateException, so the caller must always supply "flag".
        String flag = getIntent().getStringExtra("flag");
        Intrinsics.checkExpressionValueIsNotNull(flag, "intent.getStringExtra(\"flag\")");
        this.flagValue = flag;
        // XOR with true negates the comparison. For example, flag "login" fills setPasswordVM,
        // while "" or any other string fills changePasswordVM.
        if (Intrinsics.areEqual(this.flagValue, "login") ^ true) {
            // Both branches request the same class from the same activity-scoped provider and so
            // get the same instance. Only the field receiving it differs.
            ViewModel viewModel = ViewModelProviders.of(this).get(ChangePasswordVM.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026gePasswordVM::class.java)");

            this.changePasswordVM = (ChangePasswordVM) viewModel;
        } else {
            ViewModel viewModel = ViewModelProviders.of(this).get(ChangePasswordVM.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026gePasswordVM::class.java)");


            this.setPasswordVM = (ChangePasswordVM) viewModel;
        }

    }

    /**
     * setContentView must come before any findCachedView call, and initViewModels must set
     * flagValue before the button can be clicked. The logout ViewModel is obtained first so later
     * observers can read it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_change_password);
        ViewModel viewModel = ViewModelProviders.of(this).get(LogOutViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026get(LogOutVM::class.java)");
        this.logOutVM = (LogOutViewModel) viewModel;
        this.initViewModels();
        ((Button) this.findCachedView(ViewIds.btn_change_pass)).setOnClickListener((View.OnClickListener) this);
        this.attachTextWatchers();
        // The root ConstraintLayout is passed to hideKeyboard from the base activity.
        ConstraintLayout rootLayout = (ConstraintLayout) this.findCachedView(ViewIds.pchangep);
        Intrinsics.checkExpressionValueIsNotNull(rootLayout, "pchangep");
        this.hideKeyboard((View) rootLayout);

    }

    /**
     * Static accessor for the anonymous observer in submitSetPassword. It throws
     * UninitializedPropertyAccessException when onCreate has not yet set logOutVM.
     */
    public static final LogOutViewModel getLogOutVM(ChangePasswordActivity activity) {
        LogOutViewModel viewModel = activity.logOutVM;
        if (viewModel == null) {
           Intrinsics.throwUninitializedPropertyAccessException("logOutVM");
           throw null;
        }
        return viewModel;
    }



}
