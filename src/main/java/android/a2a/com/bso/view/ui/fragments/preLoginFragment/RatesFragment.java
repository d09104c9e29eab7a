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
import unnamed.FxRateWrapper;
import unnamed.NullChecks;
import unnamed.Observer;
import unnamed.BaseViewModel;
import unnamed.ViewIds;
import unnamed.ViewModelProviders;
import unnamed.RatesViewModel;

public final class RatesFragment extends BaseFragment {

    public CurrencyAdapter ratesAdapter;
    public RatesViewModel getRatesVM;
    public HashMap viewCache71;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache71;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.c(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the rates observer reaches ratesAdapter through getRatesAdapter, which
        // throws until setupRecyclerView has assigned it.
        this.setupRecyclerView();
        this.observeRates();
    }

    public View findCachedView(int id) {
        if(this.viewCache71 == null) {
            this.viewCache71 = new HashMap();
        }

        View view = (View)this.viewCache71.get(id);
        if(view == null) {
            View root = this.U();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache71.put(id, view);
        }

        return view;
    }

    public final void setupRecyclerView() {
        // Each view creation installs a new adapter instance on the list.
        this.ratesAdapter = new CurrencyAdapter();
        RecyclerView rates_recyclerview = (RecyclerView)this.findCachedView(ViewIds.rates_recyclerview);
        NullChecks.b(rates_recyclerview, "rates_recyclerview");
        rates_recyclerview.setLayoutManager(new LinearLayoutManager(this.x()));
        // Second lookup of the same id; it is served from the cache.
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.rates_recyclerview);
        NullChecks.b(recyclerView, "rates_recyclerview");
        CurrencyAdapter adapter;
        if(this.ratesAdapter == null) {
            NullChecks.m("ratesAdapter");
            throw null;
        } else {
            adapter = this.ratesAdapter;
            recyclerView.setAdapter(adapter);
        }
    }

    public final void observeRates() {
        this.showProgress();
        RatesViewModel viewModel = this.getRatesVM;
        if(this.getRatesVM == null) {
            NullChecks.m("getRatesVM");
            throw null;
        } else {
            // A null wrapper leaves the adapter's current currencies in place. Progress is
            // dismissed either way.
            viewModel.fetchRates().observe(this, new Observer<FxRateWrapper>() {
                @Override
                public final void onChanged(FxRateWrapper c) {
                    if(c != null) {
                        getRatesAdapter(RatesFragment.this).setCurrencies(c.getCurrencyList());
                    }

                    dismissProgress();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.c(inflater, "inflater");
        // Fetched before inflation so that getRatesVM is set when observeRates runs from
        // onViewCreated.
        BaseViewModel viewModel = ViewModelProviders.of(this).get(RatesViewModel.class);
        NullChecks.b(viewModel, "ViewModelProviders.of(th…t(GetRatesVM::class.java)");
        this.getRatesVM = (RatesViewModel)viewModel;
        View view = inflater.inflate(R.layout.rates_fragment, container, false);
        return view;
    }

    @Override
    public void v0() {
        super.v0();
        this.clearViewCache();
    }

    /**
     * Throws through NullChecks.m while ratesAdapter is unset.
     */
    public static final CurrencyAdapter getRatesAdapter(RatesFragment fragment) {
        CurrencyAdapter ratesAdapter;
        if(fragment.ratesAdapter == null) {
            NullChecks.m("ratesAdapter");
            throw null;
        } else {
            ratesAdapter = fragment.ratesAdapter;
            return ratesAdapter;
        }
    }
}
