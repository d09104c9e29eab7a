/*
 * Shows a list of bills in a vertically scrolling RecyclerView, with a floating add button whose
 * clicks come back to this fragment's onClick. onCreateView inflates the layout and obtains a
 * BillPaymentViewModel from the fragment's ViewModelProvider. onViewCreated then wires up the list
 * and the button. Both steps fetch widgets through findCachedView. Its id-to-view map lives until
 * onDestroyView clears it, so a recreated view hierarchy never gets widgets from the previous one.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

import unnamed.BillPaymentViewModel;
import unnamed.BillsAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class AllBillsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Must be assigned before onViewCreated runs; setupRecyclerView throws an
     * uninitialized-property exception when it is still null.
     */
    public BillsAdapter allBillsAdapeter;
    /**
     * Maps layout ids to widgets found in the current view; created on first lookup and emptied
     * when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        // The map may never have been built if no lookup happened, so null is tolerated here.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        initFab();
    }

    // Looks up a view of the fragment's layout by id, caching the result.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // Before onCreateView has returned, or after the view is destroyed, there is no root
            // view; null is returned and nothing is cached.
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result from findViewById is stored too, but because get then yields null
            // again the lookup is repeated on the next call.
            viewCache.put(id, view);
        }
        return view;
    }

    public final void initFab() {
        ((FloatingActionButton) findCachedView(ViewIds.fab_add_ALLbills)).setOnClickListener(this);
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rv_AllBills);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_AllBills");
        // LinearLayoutManager defaults to vertical orientation, giving a single scrolling column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        RecyclerView billsRecyclerView = (RecyclerView) findCachedView(ViewIds.rv_AllBills);
        Intrinsics.checkExpressionValueIsNotNull(billsRecyclerView, "rv_AllBills");
        BillsAdapter adapter = this.allBillsAdapeter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allBillsAdapeter");
        }
        billsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ViewModel viewModel = ViewModelProviders.of(this).get(BillPaymentViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026et(BillPaymentViewModel::class.java)");
        BillPaymentViewModel addBillVM = (BillPaymentViewModel) viewModel;
        View view = inflater.inflate(R.layout.all_bills_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the references to the old widgets, so the next view hierarchy
        // is looked up fresh.
        this.clearViewCache();
    }
}
