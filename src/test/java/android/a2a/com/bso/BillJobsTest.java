/*
 * Drives the bill payment screens through Robolectric against the BankServer that AppTest runs,
 * logging in as demo at the start of each test. The shared steps chain into one path: openBills
 * opens the one-time payment form from the home menu, inquireWater or inquirePrepaid fill it and
 * open the next screen, payAll ticks bills and reaches the OTP screen, and submitPin with
 * awaitMessage reads the server's answer. The My bills helpers open RegisteredBillsActivity and
 * register or delete bills there. Replies come back on other threads, so every step after a click
 * waits with waitUntil or awaitRows before it reads a view. Expected figures follow from the seed:
 * 12,500 + 13,750 + 2 × 100 fees = 26,450.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.dialog.PostPaidConfermDialog;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoEditText;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.ui.BsoSpinner;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.AddNewBillActivity;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.ConfirmationPreInquireActivity;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.OTPPaymentActivity;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.OneTimePaymentFragment;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.PostpoidBulkInquierActivity;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.view.RegisteredBillsActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.FieldSchema;

/** Bill payment jobs from the start against the stand-in bank server (seed: demo's water bills 10012345, 12,500 + 13,750, fees 100 each). */
public class BillJobsTest extends AppTest {

    // ---- shared steps ----

    /** Opens Bills > one-time payment from the home screen's menu, as a tap on the child does; waits for the biller's form. */
    private static OneTimePaymentFragment openBills(HomeDrawerActivity home) {
        // The menu's groups are searched for the one whose value is the Integer 3; the loop has no
        // upper bound, so that group must exist.
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        int group = 0;
        while (!Integer.valueOf(3).equals(menu.getExpandableListAdapter().getGroup(group))) group++;
        // Expanding the group first gives its first child a flat list position for the click to
        // use.
        menu.expandGroup(group);
        // The packed position of child 0 is turned into a flat position, so the click goes through
        // the list's item-click path as a tap on that child would.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
        // Idling runs the fragment transaction the click posted, so findFragmentById finds the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        OneTimePaymentFragment f = (OneTimePaymentFragment) home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home);
        // The fields are built from the biller's schema once the server replies, so the form is
        // returned only when it has at least one field.
        waitUntil(() -> form(f.requireView(), R.id.ll_authoerFiled).getChildCount() > 0);
        return f;
    }

    private static LinearLayout form(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Idling after setSelection lets the spinner's selection listener run and rebuild whatever
     * depends on the choice.
     */
    private static void choose(View root, int spinnerId, int position) {
        ((Spinner) root.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if no dialog has been shown yet, so callers check getLatestAlertDialog for null
     * first, as awaitMessage does.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void awaitMessage(String text) {
        // Only an exact match of the whole message ends the wait; a different dialog keeps it
        // waiting until the 15-second limit in waitUntil.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals(text));
    }

    /** The row at the position, scrolled into view as the user would. */
    private static RecyclerView.ViewHolder row(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // A row that is not laid out has no view holder, so the list is scrolled to it first.
        rv.scrollToPosition(position);
        // The one-element array carries the holder out of the lambda, which can only capture
        // effectively final locals.
        waitUntil(() -> (holder[0] = rv.findViewHolderForAdapterPosition(position)) != null);
        return holder[0];
    }

    private static void awaitRows(Activity activity, int recyclerId, int count) {
        waitUntil(() -> {
            // The list is looked up again on each check, because a recreated activity holds a new
            // RecyclerView.
            RecyclerView rv = activity.findViewById(recyclerId);
            // For a count above zero the wait also needs the first row laid out, so that a row()
            // call right after it finds a holder; for zero there is no row to wait for.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && (count == 0 || rv.findViewHolderForAdapterPosition(0) != null);
        });
    }

    /** One-time inquiry of a water subscription: the postpaid bills screen with its accounts. */
    private static PostpoidBulkInquierActivity inquireWater(HomeDrawerActivity home, String subscription, int bills) {
        return inquiredWaterScreen(home, subscription, bills).get();
    }

    /** The same inquiry, as a screen the test can recreate. */
    private static ActivityController<PostpoidBulkInquierActivity> inquiredWaterScreen(HomeDrawerActivity home, String subscription, int bills) {
        OneTimePaymentFragment f = openBills(home);
        ((BsoEditText) form(f.requireView(), R.id.ll_authoerFiled).getChildAt(0)).getEditText().setText(subscription);
        // The inquiry's reply starts the next activity on the main looper, so the wait that
        // follows peeks for it without consuming it.
        f.requireView().findViewById(R.id.btnInquire).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<PostpoidBulkInquierActivity> screen = nextScreen(home, PostpoidBulkInquierActivity.class);
        // The accounts list is expected to show three rows, and the bills list the count the
        // caller gives.
        awaitRows(screen.get(), R.id.accRV, 3);
        awaitRows(screen.get(), R.id.postpaidDataRV, bills);
        return screen;
    }

    /** One-time inquiry of a 1000 top-up for a phone: the prepaid confirmation with its accounts. */
    private static ConfirmationPreInquireActivity inquirePrepaid(HomeDrawerActivity home) {
        OneTimePaymentFragment f = openBills(home);
        // Category 1 switches the form to the prepaid biller.
        choose(f.requireView(), R.id.category_spinner, 1);
        // This waits until the first field's label reads "Phone no." and a denomination is
        // selected, which means the new schema and the denominations have both arrived.
        waitUntil(() -> ((BsoEditText) form(f.requireView(), R.id.ll_authoerFiled).getChildAt(0)).textView.getText().toString().equals("Phone no.")
                && ((Spinner) f.requireView().findViewById(R.id.spinnerDenomination)).getSelectedItem() != null);
        // Position 1 of the denominations is the 1000 top-up.
        choose(f.requireView(), R.id.spinnerDenomination, 1);
        ((TextView) f.requireView().findViewById(R.id.eReferanceNumber)).setText("0933111111");
        f.requireView().findViewById(R.id.btnInquire).performClick();
        ConfirmationPreInquireActivity pre = awaitNext(home, ConfirmationPreInquireActivity.class);
        awaitRows(pre, R.id.accRV, 3);
        return pre;
    }

    /** Checks every bill, taps Pay and confirms in the dialog: the OTP screen. */
    private static OTPPaymentActivity payAll(PostpoidBulkInquierActivity bulk, int bills, String grandTotal) {
        // Each row is fetched with row(), so rows beyond the screen are scrolled into view before
        // their box is ticked.
        for (int i = 0; i < bills; i++) row(bulk, R.id.postpaidDataRV, i).itemView.findViewById(R.id.cb_allBills).performClick();
        bulk.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a dialog fragment, found by its "LeagueDialog" tag.
        View dialog = ((PostPaidConfermDialog) bulk.getSupportFragmentManager().findFragmentByTag("LeagueDialog")).requireView();
        // The paying account is the first one listed.
        assertEquals("0101000100100001", ((TextView) dialog.findViewById(R.id.accountNo)).getText().toString());
        // contains, not equals, so the currency or formatting around the grand total does not
        // matter.
        assertTrue(((TextView) dialog.findViewById(R.id.txv_total_Amt)).getText().toString().contains(grandTotal));
        dialog.findViewById(R.id.btn_pay).performClick();
        return awaitNext(bulk, OTPPaymentActivity.class);
    }

    /**
     * Does for the payment OTP screen what submitOtp does for the login one.
     */
    private static void submitPin(OTPPaymentActivity otp, String pin) {
        ((TextView) otp.findViewById(R.id.pinView)).setText(pin);
        otp.findViewById(R.id.verify_button).performClick();
    }

    private static String balanceShown(Activity activity) {
        // The balance is read from the first account row, the account that payAll's dialog shows
        // as the payer.
        return ((TextView) row(activity, R.id.accRV, 0).itemView.findViewById(R.id.available_balance)).getText().toString();
    }

    /** Bills page, then the toolbar's "my bills": the registered bills, loaded. */
    private static RegisteredBillsActivity openMyBills(HomeDrawerActivity home, int count) {
        // My bills is opened from the toolbar while the Bills page is showing.
        openBills(home);
        home.findViewById(R.id.toolbar_subtitle).performClick();
        // next rather than awaitNext: the tap starts the activity at once, with no server reply in
        // between.
        RegisteredBillsActivity my = next(home, RegisteredBillsActivity.class);
        awaitRows(my, R.id.rv_AllBills, count);
        return my;
    }

    /** My bills' add button, a water subscription typed and added: the bill is registered. */
    private static void registerWater(RegisteredBillsActivity my, String subscription) {
        my.findViewById(R.id.fab_add_ALLbills).performClick();
        AddNewBillActivity add = next(my, AddNewBillActivity.class);
        // The add form's fields come from the schema, so the subscription is typed only once the
        // first field exists.
        waitUntil(() -> form(add.getWindow().getDecorView(), R.id.ll_authoerFiled_addbills).getChildCount() > 0);
        ((BsoEditText) form(add.getWindow().getDecorView(), R.id.ll_authoerFiled_addbills).getChildAt(0)).getEditText().setText(subscription);
        add.findViewById(R.id.addBillBtn).performClick();
        // The server's confirmation must arrive before a caller reloads My bills and counts the
        // new bill.
        awaitMessage("The bill has been registered");
    }

    /** My bills as a screen the test pauses and resumes, with a second water subscription registered: two rows. */
    private static ActivityController<RegisteredBillsActivity> myBillsWithASecondBill(HomeDrawerActivity home, String subscription) {
        openBills(home);
        home.findViewById(R.id.toolbar_subtitle).performClick();
        ActivityController<RegisteredBillsActivity> screen = nextScreen(home, RegisteredBillsActivity.class);
        // Waiting for the seed bill's single row first means the later count of 2 includes the
        // newly registered one.
        awaitRows(screen.get(), R.id.rv_AllBills, 1);
        registerWater(screen.get(), subscription);
        // back on My bills, it loads once, so a later step is not undone by a later load
        screen.pause().resume();
        awaitRows(screen.get(), R.id.rv_AllBills, 2);
        return screen;
    }

    /** The row's menu, Delete, Confirm, then Close on the answer: the list is loaded again. */
    private static void deleteBill(RegisteredBillsActivity my, int position) {
        View more = row(my, R.id.rv_AllBills, position).itemView.findViewById(R.id.option_account);
        more.performClick();
        // Instead of picking from the popup the click opened, the test inflates R.menu.actions
        // itself and hands its Delete item to the activity's onMenuItemClick.
        PopupMenu popup = new PopupMenu(my, more);
        popup.inflate(R.menu.actions);
        my.onMenuItemClick(popup.getMenu().findItem(R.id.menu_delete));
        // The positive button of the dialog that comes up answers the question to confirm the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitMessage("The bill has been deleted");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String billingNumber(RegisteredBillsActivity my, int position) {
        return ((TextView) row(my, R.id.rv_AllBills, position).itemView.findViewById(R.id.billingNumber)).getText().toString();
    }

    // ---- the jobs ----

    @Test
    public void oneTimeInquiryOfAPostpaidBillListsItsDueBills() {
        PostpoidBulkInquierActivity bulk = inquireWater(loginAsDemo(), "10012345", 2);
        // B-2026-11 is the first of the two seed bills of 10012345.
        assertEquals("B-2026-11", ((TextView) row(bulk, R.id.postpaidDataRV, 0).itemView.findViewById(R.id.txv_billNO)).getText().toString());
        // The second bill's due amount is the seed's 13,750, shown with two decimals.
        assertTrue(((TextView) row(bulk, R.id.postpaidDataRV, 1).itemView.findViewById(R.id.twDueAmount)).getText().toString().startsWith("13750.00"));
    }

    @Test
    public void oneTimeInquiryOfAPrepaidBillOpensItsConfirmation() {
        ConfirmationPreInquireActivity pre = inquirePrepaid(loginAsDemo());
        assertEquals("0933111111", ((TextView) pre.findViewById(R.id.etBillerNumber)).getText().toString());
        // The top-up of 1000 carries a commission of 50.
        assertTrue(((TextView) pre.findViewById(R.id.etCommission)).getText().toString().startsWith("50.00"));
    }

    @Test
    public void payingSelectedPostpaidBillsAsksForTheOtp() {
        // 26450 is the seed's 12,500 + 13,750 plus a fee of 100 for each bill.
        OTPPaymentActivity otp = payAll(inquireWater(loginAsDemo(), "10012345", 2), 2, "26450");
        assertTrue(otp.findViewById(R.id.verify_button).isShown());
    }

    @Test
    public void aRotationWithTheConfirmationOpenClosesItAndPayingAgainAsksForTheOtp() {
        ActivityController<PostpoidBulkInquierActivity> screen = inquiredWaterScreen(loginAsDemo(), "10012345", 2);
        // Pay opens the confirmation dialog; recreating the activity then acts as a rotation.
        screen.get().findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the dialog is not restored, so no fragment with its tag is left.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("LeagueDialog"));
        // The recreated screen loads its accounts and bills again before a second payment is made.
        awaitRows(screen.get(), R.id.accRV, 3);
        awaitRows(screen.get(), R.id.postpaidDataRV, 2);
        assertTrue(payAll(screen.get(), 2, "26450").findViewById(R.id.verify_button).isShown());
    }

    @Test
    public void payingAPrepaidBillDebitsAmountAndFees() {
        HomeDrawerActivity home = loginAsDemo();
        ConfirmationPreInquireActivity pre = inquirePrepaid(home);
        // Pay opens the OTP screen directly, with no confirmation dialog in between.
        pre.findViewById(R.id.btnPay).performClick();
        OTPPaymentActivity otp = awaitNext(pre, OTPPaymentActivity.class);
        submitPin(otp, "1234");
        awaitMessage("The bill has been paid");
        // A new inquiry is made only to reach an accounts list; 2,498,950 is the opening balance
        // less 1000 and the 50 fee, which fits an opening balance of 2,500,000.
        assertEquals("2,498,950.00 SYP", balanceShown(inquirePrepaid(home)));
    }

    @Test
    public void theOtpAuthorisesThePaymentAndThePaidBillsAreNoLongerDue() {
        HomeDrawerActivity home = loginAsDemo();
        submitPin(payAll(inquireWater(home, "10012345", 2), 2, "26450"), "1234");
        awaitMessage("The bill has been paid");
        // The balance is read through an inquiry of the other seed subscription; 2,473,550 is that
        // same opening balance less 26,450.
        assertEquals("2,473,550.00 SYP", balanceShown(inquireWater(home, "10099999", 1)));
        OneTimePaymentFragment f = openBills(home);
        ((BsoEditText) form(f.requireView(), R.id.ll_authoerFiled).getChildAt(0)).getEditText().setText("10012345");
        f.requireView().findViewById(R.id.btnInquire).performClick();
        // After payment the first subscription has nothing left to pay, so the inquiry ends in a
        // message and no screen opens.
        awaitMessage("You have no invoice to Pay");
    }

    @Test
    public void myBillsListsSearchesAndInquiresTheRegisteredBills() {
        RegisteredBillsActivity my = openMyBills(loginAsDemo(), 1);
        assertEquals("10012345", ((TextView) row(my, R.id.rv_AllBills, 0).itemView.findViewById(R.id.billingNumber)).getText().toString());
        SearchView search = my.findViewById(R.id.searchView_AllBills);
        // The search matches neither the billing number nor any label of the water bill, so no row
        // is left.
        search.setQuery("electric", false);
        awaitRows(my, R.id.rv_AllBills, 0);
        search.setQuery("water", false);
        awaitRows(my, R.id.rv_AllBills, 1);
        // The inquire button stays disabled until at least one bill is ticked.
        assertTrue(!my.findViewById(R.id.button_AllBills).isEnabled());
        row(my, R.id.rv_AllBills, 0).itemView.findViewById(R.id.cb_allBills).performClick();
        my.findViewById(R.id.button_AllBills).performClick();
        PostpoidBulkInquierActivity bulk = awaitNext(my, PostpoidBulkInquierActivity.class);
        // Inquiring the ticked water bill lists both of its due bills.
        awaitRows(bulk, R.id.postpaidDataRV, 2);
    }

    @Test
    public void deletingARegisteredBillRemovesItFromMyBills() {
        RegisteredBillsActivity my = openMyBills(loginAsDemo(), 1);
        deleteBill(my, 0);
        awaitRows(my, R.id.rv_AllBills, 0);
    }

    @Test
    public void addingABillShowsItInMyBills() {
        HomeDrawerActivity home = loginAsDemo();
        registerWater(openMyBills(home, 1), "10077777");
        RegisteredBillsActivity again = openMyBills(home, 2);
        // The order of the two rows is not fixed, so both numbers are looked for in their joined
        // text.
        String shown = billingNumber(again, 0) + " " + billingNumber(again, 1);
        assertTrue(shown, shown.contains("10077777") && shown.contains("10012345"));
    }

    // ---- the rules the screens rest on ----

    @Test
    public void deletingABillFoundBySearchDeletesThatBillAlone() {
        RegisteredBillsActivity my = myBillsWithASecondBill(loginAsDemo(), "10077777").get();
        assertEquals("10077777", billingNumber(my, 1));
        ((SearchView) my.findViewById(R.id.searchView_AllBills)).setQuery("10077777", false);
        awaitRows(my, R.id.rv_AllBills, 1);
        // The search's adapter is kept so the wait below can tell when the list has loaded again.
        RecyclerView.Adapter<?> found = ((RecyclerView) my.findViewById(R.id.rv_AllBills)).getAdapter();
        deleteBill(my, 0);
        // awaitRows(1) would hold at once on the search's old one-row adapter, so the test first
        // waits for a new adapter.
        waitUntil(() -> ((RecyclerView) my.findViewById(R.id.rv_AllBills)).getAdapter() != found);
        awaitRows(my, R.id.rv_AllBills, 1);
        // Only the searched bill was deleted; the seed bill is the one that remains.
        assertEquals("10012345", billingNumber(my, 0));
    }

    @Test
    public void aBillTickedBeforeMyBillsLoadsAgainIsNotInquiredWithTheNextOne() {
        ActivityController<RegisteredBillsActivity> screen = myBillsWithASecondBill(loginAsDemo(), "10099999");
        RegisteredBillsActivity my = screen.get();
        // The order of the two rows is not fixed, so the position of 10099999 is found first and
        // the other one is ticked.
        int other = billingNumber(my, 0).equals("10099999") ? 0 : 1;
        row(my, R.id.rv_AllBills, 1 - other).itemView.findViewById(R.id.cb_allBills).performClick();   // 10012345
        RecyclerView.Adapter<?> ticked = ((RecyclerView) my.findViewById(R.id.rv_AllBills)).getAdapter();
        screen.pause().resume();   // away and back: My bills loads again, with no tick shown
        // The reload replaces the adapter, and with it the tick; waiting for the new one keeps the
        // next tick from landing on the old list.
        waitUntil(() -> ((RecyclerView) my.findViewById(R.id.rv_AllBills)).getAdapter() != ticked);
        awaitRows(my, R.id.rv_AllBills, 2);
        row(my, R.id.rv_AllBills, other).itemView.findViewById(R.id.cb_allBills).performClick();
        my.findViewById(R.id.button_AllBills).performClick();
        PostpoidBulkInquierActivity bulk = awaitNext(my, PostpoidBulkInquierActivity.class);
        awaitRows(bulk, R.id.postpaidDataRV, 1);
        // Only the bill ticked after the reload is inquired, so a single bill, the one of
        // 10099999, is listed.
        assertEquals("B-2026-99", ((TextView) row(bulk, R.id.postpaidDataRV, 0).itemView.findViewById(R.id.txv_billNO)).getText().toString());
    }

    @Test
    public void theBillersFieldSchemaGivesTheFormsFieldsAndLimits() {
        OneTimePaymentFragment f = openBills(loginAsDemo());
        LinearLayout fields = form(f.requireView(), R.id.ll_authoerFiled);
        // The water biller's schema has one field, the subscription number.
        assertEquals(1, fields.getChildCount());
        BsoEditText subscription = (BsoEditText) fields.getChildAt(0);
        assertEquals("Subscription no.", subscription.textView.getText().toString());
        subscription.getEditText().setText("1234567890123456");
        // The field's maxChar of 12 cuts 16 typed digits down to 12.
        assertEquals("123456789012", subscription.getEditText().getText().toString());
        FieldSchema unlimited = new FieldSchema();   // a field given no maxChar
        unlimited.EnglishLabel = "Reference";
        // A BsoEditText built from a schema entry with no maxChar applies no length limit.
        BsoEditText reference = new BsoEditText(f.requireContext(), unlimited);
        reference.getEditText().setText("1234567890123456");
        assertEquals("1234567890123456", reference.getEditText().getText().toString());
        // The denomination part stays hidden for a postpaid biller.
        assertEquals(View.GONE, f.requireView().findViewById(R.id.DenoimationCL).getVisibility());
    }

    @Test
    public void aListFieldOfTheSchemaOffersItsChoicesAndJoinsWithTheTypedField() {
        HomeDrawerActivity home = loginAsDemo();
        OneTimePaymentFragment f = openBills(home);
        // Category 2 is the biller whose schema has a list field and a typed one.
        choose(f.requireView(), R.id.category_spinner, 2);
        LinearLayout fields = form(f.requireView(), R.id.ll_authoerFiled);
        waitUntil(() -> fields.getChildCount() == 2);
        BsoSpinner area = (BsoSpinner) fields.getChildAt(0);
        assertEquals("Area", area.textView.getText().toString());
        // The area list offers two choices.
        assertEquals(2, area.getSpinner().getCount());
        area.getSpinner().setSelection(1);
        ((BsoEditText) fields.getChildAt(1)).getEditText().setText("556677");
        f.requireView().findViewById(R.id.btnInquire).performClick();
        PostpoidBulkInquierActivity bulk = awaitNext(home, PostpoidBulkInquierActivity.class);
        awaitRows(bulk, R.id.postpaidDataRV, 1);
        // The area chosen and the number typed are sent together and match a single bill,
        // E-2026-12.
        assertEquals("E-2026-12", ((TextView) row(bulk, R.id.postpaidDataRV, 0).itemView.findViewById(R.id.txv_billNO)).getText().toString());
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        HomeDrawerActivity home = loginAsDemo();
        // The inquiry is sent with the subscription field left empty.
        openBills(home).requireView().findViewById(R.id.btnInquire).performClick();
        awaitMessage("The billing number is required");
        // The refusal opens no next screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() {
        HomeDrawerActivity home = loginAsDemo();
        // 3000100 is the bill of 10099999 plus its 100 fee, more than the balance that the other
        // tests' figures imply.
        submitPin(payAll(inquireWater(home, "10099999", 1), 1, "3000100"), "1234");
        awaitMessage("Insufficient balance");
    }

    @Test
    public void aWrongOtpIsRefusedAndNothingIsPaid() {
        HomeDrawerActivity home = loginAsDemo();
        submitPin(payAll(inquireWater(home, "10012345", 2), 2, "26450"), "9999");
        awaitMessage("Invalid one-time PIN");
        // The same inquiry still lists both bills, so the wrong PIN paid nothing.
        inquireWater(home, "10012345", 2);
    }
}
