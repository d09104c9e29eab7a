/*
 * Drives the app's post-login screens end to end under Robolectric and checks what they show: the
 * dashboard's account and card carousels and totals, the pie charts behind its end icon, an
 * account's history list, chart and filter, and the calendar reached from the drawer menu. Each
 * test logs in through helpers inherited from AppTest, clicks views, waits for asynchronous
 * results with waitUntil and then reads view text. The private helpers at the bottom do the shared
 * steps. shown waits for a list to reach a row count and lays it out so its rows exist. tapSlice
 * turns a slice index into a touch point, and pickDate drives the date picker. Expected strings
 * and counts come from the server's seeded data for each customer.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.model.responses.AccountTransaction;
import android.a2a.com.bso.view.ui.activities.login.AccountHistoryActivity;
import android.a2a.com.bso.view.ui.activities.login.AccountHistoryChartActivity;
import android.a2a.com.bso.view.ui.activities.login.AccountHistoryFilterActivity;
import android.a2a.com.bso.view.ui.activities.login.AfterHistoryFilterActivity;
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.a2a.com.bso.view.ui.fragments.login.CalenderFragment;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import unnamed.SecurePref;

/** The jobs after login: dashboard, dashboard charts, account history (list, chart, filter), calendar. */
public class DashboardJobsTest extends AppTest {

    @Test
    public void dashboardShowsAccountsCardsTotalsAndLastLogins() {
        HomeDrawerActivity home = loginAsDemo();
        // Waits for exactly three accounts and forces a layout; without that layout rowText would
        // find no view holder for row 0.
        RecyclerView accounts = shown(home, R.id.recycler, 3);
        assertEquals("0101000100100001", rowText(accounts, 0, R.id.account_number));
        assertEquals("2,500,000.00 SYP", rowText(accounts, 0, R.id.available_balance));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.card_recycler)).getAdapter().getItemCount());
        // 2,500,000 + 7,000,000 SYP + 1,200 USD at 13,000
        assertEquals("25,100,000.000 SYP", text(home, R.id.balance_header));
        // first active card of each card account: 2,500,000 + 3,000
        assertEquals("2,503,000.000 SYP", text(home, R.id.balance_header2));
        // INVISIBLE rather than GONE: this customer has no debtor total, while the loan test below
        // expects the same view VISIBLE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.total_depitor_balance).getVisibility());
        // The login times are seeded relative to today, so the expected text is built from
        // LocalDate.now() and holds on any run date; the time part uses a 12-hour clock with
        // AM/PM.
        assertEquals(LocalDate.now().minusDays(2) + " 06:40:00 PM", text(home, R.id.tv_last_successful));
        assertEquals(LocalDate.now().minusDays(6) + " 09:12:00 AM", text(home, R.id.tv_last_unsuccessful));
    }

    @Test
    public void dashboardChartsShowAccountsAndCardsAndSliceSummaries() {
        HomeDrawerActivity home = loginAsDemo();
        shown(home, R.id.recycler, 3);
        // The end icon toggles between the carousels and the chart fragment; the same click
        // further down closes and reopens it.
        home.findViewById(R.id.iv_end_home).performClick();
        // The chart view appears before its data is set, so both the view and getData() must be
        // non-null before the entry counts can be read.
        waitUntil(() -> home.findViewById(R.id.account_chart) != null
                && ((PieChart) home.findViewById(R.id.account_chart)).getData() != null);
        PieChart accountChart = home.findViewById(R.id.account_chart);
        PieChart cardChart = home.findViewById(R.id.card_chartt);
        // One slice per account (three) and one per card (two), matching the carousels' counts.
        assertEquals(3, accountChart.getData().getEntryCount());
        assertEquals(2, cardChart.getData().getEntryCount());
        assertEquals("25,100,000.000 SYP", text(home, R.id.balance_value));

        // Slice 2 is the third account: 15,600,000.00 SYP is 1,200 USD at 13,000, the USD balance
        // that also goes into the header total.
        tapSlice(accountChart, 2);
        assertEquals("0101000100200001", ((TextView) home.findViewById(R.id.account_sammery).findViewById(R.id.account_number)).getText().toString());
        assertEquals("15,600,000.00 SYP", text(home, R.id.equivalent_balance_value));

        home.findViewById(R.id.cards_dashboard).performClick();
        assertEquals(View.VISIBLE, cardChart.getVisibility());
        // The account chart is hidden with INVISIBLE, not GONE, while the card chart is shown in
        // its place.
        assertEquals(View.INVISIBLE, accountChart.getVisibility());
        tapSlice(cardChart, 1);
        assertEquals("5100 **** **** 9876", text(home, R.id.account_number_card));
        assertEquals("3000", text(home, R.id.tv_card_limit_value));

        home.findViewById(R.id.iv_end_home).performClick();   // back to the carousels
        // Idling the main looper lets the fragment transaction commit before the lookup by the
        // "chart" tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("chart"));
        home.findViewById(R.id.iv_end_home).performClick();   // and the charts open again
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("chart") != null);
    }

    @Test
    public void accountHistoryListsTheAccountsTransactionsAndItsChartAndFilter() {
        AccountHistoryActivity history = openHistory(loginAsDemo(), 0);
        RecyclerView days = shown(history, R.id.rv_account_history, 3);
        // Rows are grouped by day and the first row is the posting seven days back; the date text
        // is the ISO form that LocalDate.toString gives.
        assertEquals(LocalDate.now().minusDays(7).toString(), rowText(days, 0, R.id.tv_trans_date));
        assertEquals("D85,000.00 SYP", rowText(days, 0, R.id.tv_transaction_amount));

        history.findViewById(R.id.iv_history_chart).performClick();
        AccountHistoryChartActivity chart = next(history, AccountHistoryChartActivity.class);
        // Opening the chart finishes the list screen, so returning from the chart starts a new
        // list activity rather than resuming this one.
        assertTrue(history.isFinishing());
        waitUntil(() -> ((PieChart) chart.findViewById(R.id.trans_chart)).getData() != null);
        PieChart pie = chart.findViewById(R.id.trans_chart);
        assertEquals(2, pie.getData().getEntryCount());
        // Two slices with sums 285,000 and 1,500,000; the 0.01 delta absorbs float rounding.
        assertEquals(285000f, pie.getData().getDataSet().getEntryForIndex(0).getY(), 0.01);
        assertEquals(1500000f, pie.getData().getDataSet().getEntryForIndex(1).getY(), 0.01);
        chart.findViewById(R.id.iv_history_chart).performClick();   // back to the list
        AccountHistoryActivity again = next(chart, AccountHistoryActivity.class);
        // The chart hands the account position back in the "pos" extra, so the new list reopens
        // account 0.
        assertEquals(0, again.getIntent().getIntExtra("pos", -1));

        AccountHistoryFilterActivity filter = openFilter(again);
        pickDate(filter, R.id.tv_from, LocalDate.now().minusDays(15));
        pickDate(filter, R.id.tv_to, LocalDate.now().minusDays(10));
        filter.findViewById(R.id.btn_apply_history).performClick();
        // awaitNext, not next, because applying the filter starts the result screen only after an
        // asynchronous step.
        AfterHistoryFilterActivity result = awaitNext(filter, AfterHistoryFilterActivity.class);
        ArrayList<AccountTransaction> trans = result.getIntent().getParcelableArrayListExtra("trans");
        // The window from 15 to 10 days back holds two of this account's postings, the newest of
        // them 11 days back.
        assertEquals(2, trans.size());
        RecyclerView filtered = shown(result, R.id.rv_account_history, 2);
        assertEquals(LocalDate.now().minusDays(11).toString(), rowText(filtered, 0, R.id.tv_trans_date));
    }

    @Test
    public void changingAccountInTheCarouselReloadsItsHistory() {
        AccountHistoryActivity history = openHistory(loginAsDemo(), 0);
        shown(history, R.id.rv_account_history, 3);
        ((RecyclerView) history.findViewById(R.id.rv_accounts)).smoothScrollToPosition(1);
        RecyclerView days = shown(history, R.id.rv_account_history, 1);
        assertEquals("C7,000,000.00 SYP", rowText(days, 0, R.id.tv_transaction_amount));
    }

    @Test
    public void calendarOpensFromItsMenuGroup() {
        // The menu order is stored before login, so the drawer is built from these eight entries
        // and position 7 holds entry 29.
        SecurePref.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setMenuOrder("[0,1,2,3,4,5,6,29]");
        HomeDrawerActivity home = loginAsDemo();
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        // performItemClick needs a row view, so one is taken from the adapter for position 7.
        menu.performItemClick(menu.getAdapter().getView(7, null, menu), 7, menu.getItemIdAtPosition(7));
        waitUntil(() -> home.findViewById(R.id.calendar) != null);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.contentLayout_home) instanceof CalenderFragment);
        // the server's reply to Calendar is only written to the log
        waitUntil(() -> !org.robolectric.shadows.ShadowLog.getLogsForTag("it_calendar").isEmpty());
        // days before today cannot be picked
        assertTrue(System.currentTimeMillis() - ((android.widget.CalendarView) home.findViewById(R.id.calendar)).getMinDate() < 86_400_000L);
    }

    // ---- rules ----

    @Test
    public void loanAccountsMakeTheDebtorTotalAndCustomersWithoutCardsShowNoCardTotal() {
        // This customer has two accounts; one is a loan that goes into the debtor total, not the
        // balance total.
        HomeDrawerActivity home = loginAsRana();
        shown(home, R.id.recycler, 2);
        assertEquals("900,000.000 SYP", text(home, R.id.balance_header));
        assertEquals("4,000,000.000 SYP", text(home, R.id.total_depitor_balance));
        assertEquals(View.VISIBLE, home.findViewById(R.id.total_depitor_balance).getVisibility());
        // GONE, not INVISIBLE: with no cards the whole card total block is removed from the
        // layout.
        assertEquals(View.GONE, home.findViewById(R.id.total_balance2).getVisibility());
    }

    @Test
    public void historyCoversOnlyTheConfiguredDaysWhileTheFilterReachesFurther() {
        AccountHistoryActivity history = openHistory(loginAsDemo(), 1);
        RecyclerView days = shown(history, R.id.rv_account_history, 1);   // the postings 118 and 154 days back are past the 90 days
        // Postings are seeded 26, 118 and 154 days back, and only the first lies inside the 90-day
        // history.
        assertEquals(LocalDate.now().minusDays(26).toString(), rowText(days, 0, R.id.tv_trans_date));
        AccountHistoryFilterActivity filter = openFilter(history);
        // From 168 days back to 1 day back spans all three postings, hence three results.
        pickDate(filter, R.id.tv_from, LocalDate.now().minusDays(168));
        pickDate(filter, R.id.tv_to, LocalDate.now().minusDays(1));
        filter.findViewById(R.id.btn_apply_history).performClick();
        ArrayList<AccountTransaction> trans = awaitNext(filter, AfterHistoryFilterActivity.class)
                .getIntent().getParcelableArrayListExtra("trans");
        assertEquals(3, trans.size());
    }

    @Test
    public void anAccountWithoutTransactionsShowsNoTransaction() {
        AccountHistoryActivity history = openHistory(loginAsRana(), 1);
        // A ProgressDialog shows while loading, so the wait skips it and takes the first other
        // dialog that is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rv_account_history)).getAdapter().getItemCount());
        assertTrue(dialogText().contains("No transactions"));
    }

    @Test
    public void theFilterRefusesAFromDateAfterTheToDate() {
        AccountHistoryFilterActivity filter = openFilter(openHistory(loginAsDemo(), 0));
        pickDate(filter, R.id.tv_from, LocalDate.now().minusDays(10));
        pickDate(filter, R.id.tv_to, LocalDate.now().minusDays(15));
        filter.findViewById(R.id.btn_apply_history).performClick();
        assertTrue(dialogText().contains("Please check the dates"));
        // A null next started activity proves the filter stayed open after refusing the reversed
        // dates.
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void theFilterShowsOnlyTheChosenType() {
        AccountHistoryFilterActivity filter = openFilter(openHistory(loginAsDemo(), 0));
        pickDate(filter, R.id.tv_from, LocalDate.now().minusDays(45));
        pickDate(filter, R.id.tv_to, LocalDate.now().minusDays(1));
        // Choosing the credit type cuts the 45-day window down to the single Salary posting.
        filter.findViewById(R.id.rb_credit_type).performClick();
        filter.findViewById(R.id.btn_apply_history).performClick();
        ArrayList<AccountTransaction> trans = awaitNext(filter, AfterHistoryFilterActivity.class)
                .getIntent().getParcelableArrayListExtra("trans");
        assertEquals(1, trans.size());
        assertEquals("Salary", trans.get(0).getEDesc());
    }

    @Test
    public void theDashboardsCardCarouselLaysOutItsFirstCard() {
        HomeDrawerActivity home = loginAsDemo();
        // Unlike shown, this does no manual measure or layout, so the rows must come from the
        // window's own layout pass.
        waitUntil(() -> home.findViewById(R.id.card_recycler) != null
                && ((RecyclerView) home.findViewById(R.id.card_recycler)).getAdapter().getItemCount() == 2);
        RecyclerView cards = home.findViewById(R.id.card_recycler);
        assertTrue("the window's layout gave the carousel no card row", cards.getChildCount() > 0);
        assertEquals("4000 **** **** 1234", rowText(cards, 0, R.id.account_number));
    }

    // ---- steps ----

    private static HomeDrawerActivity loginAsRana() {
        // Logs in as the second seeded customer with no OTP step in between, going straight to the
        // home screen.
        LoginDrawerActivity login = start();
        submitLogin(login, "rana", "rana123");
        return awaitNext(login, HomeDrawerActivity.class);
    }

    /** Waits for the dashboard's carousel and taps the account at the position. */
    private static AccountHistoryActivity openHistory(HomeDrawerActivity home, int position) {
        // -1 accepts any non-empty account list, since callers pass different customers.
        RecyclerView accounts = shown(home, R.id.recycler, -1);
        accounts.scrollToPosition(position);
        // Scrolling and idling let the carousel bind the tapped position; row() fails if no view
        // holder exists for it yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(accounts, position).performClick();
        return next(home, AccountHistoryActivity.class);
    }

    private static AccountHistoryFilterActivity openFilter(AccountHistoryActivity history) {
        history.findViewById(R.id.iv_activity).performClick();
        return next(history, AccountHistoryFilterActivity.class);
    }

    /** Taps the date field and sets the date in the picker it opens. */
    private static void pickDate(Activity screen, int field, LocalDate date) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based and LocalDate months 1-based; March gives 3 - 1 = 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set callback, so the field shows the date before the next step
        // reads or submits it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The list once it shows the given number of rows (-1: any). */
    private static RecyclerView shown(Activity screen, int id, int rows) {
        waitUntil(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null
                    && (rows < 0 ? list.getAdapter().getItemCount() > 0 : list.getAdapter().getItemCount() == rows);
        });
        RecyclerView list = screen.findViewById(id);
        // The list may not be laid out by the test window, so it is measured 1080 wide and at most
        // 1920 high and laid out at that size; this creates the view holders that row() reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Draws the chart and taps the middle of the slice. */
    private static void tapSlice(PieChart chart, int index) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 1000);
        // Drawing once makes the chart compute its centre and radius, which the touch point below
        // depends on.
        chart.draw(new Canvas(Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888)));
        PieDataSet set = chart.getData().getDataSet();
        float total = chart.getData().getYValueSum(), start = 0f;
        // Adds up the angles of the earlier slices. With slices of 285,000 and 1,500,000 (total
        // 1,785,000), slice 1 starts at 285,000 / 1,785,000 × 360 ≈ 57.5°.
        for (int i = 0; i < index; i++) start += set.getEntryForIndex(i).getY() / total * 360f;
        // Middle angle = rotation + start + half the slice's sweep; for that slice 1 it is
        // rotation + 57.5° + about 151.3°.
        double mid = Math.toRadians(chart.getRotationAngle() + start + set.getEntryForIndex(index).getY() / total * 180f);
        MPPointF c = chart.getCenterOffsets();
        // Aims at 0.8 of the radius along the middle angle, which lands inside the slice short of
        // its rim.
        float x = c.x + (float) (0.8 * chart.getRadius() * Math.cos(mid)), y = c.y + (float) (0.8 * chart.getRadius() * Math.sin(mid));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 10 ms apart make a tap, which the chart turns into a
        // slice selection.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Gathers every TextView in the latest dialog's window, each followed by a newline, so
     * contains() finds a message whichever view holds it.
     */
    private static String dialogText() {
        List<TextView> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        StringBuilder all = new StringBuilder();
        for (TextView t : texts) all.append(t.getText()).append('\n');
        return all.toString();
    }

    /**
     * Depth-first walk that adds TextViews and descends into every ViewGroup child.
     */
    private static void collect(View view, List<TextView> into) {
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
