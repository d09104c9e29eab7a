/*
 * Shows the alert screen: inflates its layout, registers with the App singleton and sets the
 * toolbar title from the alert string resource.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AlertActivity extends BaseActivity {
    public HashMap viewCache;

    /**
     * Lazily builds viewCache and returns the stored view for an ID, calling findViewById only
     * when none is stored yet.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alert);
        App.Companion.getInstance().setActivity(this);
        String title = this.getString(R.string.alert);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.alert)");
        // Passes false and 0 together with the title, so no drawable resource ID is given.
        this.setTitleActivity(false, 0, title);
    }
}
