/*
 * Hosts either a branch list or an ATM list in container_locator and switches between them with
 * two radio buttons. onViewCreated attaches this fragment as click listener to both buttons and
 * shows branches first. onClick then replaces the container's content with a newly built
 * AtmFragment or BranchFragment. Each switch creates a fresh fragment and its own transaction on
 * getFragmentManager(), so no child instance is reused between clicks.
 */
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

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ViewIds;

public final class LocationFragment extends BaseFragment implements View.OnClickListener {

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
        this.setupTabListeners();
        this.showBranchFragment();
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
     * Must run after the view exists, which is why onViewCreated calls it. Before that,
     * findCachedView returns null and the cast view cannot take a listener.
     */
    public final void setupTabListeners() {
        ((RadioButton)this.findCachedView(ViewIds.btnATMs)).setOnClickListener(this);
        ((RadioButton)this.findCachedView(ViewIds.btnBranches)).setOnClickListener(this);
    }

    /**
     * Builds a new AtmFragment with an empty bundle on every call. When getFragmentManager() gives null there is no
     * transaction, so replace and commit are skipped. The fragment still receives the bundle but goes
     * nowhere.
     */
    public final void showAtmFragment() {
        Bundle bundle = new Bundle();
        Fragment atmFragment = new AtmFragment();
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = null;
        if(fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if(transaction != null) {
            transaction.replace(R.id.container_locator, atmFragment);
        }

        // The bundle is attached after replace but before commit is called on the transaction.
        atmFragment.setArguments(bundle);
        if(transaction != null) {
            // commit schedules the replacement to run later on the main thread, not at once.
            transaction.commit();
        }

    }

    /**
     * Same steps as showAtmFragment but with a BranchFragment. It runs once from onViewCreated,
     * which makes branches the default, and again on each btnBranches click.
     */
    public final void showBranchFragment() {
        Bundle bundle = new Bundle();
        Fragment branchFragment = new BranchFragment();
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = null;
        if(fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if(transaction != null) {
            transaction.replace(R.id.container_locator, branchFragment);
        }

        // The arguments are set before commit, so the bundle is in place when the transaction
        // runs.
        branchFragment.setArguments(bundle);
        if(transaction != null) {
            transaction.commit();
        }

    }

    @Override
    public void onClick(View v) {
        // A null click target throws through Intrinsics.throwNpe.
        if(v == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Dispatches on the clicked id. btnATMs shows ATMs, btnBranches shows branches, and any
        // other id returns without a change.
        int id = v.getId();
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
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so the buttons are looked up again after the view is recreated.
        this.clearViewCache();
    }
}
