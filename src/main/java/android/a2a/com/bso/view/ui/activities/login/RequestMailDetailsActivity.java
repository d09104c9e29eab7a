package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.model.responses.Outbox;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class RequestMailDetailsActivity extends BaseActivity {
    public HashMap viewCache;
    /**
     * Set only when the intent carries the "outbox" extra; otherwise it stays null.
     */
    public Outbox outbox;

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

    public final void showMailDetails(Outbox mail) {
        TextView titleView;
        boolean isEmpty;
        // notEmpty stays false and is used only to reset isEmpty before the body is checked.
        boolean notEmpty = false;
        isEmpty = false;
        CharSequence value = (CharSequence) mail.getSubject();
        // Example: a null or "" subject sets isEmpty to true, and the title view keeps its layout
        // text.
        if (value != null && value.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            titleView = (TextView) this.findCachedView(ViewIds.tv_msg_title_request_mail);
            titleView.setText((CharSequence) mail.getSubject());
        }

        // Without this reset, an empty subject would also hide a non-empty body.
        isEmpty = notEmpty;
        value = (CharSequence) mail.getText();
        if (value == null || value.length() == 0) {
            isEmpty = true;
        }

        if (!isEmpty) {
            WebSettings settings = ((WebView) this.findCachedView(ViewIds.web_view_request_mail)).getSettings();
            // Script is turned off before the body is loaded as UTF-8 HTML with an empty base URL,
            // so scripts in it do not run.
            settings.setJavaScriptEnabled(false);
            ((WebView) this.findCachedView(ViewIds.web_view_request_mail))
                    .loadDataWithBaseURL("", mail.getText(), "text/html", "UTF-8", "");
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_request_mail_details);
        App.Companion.getInstance().setActivity(this);
        String title = this.getString(R.string.mail);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.mail)");
        this.setTitleActivity(false, 0, title);
        if (this.getIntent().hasExtra("outbox")) {
            Parcelable extra = this.getIntent().getParcelableExtra("outbox");
            Intrinsics.checkExpressionValueIsNotNull(extra, "intent.getParcelableExtra(\"outbox\")");
            Outbox mail = (Outbox) extra;
            this.outbox = mail;
            if (this.outbox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outbox");
            }

            this.showMailDetails(mail);
        }

        ConstraintLayout layout = (ConstraintLayout) this.findCachedView(ViewIds.requestmaildetailscl);
        Intrinsics.checkExpressionValueIsNotNull(layout, "requestmaildetailscl");
        View divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        this.applyThemeBackground(layout, divider);
    }
}
