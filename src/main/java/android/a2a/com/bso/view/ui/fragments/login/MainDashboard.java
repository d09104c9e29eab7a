/*
 * Loads the signed-in user's dashboard through DashBoardVM, then shows CardsDashboardFragment in
 * this page's dashboard_container with the loaded account and card lists. onCreateView obtains the
 * view model before inflating, so onViewCreated can call observeDashboardData right away.
 * observeDashboardData shows progress, observes loadProfile, fills the lists and the last-login
 * texts, and then calls openCardsDashboard. The static helpers let the anonymous observer reach
 * these fields and the method. An arrow icon toggles the login details panel.
 */
package android.a2a.com.bso.view.ui.fragments.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.Card;
import android.a2a.com.bso.util.AppController;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseViewModel;
import unnamed.DashBoardVM;
import unnamed.Dashboard;
import unnamed.DialogHelper;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import unnamed.UtilityCacheData;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class MainDashboard extends BaseFragment {
    public ArrayList<Account> accounts = new ArrayList<>();
    public ArrayList<Card> cards = new ArrayList<>();
    public DashBoardVM dashBoardVM;
    public HashMap viewCache;

    /**
     * These static accessors are used from the anonymous Observer in observeDashboardData.
     */
    public static final DashBoardVM getDashboardViewModel(MainDashboard dashboard) {
        return dashboard.dashBoardVM;
    }

    public static final void navigateToCardsDashboard(MainDashboard dashboard) {
        dashboard.openCardsDashboard();
    }

    /**
     * Replaces the list reference, so this fragment holds the caller's list itself.
     */
    public static final void setAccounts(MainDashboard dashboard, ArrayList accounts) {
        dashboard.accounts = accounts;
    }

    public static final void setCards(MainDashboard dashboard, ArrayList cards) {
        dashboard.cards = cards;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        observeDashboardData();
        ((ImageView) findCachedView(ViewIds.iv_arrow_down)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewGroup successLogin = (ConstraintLayout) MainDashboard.this.findCachedView(ViewIds.cl_success_login);
                ViewGroup target;
                int visibility;
                if (successLogin.getVisibility() == View.VISIBLE) {
                    target = (ConstraintLayout) MainDashboard.this.findCachedView(ViewIds.cl_success_login);
                    visibility = View.GONE;
                } else {
                    target = (ConstraintLayout) MainDashboard.this.findCachedView(ViewIds.cl_success_login);
                    visibility = View.VISIBLE;
                }
                target.setVisibility(visibility);
            }
        });
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    public final void observeDashboardData() {
        showProgress();
        // With no cached user info, the spinner is removed and an error dialog appears on the
        // activity that AppController reports as current. loadProfile is never called in that
        // case.
        if (UtilityCacheData.userInfo == null) {
            dismissProgress();
            DialogHelper dialogHelper = DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity());
            Activity currentActivity = AppController.Companion.getInstance().getCurrentActivity();
            dialogHelper.showErrorDialog(currentActivity.getString(R.string.something_went_wrong));
            return;
        }
        DashBoardVM viewModel = this.dashBoardVM;
        // The observer is tied to this fragment's lifecycle, and each new emission runs the whole
        // body again, including navigation.
        viewModel.loadProfile().observe(this, new Observer<Dashboard>() {
            @Override
            public final void onChanged(Dashboard dashboard) {
                // A null result only removes the spinner; the lists and the screen stay as they
                // were.
                if (dashboard == null) {
                    MainDashboard.this.dismissProgress();
                } else {
                    MainDashboard.this.dismissProgress();
                    // Empty lists in the result do not overwrite the current ones. The login times
                    // are filled only when accounts arrive, each as the view model's date and then
                    // time of the same login value.
                    if (dashboard.getAccounts().size() != 0) {
                        MainDashboard.setAccounts(MainDashboard.this, dashboard.getAccounts());
                        TextView lastSuccessful = (TextView) MainDashboard.this.findCachedView(ViewIds.tv_last_successful);
                        lastSuccessful.setText(MainDashboard.getDashboardViewModel(MainDashboard.this).formatDate(UtilityCacheData.userInfo.getLoginDetails().getLastSuccessLogin()) + " "
                                + MainDashboard.getDashboardViewModel(MainDashboard.this).formatTime(UtilityCacheData.userInfo.getLoginDetails().getLastSuccessLogin()));
                        TextView lastUnsuccessful = (TextView) MainDashboard.this.findCachedView(ViewIds.tv_last_unsuccessful);
                        lastUnsuccessful.setText(MainDashboard.getDashboardViewModel(MainDashboard.this).formatDate(UtilityCacheData.userInfo.getLoginDetails().getLastFailedLogin()) + " "
                                + MainDashboard.getDashboardViewModel(MainDashboard.this).formatTime(UtilityCacheData.userInfo.getLoginDetails().getLastFailedLogin()));
                    }
                    if (dashboard.getCards().size() != 0) {
                        MainDashboard.setCards(MainDashboard.this, dashboard.getCards());
                    }
                    // Runs for any non-null result, so the cards dashboard opens even when both
                    // lists are empty.
                    MainDashboard.navigateToCardsDashboard(MainDashboard.this);
                }
            }
        });
    }

    /**
     * Passes the current lists as arguments. Without a fragment manager nothing is shown. The
     * arguments are set before commit, so the new fragment sees them when it is created. The
     * commit runs at once, while this page's dashboard_container is still there: a menu tap's
     * page change that is already queued would otherwise remove the container first and crash.
     */
    public final void openCardsDashboard() {
        Bundle bundle = new Bundle();
        Fragment cardsDashboardFragment = new CardsDashboardFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = null;
        if (fragmentManager != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        bundle.putParcelableArrayList("accounts", this.accounts);
        bundle.putParcelableArrayList("cards", this.cards);
        if (fragmentTransaction != null) {
            fragmentTransaction.replace(R.id.dashboard_container, cardsDashboardFragment);
        }
        cardsDashboardFragment.setArguments(bundle);
        if (fragmentTransaction != null) {
            fragmentTransaction.commitNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Created before inflation because onViewCreated uses dashBoardVM at once.
        // ViewModelProviders.of(this) returns the same instance for this fragment across
        // configuration changes.
        BaseViewModel viewModel = ViewModelProviders.of(this).get(DashBoardVM.class);
        this.dashBoardVM = (DashBoardVM) viewModel;
        return layoutInflater.inflate(R.layout.main_dashboard, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing them lets the next view be
        // looked up anew.
        clearViewCache();
    }
}
