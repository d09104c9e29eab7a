/*
 * Shows a list of account transactions handed over in the "trans" intent extra. onCreate sets the
 * title, creates the RecyclerView and its adapter, then gives the adapter the transactions,
 * applies the theme background to the toolbar and closes any progress indicator.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.model.responses.AccountTransaction;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountHistoryParentAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class AfterHistoryFilterActivity extends BaseActivity {
    public HashMap viewCache;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    public ArrayList<AccountTransaction> transactions = new ArrayList<>();
    public AccountHistoryParentAdapter parentAdapter;

    /**
     * Must run before onCreate reads parentAdapter: it attaches a vertical LinearLayoutManager and
     * assigns the adapter field.
     */
    public final void setupRecyclerView() {
        RecyclerView historyView = (RecyclerView) this.findCachedView(ViewIds.rv_account_history);
        Intrinsics.checkExpressionValueIsNotNull(historyView, "rv_account_history");
        historyView.setLayoutManager(new LinearLayoutManager(this));
        this.parentAdapter = new AccountHistoryParentAdapter();
        historyView = (RecyclerView) this.findCachedView(ViewIds.rv_account_history);
        Intrinsics.checkExpressionValueIsNotNull(historyView, "rv_account_history");
        AccountHistoryParentAdapter adapter = parentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHistoryParentAdapter");
            throw null;
        }

        historyView.setAdapter(adapter);
    }

    /**
     * The first lookup for an ID calls findViewById and later ones return the stored view; IDs
     * that gave null are searched again.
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
     * The layout manager and adapter exist before the data is assigned, so setTransactions has an
     * adapter to fill. dismissProgress runs last, after the list and theme are in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_after_history_filter);
        App.Companion.getInstance().setActivity(this);
        String title = this.getString(R.string.account_history);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.account_history)");
        this.setTitleActivity(false, R.drawable.ic_filter_1, title);
        this.setupRecyclerView();
        this.transactions = this.getIntent().getParcelableArrayListExtra("trans");
        AccountHistoryParentAdapter adapter = parentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountHistoryParentAdapter");
            throw null;
        }

        adapter.setTransactions(this.transactions);
        View toolbar = this.findCachedView(ViewIds.history_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "history_toolbar");
        View divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        this.applyThemeBackground(toolbar, divider);
        this.dismissProgress();
    }
}
