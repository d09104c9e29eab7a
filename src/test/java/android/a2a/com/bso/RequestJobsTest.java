/*
 * Drives each service-request screen through its real activities. A test logs in and either opens
 * a page from the side menu or sets it as the home page first. It then fills spinners and fields,
 * taps a button and reads the message dialog that follows. Each result is checked twice: on
 * screen, and in the server state that demo() exposes, through lastRequest for recorded requests
 * and card for card records. Dialog waits go through awaitDialog, which only looks at dialogs
 * shown after its action starts, so a dialog left from an earlier step never satisfies a later
 * wait.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.a2a.com.bso.view.ui.activities.login.DepositInterestRateActivity;
import android.a2a.com.bso.view.ui.activities.login.EStatementActivity;
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.login.TrackingDepositedFilterActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import unnamed.SecurePref;

/** The service-request jobs (cards, chequebook, statements, deposits, cheques) from the start. */
public class RequestJobsTest extends AppTest {

    // ---- the jobs ----

    @Test
    public void requestAtmCardIsRecordedWithAReference() {
        // Child 0 of the Requests group. The spinner fills asynchronously, so waiting for exactly
        // two entries keeps choose from selecting a position that does not exist yet.
        HomeDrawerActivity home = openRequest(0);
        Spinner types = home.findViewById(R.id.cardTypeSpinner);
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        ((TextView) home.findViewById(R.id.et_holder_name_atm)).setText("samer ahmad");
        choose(types, 1);
        choose(home.findViewById(R.id.et_daily_limit_atm), 2);
        // The reference after the R is generated, so only the fixed prefix is compared.
        assertTrue(message(tapForDialog(home, R.id.btn_request_atm)).startsWith("Your request has been received, reference R"));
        JsonObject request = lastRequest();
        assertEquals("ReqATMCard", request.get("Operation").getAsString());
        // The lower-case name typed above is recorded upper-cased. Type position 1 and daily-limit
        // position 2 are recorded as their display texts, separators included.
        assertEquals("SAMER AHMAD", request.get("CardName").getAsString());
        assertEquals("Gold card", request.get("CardType").getAsString());
        assertEquals("1,000,000", request.get("DailyLimit").getAsString());
        // No account is picked in this test, yet the request still names this one.
        assertEquals("0101000100100001", request.get("Account").getAsString());
    }

    @Test
    public void requestCreditCardFromItsHomePage() {
        // The page id is stored before login, so the drawer opens directly on that page and no
        // menu tap is needed.
        HomeDrawerActivity home = loginWithHomePage(16);
        Spinner limits = home.findViewById(R.id.dailyLimitSP);
        waitUntil(() -> limits.getAdapter() != null && limits.getAdapter().getCount() == 3);
        ((TextView) home.findViewById(R.id.et_holder_name)).setText("SAMER AL AHMAD");
        choose(limits, 1);
        assertTrue(message(tapForDialog(home, R.id.btn_request_credit)).startsWith("Your request has been received"));
        JsonObject request = lastRequest();
        assertEquals("ReqCard", request.get("Operation").getAsString());
        assertEquals("500,000", request.get("DailyLimit").getAsString());
        assertEquals("SAMER AL AHMAD", request.get("CardName").getAsString());
    }

    @Test
    public void stopAtmCardShowsItStoppedAfterwards() {
        HomeDrawerActivity home = openRequest(1);
        Spinner reasons = home.findViewById(R.id.cardTypeSpinner);
        waitUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 4);
        choose(reasons, 2);
        // This first dialog only asks for confirmation. confirmForDialog presses its positive
        // button and waits for the result message.
        AlertDialog confirm = tapForDialog(home, R.id.btn_stop_atm);
        assertEquals(home.getString(R.string.msg_Proceed), message(confirm));
        assertEquals("The card has been stopped", message(confirmForDialog(confirm)));
        // The status moves from "A", which stopCardWithoutAReasonIsRefused shows before any stop,
        // to "S".
        assertEquals("S", card("4000123412341234").get("Status").getAsString());
        // the card list now has no active debit card: the screen says so
        AlertDialog none = awaitDialog(() -> openRequestPage(home, 1));
        assertEquals(home.getString(R.string.dont_have_atm), message(none));
    }

    @Test
    public void stopCreditCardFromItsHomePage() {
        HomeDrawerActivity home = loginWithHomePage(18);
        Spinner reasons = home.findViewById(R.id.reasonSpinner);
        waitUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 4);
        choose(reasons, 2);
        AlertDialog confirm = tapForDialog(home, R.id.btn_stop_credit);
        // The prompt here is the msg_Proceed_chargabel string, not the msg_Proceed used on the
        // debit-card stop.
        assertEquals(home.getString(R.string.msg_Proceed_chargabel), message(confirm));
        assertEquals("The card has been stopped", message(confirmForDialog(confirm)));
        // Credit cards keep their state in EStatus and StopReason. Reason position 2 is stored as
        // its text.
        assertEquals("Stopped", card("5100987698769876").get("EStatus").getAsString());
        assertEquals("Stolen", card("5100987698769876").get("StopReason").getAsString());
    }

    @Test
    public void changeCardLimitKeepsTheNewLimit() {
        HomeDrawerActivity home = openRequest(4);
        Spinner limits = home.findViewById(R.id.cardTypeSpinner);
        waitUntil(() -> limits.getAdapter() != null && limits.getAdapter().getCount() > 0);
        // The increase radio button is set before choosing. The last entry is taken by count, so
        // the test does not depend on how many limits are offered.
        home.findViewById(R.id.rd_inc).performClick();
        choose(limits, limits.getAdapter().getCount() - 1);
        assertEquals("1,000,000", limits.getSelectedItem().toString());
        assertEquals("The card limit has been changed", message(tapForDialog(home, R.id.btn_card_limit)));
        // The spinner shows 1,000,000 with separators, while the stored AmountLimit holds the
        // plain digits 1000000.
        assertEquals("1000000", card("4000123412341234").get("AmountLimit").getAsString());
    }

    @Test
    public void requestChequebookIsRecorded() {
        HomeDrawerActivity home = openRequest(2);
        Spinner branches = home.findViewById(R.id.sp_branch);
        // Waiting for more than one entry guarantees that position 1 exists before choose selects
        // it.
        waitUntil(() -> branches.getAdapter() != null && branches.getAdapter().getCount() > 1);
        choose(home.findViewById(R.id.NumberOfBooksSpinner), 1);
        choose(branches, 1);
        assertTrue(message(tapForDialog(home, R.id.btn_request_cheque)).startsWith("Your request has been received"));
        JsonObject request = lastRequest();
        assertEquals("ChqReq", request.get("Operation").getAsString());
        // Position 1 of the number-of-books spinner and position 1 of the branch spinner are both
        // recorded as "2".
        assertEquals("2", request.get("NumOfBooks").getAsString());
        assertEquals("2", request.get("Branch").getAsString());
        assertEquals("0101000100100001", request.get("AccountNumber").getAsString());
    }

    @Test
    public void requestAccountStatementIsRecorded() {
        HomeDrawerActivity home = openRequest(3);
        Spinner branches = home.findViewById(R.id.branchSpinner);
        waitUntil(() -> branches.getAdapter() != null && branches.getAdapter().getCount() > 1);
        choose(branches, 1);
        choose(home.findViewById(R.id.sp_language), 1);
        assertTrue(message(tapForDialog(home, R.id.btn_request_statement)).startsWith("Your request has been received"));
        JsonObject request = lastRequest();
        assertEquals("AccStatReq", request.get("Operation").getAsString());
        assertEquals("0101000100100001", request.get("AccountNumber").getAsString());
        assertEquals("2", request.get("Branch").getAsString());
        // Language position 1 goes out as AR.
        assertEquals("AR", request.get("Language").getAsString());
    }

    @Test
    public void eStatementIsSavedShownAndShared() throws Exception {
        // Both storage permissions are granted up front, so the save path can write the PDF
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a device, Download lies in the external storage (the FileProvider's external-path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The Download folder is created in advance, and the PDF is later read from this exact
        // location.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        HomeDrawerActivity home = openRequest(6);
        Spinner language = home.findViewById(R.id.sp_language);
        // The save button is tapped only once the account list has at least one row.
        waitUntil(() -> language.getAdapter() != null && accountsShown(home, R.id.rv_e_statement));
        tap(home, R.id.btn_save_estatement);
        EStatementActivity statement = awaitNext(home, EStatementActivity.class);
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "E_statement.pdf");
        // ISO-8859-1 maps every byte to exactly one char, so binary PDF content can be searched as
        // text without decoding errors.
        String saved = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(saved.startsWith("%PDF"));
        assertTrue(saved.contains("Statement of account 0101000100100001") && saved.contains("ATM withdrawal"));
        // The toast text comes from Robolectric's record of the latest toast shown.
        assertEquals(statement.getString(R.string.es_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) statement.findViewById(R.id.pdfview)).getText().toString().startsWith("E_statement.pdf"));
        statement.findViewById(R.id.iv_activity).performClick();
        Intent chooser = shadowOf(statement).getNextStartedActivity();
        // The share may arrive wrapped in a chooser. In that case the inner send intent is taken
        // from EXTRA_INTENT.
        Intent share = Intent.ACTION_CHOOSER.equals(chooser.getAction()) ? chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows the file is handed over through a content provider rather than as
        // a file path.
        assertEquals("content", uri.getScheme());
    }

    @Test
    public void depositInterestRateEnquiryShowsTheInterest() {
        HomeDrawerActivity home = openRequest(5);
        Spinner periods = home.findViewById(R.id.tv_date_from);
        waitUntil(() -> periods.getAdapter() != null && periods.getAdapter().getCount() == 5
                && ((Spinner) home.findViewById(R.id.tv_currency)).getAdapter() != null);
        // Position 4 is the last of the five periods awaited above.
        choose(periods, 4);
        ((TextView) home.findViewById(R.id.et_amount)).setText("1000000");
        tap(home, R.id.btn_enquire);
        DepositInterestRateActivity rate = awaitNext(home, DepositInterestRateActivity.class);
        // 11 % a year on 1,000,000 SYP for 12 months
        assertEquals("110,000.00", ((TextView) rate.findViewById(R.id.tv_fixed_amount_value)).getText().toString());
        // The rate appears as a plain decimal, with no percent sign.
        assertEquals("11.0", ((TextView) rate.findViewById(R.id.tv_fixed_percantage_value)).getText().toString());
    }

    @Test
    public void trackDepositedChequesFromItsHomePage() {
        HomeDrawerActivity home = loginWithHomePage(22);
        // The home page opens the filter screen for a result. Robolectric only records that start,
        // so the test builds the activity itself from the recorded intent.
        waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        TrackingDepositedFilterActivity filter = org.robolectric.Robolectric
                .buildActivity(TrackingDepositedFilterActivity.class, started).setup().get();
        // Both fields get the same day, 15 days back, which gives a range whose start is not after
        // its end.
        pickDate(filter, R.id.tv_date_currency_value, LocalDate.now().minusDays(15));
        pickDate(filter, R.id.tv_from_value, LocalDate.now().minusDays(15));
        filter.findViewById(R.id.btn_search).performClick();
        // The filter finishing shows it accepted the dates and set its result.
        waitUntil(filter::isFinishing);
        // The result code and data are fed back by hand, as the activity stack would do, and this
        // triggers the home page's list load.
        shadowOf(home).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        RecyclerView list = home.findViewById(R.id.rv_track_deposited);
        // The list loads asynchronously after the result arrives.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(text(list).contains("Omar Khalil"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void atmCardHolderNameOfFewerThanThreeLettersIsRefused() {
        HomeDrawerActivity home = openRequest(0);
        waitUntil(() -> ((Spinner) home.findViewById(R.id.cardTypeSpinner)).getAdapter() != null);
        ((TextView) home.findViewById(R.id.et_holder_name_atm)).setText("ab");
        // A two-letter name is below the three-letter minimum. lastRequest stays null because
        // nothing reached the server.
        assertEquals(home.getString(R.string.errorcard_holder_name), message(tapForDialog(home, R.id.btn_request_atm)));
        assertNull(lastRequest());
    }

    @Test
    public void stopCardWithoutAReasonIsRefused() {
        HomeDrawerActivity home = openRequest(1);
        waitUntil(() -> ((Spinner) home.findViewById(R.id.cardTypeSpinner)).getAdapter() != null);
        // With no reason chosen the confirmation still appears; the refusal only comes after
        // confirming.
        AlertDialog refused = confirmForDialog(tapForDialog(home, R.id.btn_stop_atm));
        assertEquals(home.getString(R.string.please_select_reason), message(refused));
        // The card keeps its active status "A".
        assertEquals("A", card("4000123412341234").get("Status").getAsString());
    }

    @Test
    public void statementWithTheDatesOutOfOrderIsRefused() {
        HomeDrawerActivity home = openRequest(3);
        waitUntil(() -> ((Spinner) home.findViewById(R.id.branchSpinner)).getAdapter() != null);
        ((TextView) home.findViewById(R.id.fromDate)).setText("15/12/2026");
        ((TextView) home.findViewById(R.id.toDate)).setText("01/12/2026");
        // The from date is later than the to date, and the screen catches this before sending
        // anything.
        assertEquals(home.getString(R.string.check_dates), message(tapForDialog(home, R.id.btn_request_statement)));
        assertNull(lastRequest());
    }

    @Test
    public void depositEnquiryNeedsAPeriod() {
        HomeDrawerActivity home = openRequest(5);
        waitUntil(() -> ((Spinner) home.findViewById(R.id.tv_date_from)).getAdapter() != null);
        ((TextView) home.findViewById(R.id.et_amount)).setText("1000");
        // With an amount but no period the button stays disabled. The test reads isEnabled instead
        // of calling tap, whose own enabled check would fail the test.
        assertFalse(home.findViewById(R.id.btn_enquire).isEnabled());
    }

    @Test
    public void trackingWithoutTheDatesIsRefused() {
        HomeDrawerActivity home = loginWithHomePage(22);
        waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        TrackingDepositedFilterActivity filter = org.robolectric.Robolectric.buildActivity(
                TrackingDepositedFilterActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // Searching with both date fields empty brings the same check_dates message as the
        // statement form.
        assertEquals(filter.getString(R.string.check_dates), message(tapForDialog(filter, R.id.btn_search)));
        // The filter stays open, so no result goes back to the home page.
        assertFalse(filter.isFinishing());
    }

    // ---- shared steps ----

    /** Logs in with the given home page chosen in Preferences (SecurePref, as ManageHomeFragment stores it). */
    private static HomeDrawerActivity loginWithHomePage(int pageId) {
        // Written before loginAsDemo, so the preference is already in place when the home screen
        // reads it.
        SecurePref.getInstance(RuntimeEnvironment.getApplication()).setHomePage(pageId);
        return loginAsDemo();
    }

    /** Logs in and taps the given entry of the Requests group in the side menu. */
    private static HomeDrawerActivity openRequest(int child) {
        HomeDrawerActivity home = loginAsDemo();
        openRequestPage(home, child);
        return home;
    }

    private static void openRequestPage(HomeDrawerActivity home, int child) {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        // Group 2 is fixed here, unlike openTransfer, which looks its group up.
        menu.expandGroup(2);
        // ExpandableListView clicks take a flat position that counts group headers and expanded
        // children, so the packed group/child position is converted first. The conversion only
        // gives the child's row after expandGroup.
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, child));
        menu.performItemClick(null, flat, 0);
        // The page counts as open once the content container holds a fragment whose view has been
        // created.
        waitUntil(() -> {
            Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home);
            return page != null && page.getView() != null;
        });
    }

    private static boolean accountsShown(Activity activity, int id) {
        RecyclerView accounts = activity.findViewById(id);
        // Returns false while the adapter is unset, so it can be polled from the start.
        return accounts.getAdapter() != null && accounts.getAdapter().getItemCount() > 0;
    }

    /** Picks an entry of a spinner as the user does. */
    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Waiting here lets the selection settle before the test moves on.
        waitUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    private static void tap(Activity activity, int id) {
        View button = activity.findViewById(id);
        // A disabled button fails the test with "not enabled" instead of being clicked.
        assertTrue("not enabled", button.isEnabled());
        button.performClick();
    }

    /** Taps the button and waits for the dialog it brings. */
    private static AlertDialog tapForDialog(Activity activity, int id) {
        return awaitDialog(() -> tap(activity, id));
    }

    /** Taps the dialog's button and waits for the next dialog. */
    private static AlertDialog confirmForDialog(AlertDialog dialog) {
        return awaitDialog(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
    }

    /** Runs the action and waits for the first message dialog it brings (a ProgressDialog is an AlertDialog too). */
    private static AlertDialog awaitDialog(Runnable action) {
        // Dialogs already shown before the action are counted and skipped, so a stale dialog from
        // an earlier step is never returned.
        int seen = ShadowDialog.getShownDialogs().size();
        action.run();
        // A one-element array is used because the lambda can only capture an effectively final
        // local.
        AlertDialog[] found = new AlertDialog[1];
        waitUntil(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = seen; i < shown.size() && found[0] == null; i++) {
                // Progress dialogs are AlertDialogs too, so they are skipped. The first newer
                // message dialog found is kept.
                if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof android.app.ProgressDialog)) found[0] = (AlertDialog) shown.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String message(AlertDialog dialog) {
        // The message is read through the dialog's shadow.
        return shadowOf(dialog).getMessage().toString();
    }

    /** Sets a date through the screen's date picker. */
    private static void pickDate(Activity activity, int field, LocalDate date) {
        activity.findViewById(field).performClick();
        // The picker opened by the click is the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1 to 12 while the picker's run 0 to 11, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to close gives the click's handling time to finish before the
        // next step.
        waitUntil(() -> !picker.isShowing());
    }

    /** All the texts shown under the view. */
    private static String text(View view) {
        // TextView also covers buttons and edit texts. Other leaf views add nothing.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Each child's text is followed by a newline, so the texts of siblings do not run
            // together.
            for (int i = 0; i < group.getChildCount(); i++) all.append(text(group.getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    // ---- the server's state (what no screen shows) ----

    private static JsonObject lastRequest() {
        JsonArray requests = demo().getAsJsonArray("Requests");
        // Returns null both when the Requests array is absent and when it is empty; otherwise it
        // returns the last element of the array.
        return requests == null || requests.size() == 0 ? null : requests.get(requests.size() - 1).getAsJsonObject();
    }

    private static JsonObject card(String number) {
        // A linear scan for an exact CardNumber match; the first match is returned.
        for (JsonElement e : demo().getAsJsonArray("Cards")) {
            if (e.getAsJsonObject().get("CardNumber").getAsString().equals(number)) return e.getAsJsonObject();
        }
        // A card that is not there fails the test outright instead of returning null.
        throw new AssertionError("no card " + number);
    }
}
