package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.model.responses.Beneficiary;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class ManageBeneficiariesActivity extends BaseActivity {
    /**
     * Filled lazily by findCachedView: each id goes through findViewById once and is reused while
     * the stored view is non-null.
     */
    public HashMap viewCache;
    /**
     * Set once in onCreate from the intent extra, and every read below checks it for null again
     * before using it.
     */
    public Beneficiary beneficiary;

    // Looks up a view by id and caches it for later calls.
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        View cached = (View) this.viewCache.get(Integer.valueOf(id));
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        } else {
            view = cached;
        }

        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_manage_beneficiaries);
        App.Companion.getInstance().setActivity(this);
        String title = this.getString(R.string.manage_benef);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.manage_benef)");
        this.setTitleActivity(false, 0, title);
        Parcelable extra = this.getIntent().getParcelableExtra("manage");
        // This throws when the caller sent no "manage" extra, so the cast below never sees null.
        Intrinsics.checkExpressionValueIsNotNull(extra, "intent.getParcelableExtra(\"manage\")");
        // The cast fails if the extra is some other Parcelable type.
        this.beneficiary = (Beneficiary) extra;
        TextView textView = (TextView) this.findCachedView(ViewIds.tv_beneficiaries_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_beneficiaries_name");
        Beneficiary current = this.beneficiary;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beneficiary");
        }

        textView.setText(current.getEDesc());
        textView = (TextView) this.findCachedView(ViewIds.tv_beneficiaries_num);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_beneficiaries_num");
        current = this.beneficiary;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beneficiary");
        }

        textView.setText(current.getAccNo());
        // The shortcut goes into the history-date view, and next the sequence number goes into the
        // value view.
        textView = (TextView) this.findCachedView(ViewIds.tv_beneficiaries_history_date);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_beneficiaries_history_date");
        current = this.beneficiary;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beneficiary");
        }

        textView.setText(current.getShortcut());
        textView = (TextView) this.findCachedView(ViewIds.tv_beneficiaries_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_beneficiaries_value");
        current = this.beneficiary;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beneficiary");
        }

        textView.setText(current.getSeqNo());
        current = this.beneficiary;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beneficiary");
        }

        ImageView trustedIcon;
        // Untrusted entries get GONE rather than INVISIBLE, so they leave no empty gap where the
        // icon would sit.
        if (current.getTrusted()) {
            trustedIcon = (ImageView) this.findCachedView(ViewIds.iv_trusted);
            Intrinsics.checkExpressionValueIsNotNull(trustedIcon, "iv_trusted");
            trustedIcon.setVisibility(View.VISIBLE);
        } else {
            trustedIcon = (ImageView) this.findCachedView(ViewIds.iv_trusted);
            Intrinsics.checkExpressionValueIsNotNull(trustedIcon, "iv_trusted");
            trustedIcon.setVisibility(View.GONE);
        }

        // Theme colours are applied last, to the root layout and the shared divider view.
        ConstraintLayout layout = (ConstraintLayout) this.findCachedView(ViewIds.managebenecl);
        Intrinsics.checkExpressionValueIsNotNull(layout, "managebenecl");
        View divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        this.applyThemeBackground(layout, divider);
    }

}
