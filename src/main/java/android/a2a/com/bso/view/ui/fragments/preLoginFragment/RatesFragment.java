/*
 * Shows currency rates in a RecyclerView. onCreateView gets the RatesViewModel and inflates
 * rates_fragment. onViewCreated builds the CurrencyAdapter and list, then observes fetchRates.
 * Each non-null WRFXRate passes its currency list to the adapter. The adapter must exist before
 * the first emission, because the observer reaches it through getRatesAdapter, which throws while
 * it is unset. Progress is shown when observation starts and dismissed after every emission, null
 * or not.
 */
package android.a2a.com.bso.view.ui.fragments.preLoginFragment;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import unnamed.CurrencyAdapter;
import unnamed.WRFXRate;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.BaseViewModel;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;
import unnamed.RatesViewModel;

public final class RatesFragment extends BaseFragment {

    /**
     * Replaced by a new adapter in each setupRecyclerView call, so a recreated view starts with no
     * currencies until the observer fills it.
     */
    public CurrencyAdapter ratesAdapter;
    /**
     * Null until onCreateView assigns it, and observeRates reads it.
     */
    public RatesViewModel getRatesVM;
    /**
     * Maps a view id to the View found under getView(). It is filled lazily and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
        this.observeRates();
    }

    /**
     * Returns the cached view for id, or searches the current root and caches the result. Gives
     * null before a view exists.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Needs the view to exist. The list id is looked up twice, and the second lookup comes from
     * the cache. LinearLayoutManager built from a context lists rows vertically.
     */
    public final void setupRecyclerView() {
        this.ratesAdapter = new CurrencyAdapter();
        RecyclerView rates_recyclerview = (RecyclerView)this.findCachedView(ViewIds.rates_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(rates_recyclerview, "rates_recyclerview");
        rates_recyclerview.setLayoutManager(new LinearLayoutManager(this.getContext()));
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.rates_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rates_recyclerview");
        CurrencyAdapter adapter;
        if(this.ratesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratesAdapter");
            throw null;
        } else {
            adapter = this.ratesAdapter;
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Observes with this fragment as lifecycle owner, so values arrive only while it is at least
     * started.
     */
    public final void observeRates() {
        this.showProgress();
        RatesViewModel viewModel = this.getRatesVM;
        if(this.getRatesVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getRatesVM");
            throw null;
        } else {
            viewModel.fetchRates().observe(this, new Observer<WRFXRate>() {
                @Override
                public final void onChanged(WRFXRate c) {
                    // A null value leaves the adapter's current currencies untouched.
                    if(c != null) {
                        getRatesAdapter(RatesFragment.this).setCurrencies(c.getCurrencyList());
                    }

                    // Runs for both null and non-null values, so the indicator never stays up
                    // after an emission.
                    dismissProgress();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        BaseViewModel viewModel = ViewModelProviders.of(this).get(RatesViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…t(GetRatesVM::class.java)");
        // Stored before the view is returned, so it is set when onViewCreated calls observeRates.
        this.getRatesVM = (RatesViewModel)viewModel;
        View view = inflater.inflate(R.layout.rates_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so the list is looked up again for a new view.
        this.clearViewCache();
    }

    /**
     * Throws through Intrinsics.throwUninitializedPropertyAccessException while ratesAdapter is unset.
     */
    public static final CurrencyAdapter getRatesAdapter(RatesFragment fragment) {
        CurrencyAdapter ratesAdapter;
        if(fragment.ratesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratesAdapter");
            throw null;
        } else {
            ratesAdapter = fragment.ratesAdapter;
            return ratesAdapter;
        }
    }
}
