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

    private static final String CURRENT = "0101000100100001", SAVINGS = "0101000100100002";

    @Test
    public void internalTransferMovesMoneyBetweenOwnAccounts() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        ConfirmationActivity confirm = internalToConfirmation(home, form, 1, "100000");
        confirm.findViewById(R.id.btn_confirmation).performClick();
        SummaryActivity summary = awaitNext(confirm, SummaryActivity.class);
        assertTrue(text(summary, R.id.tv_total_amount).startsWith("100,000.00"));
        summary.findViewById(R.id.ok_summary_transfer).performClick();
        HomeDrawerActivity again = next(summary, HomeDrawerActivity.class);
        Fragment form2 = openTransfer(again, 0);
        RecyclerView to = waitForItems(form2, R.id.rv_to, 3);
        assertTrue(shows(to, "7,100,000"));
        assertTrue(shows(waitForItems(form2, R.id.rv_from, 3), "2,400,000"));
    }

    @Test
    public void amountOverTheBalanceIsRefusedByTheServer() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        ConfirmationActivity confirm = internalToConfirmation(home, form, 1, "99000000");
        confirm.findViewById(R.id.btn_confirmation).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogShows(ShadowDialog.getLatestDialog(), "Insufficient balance"));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void transferWithoutADestinationAccountIsRefused() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        waitForItems(form, R.id.rv_to, 3);
        form.requireView().findViewById(R.id.btn_transfer).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialogShows(ShadowDialog.getLatestDialog(), home.getString(R.string.select_to_account_please)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void atMostThreeAccountsCanBeChosen() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 0);
        waitForItems(form, R.id.rv_to, 3);
        form.requireView().findViewById(R.id.tv_to_acc).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        java.util.ArrayList<android.a2a.com.bso.model.responses.Account> accounts = intent.getParcelableArrayListExtra("accounts");
        android.os.Parcel copy = android.os.Parcel.obtain();
        accounts.get(0).writeToParcel(copy, 0);
        copy.setDataPosition(0);
        accounts.add((android.a2a.com.bso.model.responses.Account) android.a2a.com.bso.model.responses.Account.CREATOR.createFromParcel(copy));   // a fourth account
        intent.putParcelableArrayListExtra("accounts", accounts);
        BulkInternalActivity bulk = Robolectric.buildActivity(BulkInternalActivity.class, intent).setup().get();
        RecyclerView rows = bulk.findViewById(R.id.rv_internal);
        for (int i = 0; i < 4; i++) {
            ((CompoundButton) row(rows, i).findViewById(R.id.rb_internal)).setChecked(true);
        }
        assertEquals("You can select just 3 funds", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!((CompoundButton) row(rows, 3).findViewById(R.id.rb_internal)).isChecked());
    }

    @Test
    public void externalTransferToABeneficiaryNeedsTheOtp() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 1);
        OTPAfterLoginActivity otp = externalToOtp(home, form, "50000");
        submitOtp(otp, "1234");
        SummaryActivity summary = awaitNext(otp, SummaryActivity.class);
        assertTrue(text(summary, R.id.tv_total_amount).startsWith("50,000.00"));
    }

    @Test
    public void wrongTransferOtpIsRefused() {
        HomeDrawerActivity home = loginAsDemo();
        Fragment form = openTransfer(home, 1);
        OTPAfterLoginActivity otp = externalToOtp(home, form, "50000");
        submitOtp(otp, "9999");
        waitUntil(otp::isFinishing);   // the refused PIN closes the OTP screen with no summary
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    // ---- steps ----

    /** Opens the child of the Transfer menu group the way a tap on it does. */
    private static Fragment openTransfer(HomeDrawerActivity home, int child) {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        int group = HomeDrawerActivity.Companion.getMenuIds().indexOf(1);
        menu.expandGroup(group);
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        menu.performItemClick(null, flat, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home);
        assertNotNull(f);
        return f;
    }

    /** The own-accounts form: chooses destination row toRow, types the amount, taps Transfer. */
    private static ConfirmationActivity internalToConfirmation(HomeDrawerActivity home, Fragment form, int toRow, String amount) {
        waitForItems(form, R.id.rv_to, 3);
        form.requireView().findViewById(R.id.tv_to_acc).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        BulkInternalActivity bulk = Robolectric.buildActivity(BulkInternalActivity.class, pick).setup().get();
        RecyclerView rows = bulk.findViewById(R.id.rv_internal);
        ((CompoundButton) row(rows, toRow).findViewById(R.id.rb_internal)).setChecked(true);
        bulk.findViewById(R.id.internal_toolbar).findViewById(R.id.iv_activity).performClick();
        shadowOf(home).receiveResult(pick, shadowOf(bulk).getResultCode(), shadowOf(bulk).getResultIntent());
        typeAmount(form, amount);
        form.requireView().findViewById(R.id.btn_transfer).performClick();
        return next(home, ConfirmationActivity.class);
    }

    /** The beneficiary form: chooses the first beneficiary, types the amount, confirms; the server asks for the OTP. */
    private static OTPAfterLoginActivity externalToOtp(HomeDrawerActivity home, Fragment form, String amount) {
        waitForItems(form, R.id.rv_to, 2);
        form.requireView().findViewById(R.id.tv_to_benef).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        BulkExternalActivity bulk = Robolectric.buildActivity(BulkExternalActivity.class, pick).setup().get();
        RecyclerView rows = bulk.findViewById(R.id.rv_external);
        ((CompoundButton) row(rows, 0).findViewById(R.id.rb_external_bulk)).setChecked(true);
        bulk.findViewById(R.id.external_toolbar).findViewById(R.id.iv_activity).performClick();
        shadowOf(home).receiveResult(pick, shadowOf(bulk).getResultCode(), shadowOf(bulk).getResultIntent());
        typeAmount(form, amount);
        form.requireView().findViewById(R.id.btn_transfer).performClick();
        ConfirmationActivity confirm = next(home, ConfirmationActivity.class);
        confirm.findViewById(R.id.btn_confirmation).performClick();
        return awaitNext(confirm, OTPAfterLoginActivity.class);
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void typeAmount(Fragment form, String amount) {
        RecyclerView rows = form.requireView().findViewById(R.id.rv_transfer_amount);
        waitUntil(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_transfer_amount)).setText(amount);
    }

    private static RecyclerView waitForItems(Fragment form, int id, int count) {
        RecyclerView list = form.requireView().findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** True when some row of the list shows a text containing the given one. */
    private static boolean shows(RecyclerView list, String wanted) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (contains(list.getChildAt(c), wanted)) return true;
            }
        }
        return false;
    }

    private static boolean contains(View v, String wanted) {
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
        return dialog != null && contains(dialog.getWindow().getDecorView(), wanted);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
