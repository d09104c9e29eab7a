/*
 * Runs the transfer flows end to end. Each test logs in, opens a child of the Transfer menu group,
 * and walks the app's screens. Picker activities are built by hand from the intents the home
 * activity starts, and their results are handed back to it. Money movements are checked through
 * the balances shown in the own-accounts form afterwards, which start at 2,500,000 on the source
 * account and 7,000,000 on savings. The row, shows and contains helpers scroll the lists and walk
 * the view tree, because RecyclerView only keeps rows near the visible area as children.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.view.ui.activities.login.BulkExternalActivity;
import android.a2a.com.bso.view.ui.activities.login.BulkInternalActivity;
import android.a2a.com.bso.view.ui.activities.login.ConfirmationActivity;
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.login.SummaryActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.OTPAfterLoginActivity;
import android.a2a.com.bso.view.ui.fragments.login.transfer.BSOQRCodeActivity;
import android.a2a.com.bso.view.ui.fragments.login.transfer.PurchaseConfirmationActivity;
import android.a2a.com.bso.view.ui.fragments.login.transfer.PurchasePaymentFragment;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The transfer jobs from the home screen's Transfer menu against the stand-in bank server. */
public class TransferJobsTest extends AppTest {

    /**
     * The second own account; its number appears in the history text of a transfer made to it.
     */
    private static final String SAVINGS = "0101000100100002";

    @Test
    public void internalTransferMovesMoneyBetweenOwnAccounts() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        // Destination row 1 is savings, so 100,000 moves from the source account to savings.
        ConfirmationActivity confirm = internalToConfirmation(home, form, 1, "100000");
        confirm.findViewById(R.id.btn_confirmation).performClick();
        SummaryActivity summary = awaitNext(confirm, SummaryActivity.class);
        // The total is shown with two decimals and separators, as 100,000.00.
        assertTrue(text(summary, R.id.tv_total_amount).startsWith("100,000.00"));
        summary.findViewById(R.id.ok_summary_transfer).performClick();
        HomeDrawerActivity again = next(summary, HomeDrawerActivity.class);
        RecyclerView dashboard = again.findViewById(R.id.recycler);
        // The dashboard of the new HomeDrawerActivity lists three accounts. Row 0 opens the
        // history of the account that was debited.
        waitUntil(() -> dashboard.getAdapter() != null && dashboard.getAdapter().getItemCount() == 3);
        row(dashboard, 0).performClick();
        Activity history = next(again, android.a2a.com.bso.view.ui.activities.login.AccountHistoryActivity.class);
        RecyclerView days = history.findViewById(R.id.rv_account_history);
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 0);
        assertTrue(shows(days, "Transfer to " + SAVINGS));
        Fragment form2 = openTransfer(again, 0);
        RecyclerView to = waitForItems(form2, R.id.rv_to, 3);
        // Savings went from 7,000,000 to 7,100,000, and the source account from 2,500,000 to
        // 2,400,000.
        assertTrue(shows(to, "7,100,000"));
        assertTrue(shows(waitForItems(form2, R.id.rv_from, 3), "2,400,000"));
    }

    @Test
    public void confirmationRowRemovedIsNotSentAndTheOtherKeepsItsAmount() {
        HomeDrawerActivity home = loginAsDemo();
        // The two amounts tick rows 1 and 2: 1,111 to savings and 2,222 to the next account.
        ConfirmationActivity confirm = internalToConfirmation(home, openTransfer(home, 0), 1, "1111", "2222");
        RecyclerView rows = confirm.findViewById(R.id.rv_confirmation);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        tap(confirm, row(rows, 0).findViewById(R.id.iv_close_confirm));   // removes the 1,111 to savings
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The remaining row still carries 2,222, written in the row as "2222 " with a trailing
        // space.
        assertTrue(contains(row(rows, 0), "2222 "));
        confirm.findViewById(R.id.btn_confirmation).performClick();
        SummaryActivity summary = awaitNext(confirm, SummaryActivity.class);
        assertTrue(text(summary, R.id.tv_total_amount).startsWith("2,222.00"));
        summary.findViewById(R.id.ok_summary_transfer).performClick();
        Fragment form = openTransfer(next(summary, HomeDrawerActivity.class), 0);
        // Only the 2,222 was sent: 2,500,000 minus 2,222 is 2,497,778, and savings stays at
        // 7,000,000.
        assertTrue(shows(waitForItems(form, R.id.rv_from, 3), "2,497,778"));
        assertTrue(shows(waitForItems(form, R.id.rv_to, 3), "7,000,000"));
    }

    @Test
    public void aFixedCountRecurringTransferKeepsItsCountWhenTransferIsTappedAgain() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        // The count is typed after switching on the recurring toggle and rb_nof. The confirmation
        // receives it as the "count" extra.
        form.requireView().findViewById(R.id.toggle_transfer).performClick();
        form.requireView().findViewById(R.id.rb_nof).performClick();
        ((EditText) form.requireView().findViewById(R.id.et_no_of_trans)).setText("3");
        assertEquals("3", internalToConfirmation(home, form, 1, "1000").getIntent().getStringExtra("count"));
        // back from the confirmation without confirming, then Transfer again
        form.requireView().findViewById(R.id.btn_transfer).performClick();
        // The form is reused without reopening, and the second confirmation must carry the same
        // count, not a reset one.
        assertEquals("3", next(home, ConfirmationActivity.class).getIntent().getStringExtra("count"));
    }

    @Test
    public void amountOverTheBalanceIsRefusedByTheServer() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        // 99,000,000 is far above the 2,500,000 balance, so the refusal comes from the server
        // after confirming.
        ConfirmationActivity confirm = internalToConfirmation(home, form, 1, "99000000");
        confirm.findViewById(R.id.btn_confirmation).performClick();
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), "Insufficient balance"));
        // No summary or any other activity follows the refusal.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void transferWithoutADestinationAccountIsRefused() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        waitForItems(form, R.id.rv_to, 3);
        form.requireView().findViewById(R.id.btn_transfer).performClick();
        // Pending main-thread work is run before the latest dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialogShows(ShadowDialog.getLatestDialog(), home.getString(R.string.select_to_account_please)));
        // No confirmation screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void atMostThreeAccountsCanBeChosen() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        waitForItems(form, R.id.rv_to, 3);
        form.requireView().findViewById(R.id.tv_to_acc).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The picker's intent carries the accounts under "accounts" as a parcelable list.
        java.util.ArrayList<android.a2a.com.bso.model.responses.Account> accounts = intent.getParcelableArrayListExtra("accounts");
        android.os.Parcel copy = android.os.Parcel.obtain();
        accounts.get(0).writeToParcel(copy, 0);
        // The parcel is rewound before reading, so the copy is read back from the start of what
        // was written.
        copy.setDataPosition(0);
        accounts.add((android.a2a.com.bso.model.responses.Account) android.a2a.com.bso.model.responses.Account.CREATOR.createFromParcel(copy));   // a fourth account
        intent.putParcelableArrayListExtra("accounts", accounts);
        // The picker is built with the four-account intent, which gives it one more row than the
        // form offers.
        BulkInternalActivity bulk = Robolectric.buildActivity(BulkInternalActivity.class, intent).setup().get();
        RecyclerView rows = bulk.findViewById(R.id.rv_internal);
        for (int i = 0; i < 4; i++) {
            ((CompoundButton) row(rows, i).findViewById(R.id.rb_internal)).setChecked(true);
        }
        assertEquals("You can select just 3 funds", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The fourth tick is undone, leaving three accounts ticked.
        assertTrue(!((CompoundButton) row(rows, 3).findViewById(R.id.rb_internal)).isChecked());
    }

    @Test
    public void externalTransferToABeneficiaryNeedsTheOtp() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 1);
        // Ticks the first beneficiary and types 50,000; confirming leads to the OTP screen.
        OTPAfterLoginActivity otp = externalToOtp(home, form, "50000");
        submitOtp(otp, "1234");
        SummaryActivity summary = awaitNext(otp, SummaryActivity.class);
        assertTrue(text(summary, R.id.tv_total_amount).startsWith("50,000.00"));
        summary.findViewById(R.id.ok_summary_transfer).performClick();
        HomeDrawerActivity again = next(summary, HomeDrawerActivity.class);
        // 2,500,000 minus 50,000 leaves 2,450,000.
        assertTrue(shows(waitForItems(openTransfer(again, 0), R.id.rv_from, 3), "2,450,000"));
    }

    @Test
    public void wrongTransferOtpIsRefused() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 1);
        OTPAfterLoginActivity otp = externalToOtp(home, form, "50000");
        submitOtp(otp, "9999");
        // The wrong PIN brings a refusal dialog, and the OTP screen stays open.
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), "Invalid one-time PIN"));
        assertTrue(!otp.isFinishing());
        assertNull(shadowOf(otp).getNextStartedActivity());
        // The source balance is still 2,500,000, so nothing was debited.
        assertTrue(shows(waitForItems(openTransfer(home, 0), R.id.rv_from, 3), "2,500,000"));
    }

    @Test
    public void doneTransferIsSavedAsAQuickTransferTemplate() {
        HomeDrawerActivity home = loginAsDemo();
        ConfirmationActivity confirm = internalToConfirmation(home, openTransfer(home, 0), 1, "20000");
        confirm.findViewById(R.id.btn_confirmation).performClick();
        SummaryActivity summary = awaitNext(confirm, SummaryActivity.class);
        summary.findViewById(R.id.btn_quick_transfer).performClick();
        // The template-name popup is the latest dialog after the tap.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.templete_name)).setText("Weekly savings");
        popup.findViewById(R.id.verify_button).performClick();
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), "The template has been saved"));
        summary.findViewById(R.id.ok_summary_transfer).performClick();
        HomeDrawerActivity again = next(summary, HomeDrawerActivity.class);
        // The template list grows from the one template the demo data starts with to two.
        RecyclerView templates = waitForItems(openTransfer(again, 2), R.id.rv_quick_transfer, 2);
        assertTrue(shows(templates, "Weekly savings"));
    }

    @Test
    public void quickTransferSendsJustTheTemplateTappedEachRun() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView templates = waitForItems(openTransfer(home, 2), R.id.rv_quick_transfer, 1);
        assertTrue(shows(templates, "To savings"));
        // A tap on the row's transfer button runs the template straight to the summary, with no
        // confirmation screen in between.
        row(templates, 0).findViewById(R.id.btn_transfer_quick).performClick();
        awaitNext(home, SummaryActivity.class).onBackPressed();   // back on the templates, it runs again
        row(templates, 0).findViewById(R.id.btn_transfer_quick).performClick();
        SummaryActivity summary = awaitNext(home, SummaryActivity.class);
        assertTrue(text(summary, R.id.tv_total_amount).contains("100000"));
        summary.findViewById(R.id.ok_summary_transfer).performClick();
        HomeDrawerActivity again = next(summary, HomeDrawerActivity.class);
        // Two runs of 100,000 take savings from 7,000,000 to 7,200,000, so each tap sent exactly
        // one transfer.
        assertTrue(shows(waitForItems(openTransfer(again, 0), R.id.rv_to, 3), "7,200,000"));
    }

    @Test
    public void beneficiaryTransferSavedAsTemplateRunsAgainWithTheOtp() {
        HomeDrawerActivity home = loginAsDemo();
        OTPAfterLoginActivity otp = externalToOtp(home, openTransfer(home, 1), "30000");
        submitOtp(otp, "1234");
        SummaryActivity summary = awaitNext(otp, SummaryActivity.class);
        summary.findViewById(R.id.btn_quick_transfer).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.templete_name)).setText("Rana monthly");
        popup.findViewById(R.id.verify_button).performClick();
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), "The template has been saved"));
        summary.findViewById(R.id.ok_summary_transfer).performClick();
        HomeDrawerActivity again = next(summary, HomeDrawerActivity.class);
        RecyclerView templates = waitForItems(openTransfer(again, 2), R.id.rv_quick_transfer, 2);
        // The new template is the second row, after the one the demo data starts with.
        assertTrue(contains(row(templates, 1), "Rana monthly"));
        row(templates, 1).findViewById(R.id.btn_transfer_quick).performClick();
        // A template for a beneficiary still asks for the OTP on each run.
        OTPAfterLoginActivity otp2 = awaitNext(again, OTPAfterLoginActivity.class);
        submitOtp(otp2, "1234");
        SummaryActivity quick = awaitNext(otp2, SummaryActivity.class);
        assertTrue(text(quick, R.id.tv_total_amount).contains("30000"));
        quick.findViewById(R.id.ok_summary_transfer).performClick();
        HomeDrawerActivity last = next(quick, HomeDrawerActivity.class);
        // Two transfers of 30,000: 2,500,000 minus 60,000 leaves 2,440,000.
        assertTrue(shows(waitForItems(openTransfer(last, 0), R.id.rv_from, 3), "2,440,000"));
    }

    @Test
    public void quickTransferTemplateIsDeleted() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView templates = waitForItems(openTransfer(home, 2), R.id.rv_quick_transfer, 1);
        row(templates, 0).findViewById(R.id.tv_delete_quick).performClick();
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), home.getString(R.string.success)));
        openTransfer(home, 2);
        // With the only template deleted, reopening the page brings the no_quick_transfer dialog.
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), home.getString(R.string.no_quick_transfer)));
    }

    @Test
    public void beneficiariesAreListedSearchedShownAndAdded() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment page = openTransfer(home, 3);
        RecyclerView list = waitForItems(page, R.id.rv_beneficiaries, 2);
        assertTrue(shows(list, "Office rent"));
        ((androidx.appcompat.widget.SearchView) page.requireView().findViewById(R.id.searchView_beneficiaries)).setQuery("rana", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Activity details = next(home, android.a2a.com.bso.view.ui.activities.login.ManageBeneficiariesActivity.class);
        // The details screen shows the full name of the beneficiary found.
        assertEquals("Rana Haddad", text(details, R.id.tv_beneficiaries_name));

        page.requireView().findViewById(R.id.fab_add).performClick();
        Activity add = next(home, android.a2a.com.bso.view.ui.activities.login.AddBeneficiariesActivity.class);
        type(add, R.id.textInputLayout_beneficiaries_name, "Omar Saleh");
        type(add, R.id.textInputLayout_beneficiaries__nick_name, "Omar");
        type(add, R.id.textInputLayout_beneficiaries__acc_num, "0101000300100001");
        add.findViewById(R.id.btn_request).performClick();
        // After saving, the list holds three beneficiaries, the new one among them.
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), add.getString(R.string.success)));
        assertTrue(shows(waitForItems(openTransfer(home, 3), R.id.rv_beneficiaries, 3), "Omar Saleh"));
    }

    @Test
    public void beneficiarysTransferActionOpensTheFormWithThatBeneficiary() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView list = waitForItems(openTransfer(home, 3), R.id.rv_beneficiaries, 2);
        // The transfer action on a row switches the content to the beneficiary form with that
        // beneficiary already chosen.
        row(list, 1).findViewById(R.id.tv_trans).performClick();   // Office rent
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment form = home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home);
        waitForItems(form, R.id.rv_to, 2);
        // A tick of -1 leaves the picker untouched, so only the preselected beneficiary remains as
        // the destination.
        ConfirmationActivity confirm = externalToConfirmation(home, form, -1, "40000");   // nothing more ticked
        RecyclerView rows = confirm.findViewById(R.id.rv_confirmation);
        // Counted through laid-out children, since the confirmation holds only one row.
        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(contains(rows.getChildAt(0), "0202000900100001"));
        confirm.findViewById(R.id.btn_confirmation).performClick();
        OTPAfterLoginActivity otp = awaitNext(confirm, OTPAfterLoginActivity.class);
        submitOtp(otp, "1234");
        awaitNext(otp, SummaryActivity.class).findViewById(R.id.ok_summary_transfer).performClick();
        // 2,500,000 minus 40,000 leaves 2,460,000.
        assertTrue(shows(waitForItems(openTransfer(home, 0), R.id.rv_from, 3), "2,460,000"));
    }

    @Test
    public void beneficiaryIsEditedAndDeleted() {
        HomeDrawerActivity home = loginAsDemo();
        RecyclerView list = waitForItems(openTransfer(home, 3), R.id.rv_beneficiaries, 2);
        row(list, 0).findViewById(R.id.ll_edit).performClick();
        Activity edit = next(home, android.a2a.com.bso.view.ui.activities.login.AddBeneficiariesActivity.class);
        type(edit, R.id.textInputLayout_beneficiaries__nick_name, "Rana H");
        edit.findViewById(R.id.btn_request).performClick();
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), edit.getString(R.string.success)));

        RecyclerView again = waitForItems(openTransfer(home, 3), R.id.rv_beneficiaries, 2);
        row(again, 0).performClick();
        Activity details = next(home, android.a2a.com.bso.view.ui.activities.login.ManageBeneficiariesActivity.class);
        // The new nickname must appear somewhere in the details window.
        assertTrue(contains(details.getWindow().getDecorView(), "Rana H"));
        row(again, 0).findViewById(R.id.ll_edit).performClick();
        Activity reopened = next(home, android.a2a.com.bso.view.ui.activities.login.AddBeneficiariesActivity.class);
        assertEquals("Rana H", ((com.google.android.material.textfield.TextInputLayout) reopened.findViewById(R.id.textInputLayout_beneficiaries__nick_name)).getEditText().getText().toString());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.cv_trust_beneficiaries)).isChecked());   // a new nickname alone keeps her trusted
        row(again, 0).findViewById(R.id.ll_delete).performClick();
        // Deletion asks first, and the popup's verify_button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_button).performClick();
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), home.getString(R.string.success)));
        RecyclerView left = waitForItems(openTransfer(home, 3), R.id.rv_beneficiaries, 1);
        // One beneficiary remains, and no row mentions the deleted one.
        assertTrue(!shows(left, "Rana"));
    }

    /** The camera's scanner without its native decoder (no camera here): the test hands it the read code. */
    @org.robolectric.annotation.Implements(value = me.dm7.barcodescanner.zbar.ZBarScannerView.class, isInAndroidSdk = false)
    public static class ShadowZBarScannerView extends org.robolectric.shadows.ShadowViewGroup {
        /**
         * Robolectric runs this instead of the class's static initializer, so loading the class
         * runs nothing.
         */
        @org.robolectric.annotation.Implementation
        protected static void __staticInitializer__() {
        }

        /**
         * Does nothing. The test calls handleResult directly instead of going through a camera.
         */
        @org.robolectric.annotation.Implementation
        public void setupScanner() {
        }
    }

    /**
     * A shadow only applies to classes Robolectric instruments, so the scanner library's package
     * is added to the instrumented ones.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = ShadowZBarScannerView.class, instrumentedPackages = "me.dm7.barcodescanner.zbar")
    public void purchaseByQrCodePaysTheMerchantAfterTheOtp() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment page = openTransfer(home, 4);
        page.requireView().findViewById(R.id.tvScanQR).performClick();
        BSOQRCodeActivity scanner = next(home, BSOQRCodeActivity.class);
        me.dm7.barcodescanner.zbar.Result code = new me.dm7.barcodescanner.zbar.Result();
        // The first #-separated field of the code is the account the confirmation later shows as
        // the destination.
        code.setContents("0101000200100001#مطعم#Restaurant");
        scanner.handleResult(code);   // what the camera hands over when it reads the merchant's code
        PurchasePaymentFragment pay = next(scanner, PurchasePaymentFragment.class);
        RecyclerView from = pay.findViewById(R.id.rvfrom);
        waitUntil(() -> from.getAdapter().getItemCount() == 3 && from.getChildCount() > 0);
        ((EditText) pay.findViewById(R.id.txvpaidAmt)).setText(".");
        // A lone "." as the amount is refused as zero.
        pay.findViewById(R.id.btnPayment).performClick();
        assertTrue(dialogShows(ShadowDialog.getLatestDialog(), pay.getString(R.string.amount_must_not_be_0)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the button takes one tap a second
        ((EditText) pay.findViewById(R.id.txvpaidAmt)).setText("15000");
        pay.findViewById(R.id.btnPayment).performClick();
        // After the one-second pause, the second tap goes through to the confirmation screen.
        PurchaseConfirmationActivity confirm = next(pay, PurchaseConfirmationActivity.class);
        assertEquals("0101000200100001", text(confirm, R.id.tvToAccountValue));
        confirm.findViewById(R.id.btnPay).performClick();
        OTPAfterLoginActivity otp = awaitNext(confirm, OTPAfterLoginActivity.class);
        submitOtp(otp, "1234");
        // The purchase ends in a completion dialog rather than a summary screen.
        waitUntil(() -> dialogShows(ShadowDialog.getLatestDialog(), "Transfer completed"));
        // 2,500,000 minus 15,000 leaves 2,485,000.
        assertTrue(shows(waitForItems(openTransfer(home, 0), R.id.rv_from, 3), "2,485,000"));
    }

    @Test
    public void reminderSettingsShowAndHideTheirOptions() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        form.requireView().findViewById(R.id.tv_set_reminder).performClick();
        Activity reminder = next(home, android.a2a.com.bso.view.ui.activities.login.ReminderActivity.class);
        ((CompoundButton) reminder.findViewById(R.id.toggle_reminder)).setChecked(true);
        // The cl_other_reminder options are visible only while toggle_reminder is on.
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.cl_other_reminder).getVisibility());
        ((CompoundButton) reminder.findViewById(R.id.toggle_reminder)).setChecked(false);
        assertEquals(View.GONE, reminder.findViewById(R.id.cl_other_reminder).getVisibility());
        ((CompoundButton) reminder.findViewById(R.id.toggle_reminder1)).setChecked(true);
        assertTrue(!((CompoundButton) reminder.findViewById(R.id.toggle_reminder2)).isChecked());
        // Turning on toggle_reminder1 leaves toggle_reminder2 off and number_radio disabled.
        assertTrue(!reminder.findViewById(R.id.number_radio).isEnabled());
    }

    // ---- steps ----

    /** Opens the child of the Transfer menu group the way a tap on it does. */
    private static Fragment openTransfer(HomeDrawerActivity home, int child) {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        // The group index is the position of id 1 in the drawer's menu id list, so the lookup
        // follows whatever order the drawer builds its groups in.
        int group = HomeDrawerActivity.Companion.getMenuIds().indexOf(1);
        menu.expandGroup(group);
        // The packed group/child position is converted to the flat position that performItemClick
        // expects, which counts expanded rows.
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        menu.performItemClick(null, flat, 0);
        // Idling the main looper lets pending fragment work finish before the fragment is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home);
        assertNotNull(f);
        return f;
    }

    /** The own-accounts form: chooses destination rows from toRow on, one per amount, types the amounts, taps Transfer. */
    private static ConfirmationActivity internalToConfirmation(HomeDrawerActivity home, Fragment form, int toRow, String... amounts) {
        // The form's own-account list must be loaded before its picker is opened.
        waitForItems(form, R.id.rv_to, 3);
        form.requireView().findViewById(R.id.tv_to_acc).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        // Robolectric only records the picker's start, so the picker is built from the recorded
        // intent.
        BulkInternalActivity bulk = Robolectric.buildActivity(BulkInternalActivity.class, pick).setup().get();
        RecyclerView rows = bulk.findViewById(R.id.rv_internal);
        // One destination per amount, on consecutive rows starting at toRow.
        for (int i = 0; i < amounts.length; i++) {
            ((CompoundButton) row(rows, toRow + i).findViewById(R.id.rb_internal)).setChecked(true);
        }
        // The toolbar's action icon is tapped to end the choice, and the picker's result is then
        // delivered to the home activity by hand.
        bulk.findViewById(R.id.internal_toolbar).findViewById(R.id.iv_activity).performClick();
        shadowOf(home).receiveResult(pick, shadowOf(bulk).getResultCode(), shadowOf(bulk).getResultIntent());
        // typeAmount waits until there is one amount row per amount before typing.
        typeAmount(form, amounts);
        form.requireView().findViewById(R.id.btn_transfer).performClick();
        return next(home, ConfirmationActivity.class);
    }

    /** The beneficiary form: chooses the first beneficiary, types the amount, confirms; the server asks for the OTP. */
    private static OTPAfterLoginActivity externalToOtp(HomeDrawerActivity home, Fragment form, String amount) {
        // The beneficiary form lists two entries.
        waitForItems(form, R.id.rv_to, 2);
        ConfirmationActivity confirm = externalToConfirmation(home, form, 0, amount);
        confirm.findViewById(R.id.btn_confirmation).performClick();
        return awaitNext(confirm, OTPAfterLoginActivity.class);
    }

    /** Opens the beneficiary picker, ticks row tick (none when -1), confirms the choice, types the amount, taps Transfer. */
    private static ConfirmationActivity externalToConfirmation(HomeDrawerActivity home, Fragment form, int tick, String amount) {
        form.requireView().findViewById(R.id.tv_to_benef).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        BulkExternalActivity bulk = Robolectric.buildActivity(BulkExternalActivity.class, pick).setup().get();
        RecyclerView rows = bulk.findViewById(R.id.rv_external);
        // A tick of -1 skips ticking, for a form that already has its beneficiary.
        if (tick >= 0) ((CompoundButton) row(rows, tick).findViewById(R.id.rb_external_bulk)).setChecked(true);
        bulk.findViewById(R.id.external_toolbar).findViewById(R.id.iv_activity).performClick();
        shadowOf(home).receiveResult(pick, shadowOf(bulk).getResultCode(), shadowOf(bulk).getResultIntent());
        typeAmount(form, amount);
        form.requireView().findViewById(R.id.btn_transfer).performClick();
        return next(home, ConfirmationActivity.class);
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling gets the row bound, and it is read only once a view holder exists for the
        // position.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity a, int layout, String text) {
        ((com.google.android.material.textfield.TextInputLayout) a.findViewById(layout)).getEditText().setText(text);
    }

    private static void typeAmount(Fragment form, String... amounts) {
        RecyclerView rows = form.requireView().findViewById(R.id.rv_transfer_amount);
        // Waits until the form shows one amount row per amount, so each amount is typed into its
        // own row, in order.
        waitUntil(() -> rows.getChildCount() == amounts.length);
        for (int i = 0; i < amounts.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_transfer_amount)).setText(amounts[i]);
        }
    }

    private static RecyclerView waitForItems(Fragment form, int id, int count) {
        RecyclerView list = form.requireView().findViewById(id);
        // Requires the exact count and at least one laid-out child, so a row lookup right
        // afterwards does not meet an empty list.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** True when some row of the list shows a text containing the given one. */
    private static boolean shows(RecyclerView list, String wanted) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out, since off-screen rows are not children of
            // the list.
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (contains(list.getChildAt(c), wanted)) return true;
            }
        }
        return false;
    }

    private static boolean contains(View v, String wanted) {
        // A TextView anywhere in the tree counts, and its text only has to contain the wanted
        // string.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(wanted)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (contains(g.getChildAt(i), wanted)) return true;
            }
        }
        return false;
    }

    private static boolean dialogShows(Dialog dialog, String wanted) {
        // A null dialog, as before any dialog has been shown, gives false, so the call can be
        // polled.
        return dialog != null && contains(dialog.getWindow().getDecorView(), wanted);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
