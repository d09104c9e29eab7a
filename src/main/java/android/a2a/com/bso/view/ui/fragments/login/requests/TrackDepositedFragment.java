/*
 * Shows the user's deposited cheques in a vertical list, with the cheques chosen in a separate
 * filter screen. When the view is created it takes a header icon from the host activity, sets up
 * the list and a date range, and at once opens TrackingDepositedFilterActivity for a result with
 * request code 1; tapping the icon opens it again. onActivityResult puts the returned "Cheques"
 * list into the adapter, or shows an error dialog when none came back. View lookups are memoised
 * in viewCache by findCachedView until onDestroyView clears it.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests;

import android.a2a.com.bso.R;
import android.a2a.com.bso.util.AppController;
import android.a2a.com.bso.view.ui.activities.login.TrackingDepositedFilterActivity;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import unnamed.DialogHelper;
import unnamed.TrackingDepositedAdapter;
import unnamed.TrackingDepositedViewModel;
import unnamed.UserInfo;
import unnamed.UtilityCacheData;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class TrackDepositedFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in setupRecyclerView; items arrive only through onActivityResult.
     */
    public TrackingDepositedAdapter trackingDepositedAdapter;
    /**
     * Both calendars start at the current time; setupDateRange moves the start back and the end
     * forward.
     */
    public final GregorianCalendar startDateCalendar = new GregorianCalendar();
    public Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Year, month and day fields read from the calendars; months are 0-based, as Calendar stores
     * them.
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;
    /**
     * The icon is in the host activity's layout, not this fragment's, so it is found through the
     * activity.
     */
    public ImageView ivIcon;

    public TrackDepositedFragment() {
        new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Without a host activity the icon cannot be found, so this throws.
        if (activity == null) throw new NullPointerException();
        View iconView = activity.findViewById(R.id.iv_end_home);
        this.ivIcon = ((ImageView) iconView);
        ivIcon.setOnClickListener(this);
        this.setupRecyclerView();
        this.setupDateRange();
        Intent intent = new Intent(this.getActivity(), TrackingDepositedFilterActivity.class);

        // Request code 1 is the value onActivityResult checks, so results from other requests are
        // ignored.
        this.startActivityForResult(intent, 1);
        super.onViewCreated(view, savedInstanceState);
    }

    public final void setupRecyclerView() {
        trackingDepositedAdapter = new TrackingDepositedAdapter();
        ((RecyclerView) findCachedView(ViewIds.rv_track_deposited)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((RecyclerView) findCachedView(ViewIds.rv_track_deposited)).setAdapter(trackingDepositedAdapter);
    }

    public final void setupDateRange() {
        // get(1), get(2) and get(5) are Calendar.YEAR, MONTH and DAY_OF_MONTH. The end fields are
        // read from today, before the end calendar is moved forward 30 days.
        this.endYear = this.endDateCalendar.get(1);
        this.endMonth = this.endDateCalendar.get(2);
        this.endDay = this.endDateCalendar.get(5);
        this.endDateCalendar.add(Calendar.DAY_OF_MONTH, 30);
        UserInfo userInfo = UtilityCacheData.userInfo;
        // Without cached user info the error dialog is shown and the start fields keep their
        // default 0.
        if (userInfo == null) {
            DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity())
                    .showErrorDialog(AppController.Companion.getInstance().getCurrentActivity().getString(R.string.something_went_wrong));
            return;
        } else {
            // getStatementDate must be a numeric string, or parseInt throws NumberFormatException. For
            // example, "30" moves the start date back 30 days.
            startDateCalendar.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(userInfo.getServiceConfiguration().getStatementDate()));
        }
        // The start fields are read only after the statement-date offset has been subtracted.
        this.startYear = this.startDateCalendar.get(1);
        this.startMonth = this.startDateCalendar.get(2);
        this.startDay = this.startDateCalendar.get(5);
        // One is added because Calendar months run from 0; month index 2 gives "03".
        String endMonthText = this.endMonth < 9 ? "0" + (this.endMonth + 1) : String.valueOf(this.endMonth + 1);
        String endDayText = this.endDay < 9 ? "0" + this.endDay : String.valueOf(this.endDay);
        String startDayText = this.startDay < 9 ? "0" + this.startDay : String.valueOf(this.startDay);
        String startDateText = startDayText + "/" + (this.startMonth < 9 ? "0" + (this.startMonth + 1) : String.valueOf(this.startMonth + 1)) + "/" + this.endYear;
        String endDateText = endDayText + "/" + endMonthText + "/" + this.startYear;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen or another request code leaves the current list unchanged.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            if (data == null) throw new NullPointerException();
            ArrayList cheques = data.getParcelableArrayListExtra("Cheques");
            Log.d("RESULT_OK", String.valueOf(cheques));
            // A result that has no "Cheques" extra shows the no-cheques dialog instead of clearing
            // the list.
            if (cheques == null) {
                DialogHelper.create(getActivity())
                        .showErrorDialog(getString(R.string.you_dont_cheques));
            } else {
                trackingDepositedAdapter.setItems(cheques);
            }
        }
    }

    @Override
    public void onClick(View it) {
        // A null view gives a null id, so nothing is opened.
        Integer viewId = it != null ? it.getId() : null;
        // Only the header icon reopens the filter screen, again with request code 1.
        if (viewId != null && viewId == R.id.iv_end_home) {
            Intent intent = new Intent(this.getActivity(), TrackingDepositedFilterActivity.class);

            this.startActivityForResult(intent, 1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TrackingDepositedViewModel viewModel = ViewModelProviders.of(this).get(TrackingDepositedViewModel.class);
        return inflater.inflate(R.layout.fragment_track_deposited, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views stops lookups after the view is recreated from returning views
        // of the destroyed hierarchy.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Looks up viewId in a lazily created map. On a miss it searches the current root view and
     * caches the result, so later calls for rv_track_deposited skip findViewById. A null root
     * returns null without caching anything.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }
        }
        return view;
    }

    /**
     * Raw map from Integer view id to View, shared by findCachedView and clearViewCache.
     */
    public HashMap viewCache;

}
