package android.a2a.com.bso.view.ui.fragments.preLoginFragment;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import unnamed.NullChecks;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.ViewIds;

public final class LocationFragment extends BaseFragment implements View.OnClickListener {

    public HashMap viewCache68;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache68;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.c(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired first, then Branches is shown as the default tab each time the view
        // is created.
        this.setupTabListeners();
        this.showBranchFragment();
    }

    public View findCachedView(int id) {
        if(this.viewCache68 == null) {
            this.viewCache68 = new HashMap();
        }

        View view = (View)this.viewCache68.get(id);
        if(view == null) {
            View root = this.U();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache68.put(id, view);
        }

        return view;
    }

    public final void setupTabListeners() {
        ((RadioButton)this.findCachedView(ViewIds.btnATMs)).setOnClickListener(this);
        ((RadioButton)this.findCachedView(ViewIds.btnBranches)).setOnClickListener(this);
    }

    /**
     * Builds a new AtmFragment with an empty bundle on every call. When C() gives null there is no
     * transaction, so m and h are skipped. The fragment still receives the bundle but goes
     * nowhere.
     */
    public final void showAtmFragment() {
        Bundle bundle = new Bundle();
        Fragment atmFragment = new AtmFragment();
        FragmentManager fragmentManager = this.C();
        FragmentTransaction transaction = null;
        if(fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if(transaction != null) {
            transaction.m(R.id.container_locator, atmFragment);
        }

        // The bundle is attached after m but before h is called on the transaction.
        atmFragment.v1(bundle);
        if(transaction != null) {
            transaction.h();
        }

    }

    /**
     * Same sequence as showAtmFragment, with a BranchFragment targeting container_locator.
     */
    public final void showBranchFragment() {
        Bundle bundle = new Bundle();
        Fragment branchFragment = new BranchFragment();
        FragmentManager fragmentManager = this.C();
        FragmentTransaction transaction = null;
        if(fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if(transaction != null) {
            transaction.m(R.id.container_locator, branchFragment);
        }

        branchFragment.v1(bundle);
        if(transaction != null) {
            transaction.h();
        }

    }

    @Override
    public void onClick(View v) {
        // A null click target throws through NullChecks.h.
        if(v == null) {
            NullChecks.h();
            throw null;
        }

        int id = v.getId();
        // Ids other than btnATMs and btnBranches are ignored.
        if(id != R.id.btnATMs) {
            if(id != R.id.btnBranches) {
                return;
            }

            this.showBranchFragment();
        } else {
            this.showAtmFragment();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.c(inflater, "inflater");
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        return view;
    }

    @Override
    public void v0() {
        super.v0();
        this.clearViewCache();
    }
}
