/*
 * Drives the pre-login screens with Robolectric, starting each test at the login drawer while the
 * app talks to the local BankServer, and checks the intents, dialogs and list rows that result.
 * Multi-screen tests chain activities by taking the one each screen starts: forgot password, then
 * OTP, then change password, then back to the login form. The private steps at the bottom fill
 * fields and click buttons by view id. Lists are read by forcing a measure and layout so the
 * RecyclerView creates its rows, and dialog checks read Robolectric's latest AlertDialog, so each
 * check must come right after the action that showed it.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.ChangePasswordActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.ForgotPasswordActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.OTPActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.ProductsDetailsActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bankserver.BankServer;

/** The jobs of the pre-login drawer, from the start against the stand-in bank server. */
public class PreLoginJobsTest extends AppTest {

    @Test
    public void appBelowTheMinimumVersionOpensTheStoreListing() throws Exception {
        // A temporary copy of the seed data with MinVersion raised from 1.0 to 2.0, so the
        // installed app counts as too old; replace only matches that exact spelling and spacing,
        // and if the text is absent the copy is written unchanged.
        File data = File.createTempFile("bank-data", ".json");
        data.deleteOnExit();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/bank-data.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), seed.replace("\"MinVersion\": \"1.0\"", "\"MinVersion\": \"2.0\"").getBytes(StandardCharsets.UTF_8));
        // The running server is stopped and restarted with the bank.data property pointing at the
        // copy; the property is cleared in finally, even if start throws, because system
        // properties are JVM-wide and later starts would otherwise read this file.
        BankServer.stop();
        System.setProperty("bank.data", data.getPath());
        try {
            BankServer.start(BankServer.DEFAULT_PORT);
        } finally {
            System.clearProperty("bank.data");
        }
        LoginDrawerActivity login = start();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent store = shadowOf(login).getNextStartedActivity();
        // The store check must open a VIEW intent on the market URL built from the app's own
        // package name.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + login.getPackageName(), store.getDataString());
    }

    @Test
    public void forgotPasswordWithCaptchaAndOtpSetsANewPassword() {
        LoginDrawerActivity login = start();
        ForgotPasswordActivity forgot = openForgotPassword(login);
        requestReset(forgot, "0933222222", captchaOf(forgot));
        OTPActivity otp = awaitNext(forgot, OTPActivity.class);
        submitOtp(otp, "5678");
        ChangePasswordActivity change = awaitNext(otp, ChangePasswordActivity.class);
        // The "flag" extra records which path opened the change screen: "otp" here, "login" when
        // the server demands the change at login.
        assertEquals("otp", change.getIntent().getStringExtra("flag"));

        LoginDrawerActivity again = setPassword(change, "fresh99", "Your password has been changed");
        assertPasswordChanged(again, "rana", "rana123", "fresh99");
    }

    @Test
    public void passwordChangeDemandedAtLoginLogsOutAndTheNewPasswordWorks() {
        LoginDrawerActivity login = start();
        submitLogin(login, "newuser", "temp123");
        ChangePasswordActivity change = awaitNext(login, ChangePasswordActivity.class);
        assertEquals("login", change.getIntent().getStringExtra("flag"));
        // the screen logs out after the change: the login form it leaves on top shows the logout's message
        LoginDrawerActivity again = setPassword(change, "mine456", "You have been logged out");
        assertPasswordChanged(again, "newuser", "temp123", "mine456");
    }

    @Test
    public void wrongCaptchaIsRefusedByTheScreen() {
        ForgotPasswordActivity forgot = openForgotPassword(start());
        // Lowercasing the captcha and appending "x" makes the input one character longer, so it
        // never matches the captcha, whatever the case of the comparison.
        requestReset(forgot, "0933222222", captchaOf(forgot).toLowerCase() + "x");
        // The message is read without waiting, so the captcha refusal dialog must already be
        // showing when the click returns; it must also clear the captcha field and start no
        // activity.
        assertEquals(forgot.getString(R.string.wrong_captcha), latestDialogMessage());
        assertEquals("", ((TextInputLayout) forgot.findViewById(R.id.capcha)).getEditText().getText().toString());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void unknownMobileNumberShowsTheServersMessage() {
        ForgotPasswordActivity forgot = openForgotPassword(start());
        requestReset(forgot, "0999999999", captchaOf(forgot));
        // Unlike the captcha check, this refusal comes from the server, so the test waits for the
        // dialog; the mobile field is emptied afterwards.
        assertEquals("This mobile number is not registered", awaitDialogMessage());
        assertEquals("", ((TextView) forgot.findViewById(R.id.mobile_number)).getText().toString());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void passwordsThatDifferAreRefusedByTheScreen() {
        LoginDrawerActivity login = start();
        submitLogin(login, "newuser", "temp123");
        ChangePasswordActivity change = awaitNext(login, ChangePasswordActivity.class);
        // A confirmation that differs by one character must be refused by the screen's own check,
        // with no screen started.
        fillPasswords(change, "mine456", "mine457");
        assertEquals(change.getString(R.string.password_dosent_match), latestDialogMessage());
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void branchesAndAtmsAreListedSearchedAndOpenInMaps() {
        LoginDrawerActivity login = start();
        openDrawerEntry(login, 1);
        // Drawer entry 1 is the branch list; the wait holds until the adapter has exactly 3 rows.
        RecyclerView branches = awaitList(login, R.id.rv_all_branch, 3);
        // no fix yet: the app sends 0,0, and the server answers nearest to it first
        assertEquals(List.of("Damascus Main Branch", "Homs Branch", "Aleppo Branch"), texts(branches, R.id.locationCellTitle));

        ((TextView) login.findViewById(R.id.searchView_branches)).setText("aleppo");
        assertEquals(List.of("Aleppo Branch"), texts(branches, R.id.locationCellTitle));
        // The navigation button of the remaining row must open a maps URL built from that branch's
        // latitude and longitude.
        branches.getChildAt(0).findViewById(R.id.locationCellNav).performClick();
        Intent map = shadowOf(login).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?q=loc:36.2021,37.1343", map.getDataString());

        login.findViewById(R.id.btnATMs).performClick();
        RecyclerView atms = awaitList(login, R.id.rv_all_atm, 2);
        assertEquals(List.of("ATM Mazzeh", "ATM Aleppo University"), texts(atms, R.id.locationCellTitle));
    }

    @Test
    public void nearestCardShowsTheTwoBranchesNearestTheFix() {
        LoginDrawerActivity login = start();
        // The geocoder is made to answer "Hama" and a GPS location is simulated, both before the
        // drawer entry is opened, so the branches page can show its nearest card.
        Address hama = new Address(Locale.ENGLISH);
        hama.setAddressLine(0, "Hama");
        shadowOf(login.getGeocoder()).setFromLocation(List.of(hama));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.1318);
        fix.setLongitude(36.7578);
        shadowOf((LocationManager) login.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        openDrawerEntry(login, 1);
        RecyclerView nearest = awaitList(login, R.id.rv_near_branch, 2);
        assertEquals(View.VISIBLE, login.findViewById(R.id.cv_nearest).getVisibility());
        assertEquals(List.of("Homs Branch", "Aleppo Branch"), texts(nearest, R.id.locationCellTitle));
    }

    @Test
    public void exchangeRatesListsTheBanksRates() {
        LoginDrawerActivity login = start();
        openDrawerEntry(login, 2);
        RecyclerView rates = awaitList(login, R.id.rates_recyclerview, 2);
        assertEquals(List.of("USD", "EUR"), texts(rates, R.id.currISO));
        // Rates are shown with a thousands separator, so 13050 reads "13,050".
        assertEquals(List.of("13,050", "14,250"), texts(rates, R.id.currSellRate));
        assertEquals(List.of("12,950", "14,150"), texts(rates, R.id.currBuyRate));
    }

    @Test
    public void bankProductsOpenTheirDetails() {
        LoginDrawerActivity login = start();
        openDrawerEntry(login, 3);
        RecyclerView products = awaitList(login, R.id.products_list, 2);
        assertEquals(List.of("Savings Account", "Debit Card"), texts(products, R.id.prod_name));
        // Tapping the second product row opens the details screen for "Debit Card".
        products.getChildAt(1).performClick();
        ProductsDetailsActivity details = next(login, ProductsDetailsActivity.class);
        assertEquals("Debit Card", ((TextView) details.findViewById(R.id.textView)).getText().toString());
        // trim() drops leading and trailing whitespace around the description before comparing.
        assertEquals("Cash from every ATM.", ((TextView) details.findViewById(R.id.textView1)).getText().toString().trim());
    }

    @Test
    public void aboutTheBankShowsTheNews() {
        LoginDrawerActivity login = start();
        openDrawerEntry(login, 4);
        // The wait checks both that the view exists and that its text is non-empty, so the
        // assertion never runs on a view that is present but still blank.
        waitUntil(() -> login.findViewById(R.id.textView) != null
                && ((TextView) login.findViewById(R.id.textView)).getText().length() > 0);
        assertEquals("A demonstration bank serving its customers by phone.",
                ((TextView) login.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void termsShowTheTextAndTheCallRowDials() {
        LoginDrawerActivity login = start();
        openDrawerEntry(login, 5);
        waitUntil(() -> login.findViewById(R.id.web_view) != null
                && shadowOf((WebView) login.findViewById(R.id.web_view)).getLastLoadData() != null);
        assertEquals("<p>By using the app you accept these terms.</p>",
                shadowOf((WebView) login.findViewById(R.id.web_view)).getLastLoadData().data);
        LinearLayout row = login.findViewById(R.id.linearLayout2);
        // Child 1 of the row is its label; tapping the row must start a DIAL intent for the bank's
        // number.
        assertEquals(login.getString(R.string.call_bank), ((TextView) row.getChildAt(1)).getText().toString());
        tap(login, row);
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123456", dial.getDataString());
    }

    // ---- steps ----

    private static ForgotPasswordActivity openForgotPassword(LoginDrawerActivity login) {
        login.findViewById(R.id.forgot_password).performClick();
        // The forgot-password screen is read from the intent the login drawer started.
        return next(login, ForgotPasswordActivity.class);
    }

    /** The captcha word as the user reads it from the picture. */
    private static String captchaOf(ForgotPasswordActivity forgot) {
        // The captcha word is taken from the TextView that shows it, which is the text the server
        // expects the user to type.
        return ((TextView) forgot.findViewById(R.id.textView8)).getText().toString();
    }

    /**
     * Fills the mobile number and captcha, then clicks the request button; the result is checked
     * by the caller.
     */
    private static void requestReset(ForgotPasswordActivity forgot, String mobile, String captcha) {
        ((TextView) forgot.findViewById(R.id.mobile_number)).setText(mobile);
        ((TextInputLayout) forgot.findViewById(R.id.capcha)).getEditText().setText(captcha);
        forgot.findViewById(R.id.forgot_password_request).performClick();
    }

    /**
     * Fills both password fields and clicks the change button; with differing values the screen
     * refuses them itself.
     */
    private static void fillPasswords(ChangePasswordActivity change, String password, String confirmation) {
        ((TextInputLayout) change.findViewById(R.id.new_password)).getEditText().setText(password);
        ((TextInputLayout) change.findViewById(R.id.confirm_password)).getEditText().setText(confirmation);
        change.findViewById(R.id.btn_change_pass).performClick();
    }

    /** Sets the new password; the login form the screen leaves on top shows the given message. */
    private static LoginDrawerActivity setPassword(ChangePasswordActivity change, String password, String message) {
        // Both fields get the same password, then the wait holds until the started intent carries
        // the expected message in its "changePWD" extra, which tells the two flows apart
        // ("changed" for OTP, "logged out" for login).
        fillPasswords(change, password, password);
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null
                && message.equals(shadowOf(change).peekNextStartedActivity().getStringExtra("changePWD")));
        LoginDrawerActivity login = next(change, LoginDrawerActivity.class);
        // The started intent is cleared from the change screen's queue once the login form is
        // taken from it.
        shadowOf(change).clearNextStartedActivities();
        // The new login form must show the carried message in its error hint.
        waitUntil(() -> login.findViewById(R.id.error_hint) != null);
        assertEquals(message, ((TextView) login.findViewById(R.id.error_hint)).getText().toString());
        return login;
    }

    /** The login form shows the server's message; the old password is refused and the new one logs in. */
    private static void assertPasswordChanged(LoginDrawerActivity login, String user, String oldPassword, String newPassword) {
        // The hint stays visible between the two login attempts, so the old password's refusal
        // text lands in the same view.
        TextView hint = login.findViewById(R.id.error_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());

        submitLogin(login, user, oldPassword);
        // The old password must be refused with the server's wording before the new one is tried.
        waitUntil(() -> hint.getText().toString().equals("Invalid user name or password"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the login button ignores a second tap within 1 s
        submitLogin(login, user, newPassword);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The new password must lead to the home drawer, checked by the started component's class
        // name.
        assertEquals(HomeDrawerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private static void openDrawerEntry(LoginDrawerActivity login, int position) {
        ListView drawer = login.findViewById(R.id.lv_drawer);
        // The row view comes from the drawer's own adapter and the position doubles as the item
        // id, so the click reaches the same listener a real tap does.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    private static RecyclerView awaitList(Activity activity, int id, int rows) {
        // The count must equal rows exactly, so a list that is still loading or holds extra rows
        // keeps the wait going.
        waitUntil(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() == rows);
        return activity.findViewById(id);
    }

    /** The text each shown row has in the given view. */
    private static List<String> texts(RecyclerView list, int id) {
        // Without a measure and layout a RecyclerView under Robolectric creates no children; a
        // 1080 by 4000 pixel box is laid out, and only rows that fit in it are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String latestDialogMessage() {
        // Asserts that a dialog exists and is showing before returning its message, so a dismissed
        // earlier dialog cannot pass.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }
}
