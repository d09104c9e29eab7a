/*
 * Displays a deposit's amount and interest rate, passed as the "amount" and "rate" string extras,
 * after setting the title and applying the theme background to the main layout.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class DepositInterestRateActivity extends BaseActivity {
    /**
     * Both start empty and are replaced in onCreate by the intent extras before being shown.
     */
    public String amount = "";
    public String rate = "";
    public HashMap viewCache;

    /**
     * Caches findViewById results per ID; IDs whose lookup returned null are searched again next
     * time.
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
        this.setContentView(R.layout.activity_deposit_interest_rate);
        App.Companion.getInstance().setActivity(this);
        String title = this.getString(R.string.deposit_interest_rate);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.deposit_interest_rate)");
        this.setTitleActivity(false, 0, title);
        String extra = this.getIntent().getStringExtra("amount");
        // The Kotlin check throws if the extra is missing, so the starting intent must carry both
        // extras.
        Intrinsics.checkExpressionValueIsNotNull(extra, "intent.getStringExtra(\"amount\")");
        this.amount = extra;
        extra = this.getIntent().getStringExtra("rate");
        Intrinsics.checkExpressionValueIsNotNull(extra, "intent.getStringExtra(\"rate\")");
        this.rate = extra;
        ConstraintLayout layout = (ConstraintLayout) this.findCachedView(ViewIds.depocl);
        Intrinsics.checkExpressionValueIsNotNull(layout, "depocl");
        View divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        // The background is applied before the values are filled in.
        this.applyThemeBackground(layout, divider);
        TextView valueView = (TextView) this.findCachedView(ViewIds.tv_fixed_percantage_value);
        Intrinsics.checkExpressionValueIsNotNull(valueView, "tv_fixed_percantage_value");
        // The strings are shown exactly as received, with no number formatting; the rate goes to
        // the percentage view and the amount to the amount view.
        valueView.setText((CharSequence) this.rate);
        valueView = (TextView) this.findCachedView(ViewIds.tv_fixed_amount_value);
        Intrinsics.checkExpressionValueIsNotNull(valueView, "tv_fixed_amount_value");
        valueView.setText((CharSequence) this.amount);
    }
}
