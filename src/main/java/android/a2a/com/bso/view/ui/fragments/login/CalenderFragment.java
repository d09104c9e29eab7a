/*
 * Shows a calendar limited to today onward and, when a signed-in user's profile is cached,
 * requests calendar data for that user. onViewCreated finds the calendar through findCachedView,
 * builds a request whose CustProfile part carries the cached customer ids, and observes the
 * repository result for this fragment's lifecycle. Each response is only logged. The view cache is
 * filled lazily and emptied in onDestroyView.
 */
package android.a2a.com.bso.view.ui.fragments.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import java.util.Date;
import java.util.HashMap;

import unnamed.ApiRepository;
import android.a2a.com.bso.model.BaseResponse;
import unnamed.UserInfo;
import unnamed.RequestParams2;
import androidx.lifecycle.Observer;
import unnamed.UtilityCacheData;
import unnamed.ViewIds;

public final class CalenderFragment extends BaseFragment {
    public HashMap viewCache;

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
        CalendarView calendarView = (CalendarView) findCachedView(ViewIds.calendar);
        // Using the current time in milliseconds as the minimum keeps earlier days from being
        // selected.
        calendarView.setMinDate(new Date().getTime());
        RequestParams2 request = new RequestParams2();
        RequestParams2 profile = new RequestParams2();
        UserInfo customerProfile = UtilityCacheData.userInfo;
        // With no cached user info no request is sent, and the calendar is only displayed.
        if (customerProfile != null) {
            UserInfo.CustomerProfile custProfile = customerProfile.getCustProfile();
            profile.addString("CustID", custProfile.getCustID());
            UserInfo.CustomerProfile custProfile2 = UtilityCacheData.userInfo.getCustProfile();
            profile.addNumber("CID", custProfile2.getCID());
            UserInfo.CustomerProfile custProfile3 = UtilityCacheData.userInfo.getCustProfile();
            profile.addNumber("RID", custProfile3.getRID());
            // The profile object is nested under CustProfile beside StepNumber 1, so the request
            // has two levels.
            request.addNumber("StepNumber", 1);
            request.add("CustProfile", profile);
            new ApiRepository().getCalendar(request).observe(this, new Observer<BaseResponse>() {
                @Override
                public final void onChanged(BaseResponse response) {
                    Log.d("it_calendar", response.toString());
                }
            });
        }
    }

    /**
     * Looks each id up once per view lifetime and keeps the result keyed by id. Before the view
     * exists it returns null and stores nothing, so a later call can still find the view.
     */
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

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_calender, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing them makes the next view's
        // lookups start fresh.
        clearViewCache();
    }
}
