/*
 * Shows a horizontal carousel of the accounts passed in the launching Intent and, below it, the
 * statement transactions of the account in focus. onCreate builds the history list, then the
 * carousel, then registers the item-change listener. It then fills the carousel from the
 * "accounts" extra and computes the date window in initDates. Whenever the carousel settles on an
 * account, the listener clears the shared transactions list and calls loadTransactions, which
 * fetches a statement for that account between toDate and fromDate and hands it to the parent
 * adapter. The filter and chart icons open other screens with the same account list and the
 * selected position.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.AccountTransaction;
import android.a2a.com.bso.util.AppController;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import unnamed.AccountAdapter;
import unnamed.AccountHistoryParentAdapter;
import unnamed.AccountInfoViewModel;
import unnamed.AccountStatementViewModel;
import unnamed.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.TransactionsResponse;
import unnamed.UserInfo;
import unnamed.UtilityCacheData;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class AccountHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Maps view ids to the views returned by _$_findCachedViewById; the map is created on the
     * first lookup.
     */
    public HashMap _$_findViewCache;
    public int accountIndex;
    public AccountAdapter accountsAdapter;
    public AccountStatementViewModel accountHistoryVM;
    public AccountHistoryParentAdapter accountHistoryParentAdapter;
    public ArrayList<Account> accounts = new ArrayList<>();
    public int todayYear;
    public int todayMonth;
    public int todayDay;
    public int pastYear;
    public int pastMonth;
    public int pastDay;
    /**
     * Position of the account in focus, updated by the carousel listener and sent as "pos" by
     * onClick. It stays 0 until the first item change.
     */
    public int selectedPos;
    /**
     * Initial carousel position read from the "pos" extra, defaulting to 0.
     */
    public int startPos;
    /**
     * Both date strings stay empty when initDates returns early because no user info is cached.
     */
    public String fromDate = "";
    public String toDate = "";
    public ArrayList<AccountTransaction> transactions = new ArrayList<>();
    public Calendar todayCalendar = Calendar.getInstance();
    /**
     * Both calendars start at the current time; pastCalendar is only ever moved backwards, in
     * initDates.
     */
    public final GregorianCalendar pastCalendar = new GregorianCalendar();

    /**
     * Builds the statement window as day/month/year strings with no zero padding. Calendar field 1
     * is YEAR, 2 is the zero-based MONTH and 5 is DAY_OF_MONTH, so month index 0 is written as 1.
     * The today values are read before the 30-day add below, so fromDate is the current day, and
     * nothing later in this method reads todayCalendar.
     */
    public final void initDates() {
        this.todayYear = this.todayCalendar.get(1);
        this.todayMonth = this.todayCalendar.get(2);
        this.todayDay = this.todayCalendar.get(5);
        this.todayCalendar.add(Calendar.DAY_OF_MONTH, 30);
        UserInfo userInfo = UtilityCacheData.userInfo;
        // Without cached user info the history length is unknown, so an error dialog is shown on
        // the current activity and both date strings keep their empty initial values.
        if (userInfo == null) {
            DialogHelper dialogHelper = DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity());
            Activity activity = AppController.Companion.getInstance().getCurrentActivity();
            // Ends with an exception through throwNpe when AppController has no current activity
            // registered.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialogHelper.showErrorDialog(activity.getString(R.string.something_went_wrong));
            return;
        }
        // Step back by the configured number of history days
        this.pastCalendar.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(userInfo.getServiceConfiguration().getStatementDate()));
        // For example, a configured value of "90" moves pastCalendar 90 days back from now, and
        // those fields become toDate. A non-numeric value makes parseInt throw
        // NumberFormatException.
        this.pastYear = this.pastCalendar.get(1);
        this.pastMonth = this.pastCalendar.get(2);
        this.pastDay = this.pastCalendar.get(5);
        this.fromDate = this.todayDay + "/" + (this.todayMonth + 1) + "/" + this.todayYear;
        this.toDate = this.pastDay + "/" + (this.pastMonth + 1) + "/" + this.pastYear;
    }

    /**
     * Shows progress and asks the statement view model for this account's transactions. It passes
     * toDate, the earlier day, before fromDate, today, followed by three fixed arguments. Each
     * call registers a new observer tied to this activity's lifecycle, so results are delivered
     * only while the activity is started.
     */
    public final void loadTransactions(String accountNumber) {
        showProgress();
        AccountStatementViewModel accountStatementViewModel = this.accountHistoryVM;
        if (accountStatementViewModel != null) {
            accountStatementViewModel.fetchStatement(this.toDate, this.fromDate, accountNumber, "A", "A", "0").observe(this, new Observer<TransactionsResponse>() {
                @Override
                public final void onChanged(TransactionsResponse response) {
                    // A null response only hides the progress indicator, and the list keeps what
                    // it showed before.
                    if (response == null) {
                        dismissProgress();
                        return;
                    }
                    dismissProgress();
                    if (response.getTransactions() != null) {
                        transactions = response.getTransactions();
                        ArrayList<AccountTransaction> list = transactions;
                        if (list == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // An empty result shows a no-transaction message but still reaches
                        // setItems, so the history list is emptied instead of keeping the previous
                        // account's rows.
                        if (list.size() == 0) {
                            DialogHelper.create(AccountHistoryActivity.this).showErrorDialog(getString(R.string.no_transaction));
                            transactions = response.getTransactions();
                        }
                        AccountHistoryParentAdapter parentAdapter = accountHistoryParentAdapter;
                        if (parentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accountHistoryParentAdapter");
                            throw null;
                        }
                        parentAdapter.setItems(transactions);
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("accountHistoryVM");
            throw null;
        }
    }

    /**
     * Reloads history each time the carousel settles on an item. The accounts field is read when
     * the callback runs, so it sees the list that onCreate assigns after this listener is
     * registered.
     */
    public final void setupAccountScrollListener() {
        ((DiscreteScrollView) _$_findCachedViewById(ViewIds.rv_accounts)).addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public final void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int position) {
                accountIndex = position;
                selectedPos = position;
                ArrayList<AccountTransaction> list = transactions;
                if (list == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Drops the previous account's rows from the shared list before the new fetch
                // starts.
                list.clear();
                ArrayList<Account> accountList = accounts;
                if (accountList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The position indexes accounts directly, which lines up because onCreate gives
                // the carousel adapter this same list.
                String accountNumber = accountList.get(position).getAccountNumber();
                if (accountNumber == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                loadTransactions(accountNumber);
            }
        });
    }

    /**
     * Creates the carousel adapter, sets horizontal orientation and a scale effect, and scrolls to
     * the "toPosition" extra. The adapter holds no accounts yet at this point, and onCreate
     * scrolls again to "pos" after filling it.
     */
    public final void setupAccountsView() {
        this.accountsAdapter = new AccountAdapter();
        ((DiscreteScrollView) _$_findCachedViewById(ViewIds.rv_accounts)).setOrientation(DSVOrientation.HORIZONTAL);
        DiscreteScrollView discreteScrollView = (DiscreteScrollView) _$_findCachedViewById(ViewIds.rv_accounts);
        Intrinsics.checkExpressionValueIsNotNull(discreteScrollView, "rv_accounts");
        AccountAdapter accountAdapter = this.accountsAdapter;
        if (accountAdapter != null) {
            discreteScrollView.setAdapter(accountAdapter);
            DiscreteScrollView discreteScrollView2 = (DiscreteScrollView) _$_findCachedViewById(ViewIds.rv_accounts);
            Intent intent = getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            Bundle extras = intent.getExtras();
            // getInt returns 0 for a missing key, so valueOf is null only when the intent has no
            // extras at all, and that case ends in throwNpe below.
            Integer valueOf = extras != null ? Integer.valueOf(extras.getInt("toPosition")) : null;
            if (valueOf != null) {
                discreteScrollView2.scrollToPosition(valueOf.intValue());
                DiscreteScrollView discreteScrollView3 = (DiscreteScrollView) _$_findCachedViewById(ViewIds.rv_accounts);
                ScaleTransformer.Builder builder = new ScaleTransformer.Builder();
                // Item scale runs between 1.0 and 0.9, with the pivot at each item's bottom
                // centre.
                builder.setMaxScale(1.0f);
                builder.setMinScale(0.9f);
                builder.setPivotX(Pivot.X.CENTER);
                builder.setPivotY(Pivot.Y.BOTTOM);
                discreteScrollView3.setItemTransformer(builder.build());
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountsAdapter");
        throw null;
    }

    /**
     * Must run before any statement result arrives, since the observer in loadTransactions throws
     * if accountHistoryParentAdapter is still null.
     */
    public final void setupHistoryList() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rv_account_history);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_account_history");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.accountHistoryParentAdapter = new AccountHistoryParentAdapter();
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rv_account_history);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_account_history");
        AccountHistoryParentAdapter parentAdapter = this.accountHistoryParentAdapter;
        if (parentAdapter != null) {
            recyclerView2.setAdapter(parentAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("accountHistoryParentAdapter");
            throw null;
        }
    }

    /**
     * Looks up each view once through findViewById and caches it by id. A null result is stored
     * too, but because get returns null for it, the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onClick(View view) {
        // The filter icon opens the filter screen and keeps this one on the back stack, while the
        // chart icon opens the chart screen and finishes this one. Both screens receive the full
        // account list and the selected position.
        if (view != null) {
            int id = view.getId();
            if (id == R.id.iv_activity) {
                Intent intent = new Intent(this, AccountHistoryFilterActivity.class);
                intent.putParcelableArrayListExtra("accounts", this.accounts);
                intent.putExtra("pos", this.selectedPos);
                startActivity(intent);
            } else if (id == R.id.iv_history_chart) {
                Intent intent2 = new Intent(this, AccountHistoryChartActivity.class);
                intent2.putParcelableArrayListExtra("accounts", this.accounts);
                intent2.putExtra("pos", this.selectedPos);
                startActivity(intent2);
                finish();
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * setupHistoryList and setupAccountsView must run before the lines below that use their
     * adapters. setupAccountScrollListener only registers a callback, which reads accounts when it
     * fires.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_history);
        App.Companion.getInstance().setActivity(this);
        ViewModel viewModel = ViewModelProviders.of(this).get(AccountInfoViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ccountListVM::class.java)");
        AccountInfoViewModel accountInfoViewModel = (AccountInfoViewModel) viewModel;
        ViewModel historyViewModel = ViewModelProviders.of(this).get(AccountStatementViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(historyViewModel, "ViewModelProviders.of(th\u2026untHistoryVM::class.java)");
        this.accountHistoryVM = (AccountStatementViewModel) historyViewModel;
        String string = getString(R.string.account_history);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.account_history)");
        setTitleActivity(true, R.drawable.ic_filter_1, string);
        ((ImageView) _$_findCachedViewById(ViewIds.iv_activity)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(ViewIds.iv_history_chart)).setOnClickListener(this);
        setupHistoryList();
        setupAccountsView();
        setupAccountScrollListener();
        // Returns null when the "accounts" extra is absent, and the item-change listener then
        // throws through throwNpe.
        this.accounts = getIntent().getParcelableArrayListExtra("accounts");
        this.startPos = getIntent().getIntExtra("pos", 0);
        AccountAdapter accountAdapter = this.accountsAdapter;
        if (accountAdapter != null) {
            accountAdapter.setAccounts(this.accounts);
            ((DiscreteScrollView) _$_findCachedViewById(ViewIds.rv_accounts)).scrollToPosition(this.startPos);
            // loadTransactions reads fromDate and toDate at call time, so any fetch started before
            // this line uses their empty initial values.
            initDates();
            View toolbar = _$_findCachedViewById(ViewIds.history_toolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "history_toolbar");
            View divider = _$_findCachedViewById(ViewIds.divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
            // The same divider view is passed with both the toolbar and the dashboard layout.
            applyThemeBackground(toolbar, divider);
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.historydash);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "historydash");
            View divider2 = _$_findCachedViewById(ViewIds.divider);
            Intrinsics.checkExpressionValueIsNotNull(divider2, "divider");
            applyThemeBackground(constraintLayout, divider2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountsAdapter");
        throw null;
    }
}
