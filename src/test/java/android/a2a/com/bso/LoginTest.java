/*
 * Checks the login flow from the first screen. A right user name and password lead through the
 * one-time PIN screen to a home screen listing three accounts. A wrong password shows the screen's
 * inline error and empties the password field. A wrong PIN gets a dialog and goes no further. The
 * login, OTP and wait steps are inherited from AppTest.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.OTPActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

/** Logging in from the start against the stand-in bank server. */
public class LoginTest extends AppTest {

    @Test
    public void loginWithOtpOpensHomeWithTheCustomersAccounts() {
        HomeDrawerActivity home = loginAsDemo();
        waitUntil(() -> home.findViewById(R.id.recycler) != null
                && ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.recycler)).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.recycler)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void wrongPasswordShowsTheScreensMessageAndClearsThePassword() {
        LoginDrawerActivity login = start();
        submitLogin(login, "demo", "wrong");
        TextView hint = login.findViewById(R.id.error_hint);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("Invalid user name or password", hint.getText().toString());
        // The password field is reached through its TextInputLayout and must be empty after the
        // failed attempt.
        assertEquals("", ((TextInputLayout) login.findViewById(R.id.textInputLayout2)).getEditText().getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongOtpIsRefused() {
        LoginDrawerActivity login = start();
        submitLogin(login, "demo", "demo123");
        OTPActivity otp = awaitNext(login, OTPActivity.class);
        // A PIN the server does not accept for this customer.
        submitOtp(otp, "9999");
        assertEquals("Invalid one-time PIN", awaitDialogMessage());
        // No activity was started from the OTP screen, so the refused PIN kept the user there.
        assertNull(shadowOf(otp).getNextStartedActivity());
    }
}
