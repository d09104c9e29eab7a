/*
 * Shows a pie chart of one account's total debit and total credit over a date range, with a
 * horizontal carousel for picking the account. onCreate builds the carousel, computes the range
 * strings, registers the selection listener and only then supplies the accounts from the intent.
 * Each carousel change calls loadAccountTotals, whose observer fills the parallel totals and
 * labels lists and then either draws the chart through createPieData or clears it. The toolbar
 * icons open the filter screen or swap to the list-style history screen, passing the accounts
 * along.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.util.AppController;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AccountAdapter;
import unnamed.BilingualText;
import unnamed.AccountStatementViewModel;
import unnamed.BaseViewModel;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.utils.ColorTemplate;
import androidx.core.content.ContextCompat;
import unnamed.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.github.mikephil.charting.data.PieData;
import kotlin.text.StringsKt;
import unnamed.TransactionsResponse;
import unnamed.UserInfo;
import unnamed.UtilityCacheData;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class AccountHistoryChartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created lazily by findCachedView; maps view IDs to the views found for them.
     */
    public HashMap viewCache;
    public AccountAdapter accountsAdapter;
    public AccountStatementViewModel accountHistoryViewModel;
    /**
     * Replaced in onCreate by the intent's "accounts" extra; the selection listener indexes into
     * it by carousel position.
     */
    public ArrayList<Account> accounts = new ArrayList<>();
    /**
     * Both this and selectedPosition are set to the carousel position on every change; only
     * selectedPosition is passed on.
     */
    public int selectedIndex;
    public int selectedPosition;
    /**
     * Amount strings as received, possibly with comma grouping, kept index-aligned with labels so
     * entry i pairs totals[i] with labels[i].
     */
    public ArrayList<String> totals = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * Its fields are read in initDates before the 30-day shift, so toDate is the day this calendar
     * was created.
     */
    public Calendar toCalendar = Calendar.getInstance();
    public final GregorianCalendar fromCalendar = new GregorianCalendar();
    public int toYear;
    public int toMonth;
    public int toDay;
    public int fromYear;
    public int fromMonth;
    public int fromDay;
    /**
     * toDate and fromDate stay empty if initDates finds no cached user info, and are then sent as
     * they are to fetchStatement.
     */
    public String toDate = "";
    public String fromDate = "";

    /**
     * Attaches the adapter before the accounts arrive, so it starts empty and is filled later in
     * onCreate. With no extras bundle at all, position is null and throwNpe aborts onCreate; a
     * bundle without "pos" gives 0 from getInt.
     */
    public final void setupAccountsList() {
        accountsAdapter = new AccountAdapter();
        ((DiscreteScrollView) this.findCachedView(ViewIds.rv_accounts)).setOrientation(DSVOrientation.HORIZONTAL);
        DiscreteScrollView accountsView = (DiscreteScrollView) this.findCachedView(ViewIds.rv_accounts);
        Intrinsics.checkExpressionValueIsNotNull(accountsView, "rv_accounts");
        AccountAdapter adapter = accountsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountsAdapter");
            throw null;
        }

        accountsView.setAdapter(adapter);
        DiscreteScrollView positionedView = (DiscreteScrollView) this.findCachedView(ViewIds.rv_accounts);
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        Integer position = extras != null ? extras.getInt("pos") : null;
        if (position == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        positionedView.scrollToPosition(position);
        DiscreteScrollView transformedView = (DiscreteScrollView) this.findCachedView(ViewIds.rv_accounts);
        // Items scale from 0.9 at the sides to 1.0 when centred, pivoting on the bottom centre.
        ScaleTransformer.Builder transformerBuilder = new ScaleTransformer.Builder();
        transformerBuilder.setMaxScale(1.0F);
        transformerBuilder.setMinScale(0.9F);
        transformerBuilder.setPivotX(Pivot.X.CENTER);
        transformerBuilder.setPivotY(Pivot.Y.BOTTOM);
        transformedView.setItemTransformer(transformerBuilder.build());
    }

    /**
     * Registers the listener that drives every data load: each change of the centred item fetches
     * totals for that account. Must run after initDates so fromDate and toDate are set when the
     * first fetch happens.
     */
    public final void setupAccountSelection() {
        ((DiscreteScrollView) this.findCachedView(ViewIds.rv_accounts)).addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public final void onCurrentItemChanged(RecyclerView.ViewHolder holder, int position) {
                selectedIndex = position;
                selectedPosition = position;
                totals.clear();
                labels.clear();
                ArrayList<Account> accountList = accounts;
                // accounts comes from getParcelableArrayListExtra, which gives null when the extra
                // is absent; any selection then throws here.
                if (accountList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                String accountNumber = accountList.get(position).getAccountNumber();
                if (accountNumber == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                loadAccountTotals(accountNumber);
            }
        });
    }

    /**
     * Configures the chart's look once in onCreate; data arrives later through drawChart. Hole and
     * transparent circle colors of 0 are fully transparent ARGB, so the layout background shows
     * through.
     */
    public final void setupChart() {
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).setUsePercentValues(false);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).setCenterTextTypeface(Typeface.createFromAsset(this.getAssets(), "OpenSans-Light.ttf"));
        PieChart chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setDrawHoleEnabled(true);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).setTransparentCircleColor(0);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).setHoleColor(0);
        chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        // These radii are replaced by the 45 and 50 set further down, which are the ones in effect
        // when drawing.
        chart.setHoleRadius(58.0F);
        chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setTransparentCircleRadius(61.0F);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).setDrawCenterText(true);
        chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setRotationAngle(0.0F);
        chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setRotationEnabled(true);
        PieChart legendChart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(legendChart, "trans_chart");
        Legend legend = legendChart.getLegend();
        Intrinsics.checkExpressionValueIsNotNull(legend, "trans_chart.legend");
        legend.setWordWrapEnabled(true);
        legendChart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(legendChart, "trans_chart");
        legend = legendChart.getLegend();
        Intrinsics.checkExpressionValueIsNotNull(legend, "l");
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
        legend.setFormSize(17.0F);
        legend.setXEntrySpace(15.0F);
        chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setHoleRadius(45.0F);
        chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setTransparentCircleRadius(50.0F);
        Description description = new Description();
        description.setText("");
        chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setDescription(description);
    }

    /**
     * Turns totals and labels, which must have the same length, into slices. Example: total
     * "1,250.500" with label L gives slice size 1250.5f and a label made of
     * BilingualText.format(L, L), a space and 1250.500.
     */
    public final PieData createPieData() {
        ArrayList trans = new ArrayList();
        int index = 0;

        for (int count = totals.size(); index < count; ++index) {
            Object total = totals.get(index);
            Intrinsics.checkExpressionValueIsNotNull(total, "this.total[i]");
            trans.add((String) total);
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        int entryCount = trans.size();

        for (int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            float trans_value;
            String value = "";

            Object amount = trans.get(entryIndex);
            Intrinsics.checkExpressionValueIsNotNull(amount, "trans[i]");
            // The amount is parsed to float for the slice size. The label shows the exact amount.
            trans_value = Float.parseFloat(StringsKt.replace((String) amount, ",", "", false));
            // toPlainString keeps the amount's scale and avoids exponent form; a non-numeric
            // amount throws NumberFormatException here or in parseFloat above.
            value = BilingualText.format(labels.get(entryIndex), labels.get(entryIndex)) + ' ' + new BigDecimal(StringsKt.replace((String) amount, ",", "", false)).toPlainString();
            // The entry index is stored as the entry's data object, linking each slice to its
            // position in totals.
            entries.add(new PieEntry(trans_value, value, null, entryIndex));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2.0F);
        // Value text is white (-1 is opaque white ARGB) but size 0, so slice values are not drawn;
        // amounts appear through the legend labels.
        dataSet.setValueTextColor(-1);
        dataSet.setValueTextSize(0.0F);
        // Colors are taken by index modulo the list size; with at most two entries only the first
        // two colors show.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.JOYFUL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.COLORFUL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.LIBERTY_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.PASTEL_COLORS) {
            colors.add(color);
        }

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData chartData = new PieData(dataSet);
        chartData.setValueTypeface(Typeface.createFromAsset(this.getAssets(), "OpenSans-Light.ttf"));
        return chartData;
    }

    /**
     * Animates over 700 ms on both axes, hides slice labels so text appears only in the legend,
     * installs fresh data and turns off the center text enabled in setupChart.
     * highlightValues(null) drops any previous highlight before invalidate redraws.
     */
    public final void drawChart() {
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).animateXY(700, 700);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).setDrawSliceText(false);
        PieChart chart = (PieChart) this.findCachedView(ViewIds.trans_chart);
        Intrinsics.checkExpressionValueIsNotNull(chart, "trans_chart");
        chart.setData(this.createPieData());
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        Intrinsics.checkExpressionValueIsNotNull(numberFormat, "numberFormat");
        numberFormat.setMaximumFractionDigits(3);
        numberFormat.setMinimumFractionDigits(3);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).setDrawCenterText(false);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).highlightValues(null);
        ((PieChart) this.findCachedView(ViewIds.trans_chart)).invalidate();
    }

    /**
     * Observes the fetch with this activity as lifecycle owner, so results stop arriving once it
     * is destroyed. Each call adds a new observer to the LiveData that fetchStatement returns.
     */
    public final void loadAccountTotals(String accountID) {
        this.showProgress();
        this.totals.clear();
        this.labels.clear();
        AccountStatementViewModel viewModel = this.accountHistoryViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHistoryVM");
            throw null;
        }

        viewModel.fetchStatement(fromDate, toDate, accountID, "A", "", "").observe(this, new Observer<TransactionsResponse>() {
            @Override
            public final void onChanged(TransactionsResponse response) {
                // A null response only hides the progress; the chart keeps what it showed while
                // the lists stay empty from the clears above.
                if (response == null) {
                    dismissProgress();
                } else {
                    dismissProgress();
                    totals.clear();
                    labels.clear();
                    // compareTo ignores scale, so 0.00 counts as not positive. Example: debit
                    // "1,250.500" becomes 1250.500, which is greater, so it is added with its
                    // label; a credit of "0.000" is left out.
                    BigDecimal total = new BigDecimal("0.0");
                    // Each label is added together with its amount so both lists stay aligned
                    if (new BigDecimal(StringsKt.replace(response.getTotalDebit(), ",", "", false)).compareTo(total) > 0) {
                        totals.add(response.getTotalDebit());
                        labels.add(getString(R.string.total_account_debit));
                    }

                    if (new BigDecimal(StringsKt.replace(response.getTotalCredit(), ",", "", false)).compareTo(total) > 0) {
                        totals.add(response.getTotalCredit());
                        labels.add(getString(R.string.total_account_credit));
                    }

                    // With no positive totals the chart is cleared.
                    if (totals.size() != 0) {
                        drawChart();
                    } else {
                        ((PieChart) findCachedView(ViewIds.trans_chart)).clear();
                    }
                }
            }
        });
    }

    /**
     * Builds the range strings as day/month/year without zero padding. Calendar fields 1, 2 and 5
     * are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from 0, hence the +1, so index 0 is written
     * as 1.
     */
    public final void initDates() {
        this.toYear = toCalendar.get(1);
        this.toMonth = toCalendar.get(2);
        this.toDay = toCalendar.get(5);
        // Runs after toYear, toMonth and toDay were read, so toDate is unaffected.
        toCalendar.add(Calendar.DAY_OF_MONTH, 30);
        UserInfo userInfo = UtilityCacheData.userInfo;
        // Without cached user info an error dialog is shown on the current activity and both range
        // strings stay empty.
        if (userInfo == null) {
            DialogHelper dialog = DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity());
            Activity currentActivity = AppController.Companion.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            dialog.showErrorDialog(currentActivity.getString(R.string.something_went_wrong));
        } else {
            // The history range starts the configured number of days before today
            fromCalendar.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(userInfo.getServiceConfiguration().getStatementDate()));
            // With a setting of "30", fromCalendar is now 30 days before creation, crossing month
            // or year boundaries as needed; a non-numeric setting makes parseInt throw
            // NumberFormatException.
            fromYear = fromCalendar.get(1);
            fromMonth = fromCalendar.get(2);
            fromDay = fromCalendar.get(5);
            StringBuilder toDateBuilder = new StringBuilder();
            toDateBuilder.append(toDay);
            toDateBuilder.append('/');
            toDate = toDateBuilder.append(toMonth + 1).append('/').append(toYear).toString();
            StringBuilder fromDateBuilder = new StringBuilder();
            fromDateBuilder.append(fromDay);
            fromDateBuilder.append('/');
            fromDate = fromDateBuilder.append(fromMonth + 1).append('/').append(fromYear).toString();

        }
    }

    /**
     * Other IDs do nothing. The filter screen opens on top, leaving this one in the back stack;
     * the list history screen replaces this one through finish and gets selectedPosition as "pos",
     * the extra setupAccountsList reads.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intent intent;
        switch (v.getId()) {
            case R.id.iv_activity:
                intent = new Intent(this, AccountHistoryFilterActivity.class);
                intent.putParcelableArrayListExtra("accounts", this.accounts);
                this.startActivity(intent);
                break;
            case R.id.iv_history_chart:
                intent = new Intent(this, AccountHistoryActivity.class);
                intent.putParcelableArrayListExtra("accounts", this.accounts);
                intent.putExtra("pos", selectedPosition);
                this.startActivity(intent);
                this.finish();
        }

    }

    /**
     * Caches findViewById results per ID. A null result is stored too, but get cannot tell it from
     * a missing key, so that ID is searched again next time.
     */
    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Order matters: the view model must exist before any fetch, setupAccountsList creates the
     * adapter used below, and initDates runs before setupAccountSelection so the dates are ready
     * when the listener fires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_account_history_chart);
        App.Companion.getInstance().setActivity(this);
        BaseViewModel viewModel = ViewModelProviders.of(this).get(AccountStatementViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…untHistoryVM::class.java)");
        this.accountHistoryViewModel = (AccountStatementViewModel) viewModel;
        String title = this.getString(R.string.account_history);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.account_history)");
        this.setTitleActivity(true, R.drawable.ic_filter_1, title);
        ((ImageView) this.findCachedView(ViewIds.iv_activity)).setOnClickListener(this);
        ((ImageView) this.findCachedView(ViewIds.iv_history_chart)).setOnClickListener(this);
        this.setupAccountsList();
        this.initDates();
        this.setupAccountSelection();
        this.accounts = this.getIntent().getParcelableArrayListExtra("accounts");
        AccountAdapter adapter = accountsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountsAdapter");
            throw null;
        }

        adapter.setAccounts(this.accounts);
        this.setupChart();
        ConstraintLayout mainLayout = (ConstraintLayout) this.findCachedView(ViewIds.main);
        Intrinsics.checkExpressionValueIsNotNull(mainLayout, "main");
        View divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        this.applyThemeBackground(mainLayout, divider);
        DiscreteScrollView accountsView = (DiscreteScrollView) this.findCachedView(ViewIds.rv_accounts);
        Intrinsics.checkExpressionValueIsNotNull(accountsView, "rv_accounts");
        divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        this.applyThemeBackground(accountsView, divider);
    }
}
