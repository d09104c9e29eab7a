/*
 * Displays a PDF e-statement from the public Downloads folder and lets the user share it through
 * the title-bar icon. onCreate inflates the layout, wires the icon to onClick, themes the
 * background and starts loading E_statement.pdf into the PDF view. onClick sends taps on the icon
 * to shareEStatement, which hands the same file to other apps through a FileProvider content URI.
 * Both paths expect the file to already exist there, and views come from findCachedView, so they
 * resolve only after setContentView has run.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.joanzapata.pdfview.PDFView;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class EStatementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on the first lookup, this map goes from boxed view ids to views. A null result from
     * findViewById is stored, but because it is null the next call looks it up again.
     */
    public HashMap viewCache;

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

    public final void shareEStatement() {
        try {
            // This is the same path that onCreate loads from, so the file shared is the one on
            // screen.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/E_statement.pdf");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
            // content URI.
            intent.addFlags(1);
            // getUriForFile throws when the file lies outside the provider's configured paths; the
            // catch below logs that and no chooser opens.
            Uri uri = FileProvider.getUriForFile(this, "com.a2a.android.bso", file);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(1);
            intent.setType("application/pdf");
            // The receiving app gets the PDF through this stream extra.
            intent.putExtra("android.intent.extra.STREAM", uri);
            this.startActivity(Intent.createChooser(intent, ""));
        } catch (Exception e) {
            Log.e("EStatementActivity", "Could not share e-statement", e);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view fails at once with a NullPointerException instead of reaching getId.
        if (view == null) {
            Intrinsics.throwNpe();
        }
        if (view.getId() == R.id.iv_activity) {
            this.shareEStatement();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_e_statement);
        App.Companion.getInstance().setActivity(this);
        String title = this.getString(R.string.e_statement);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.e_statement)");
        this.setTitleActivity(true, R.drawable.ic_share, title);
        ((ImageView) this.findCachedView(ViewIds.iv_activity)).setOnClickListener(this);
        ConstraintLayout layout = (ConstraintLayout) this.findCachedView(ViewIds.estatecl);
        Intrinsics.checkExpressionValueIsNotNull(layout, "estatecl");
        View divider = this.findCachedView(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        this.applyThemeBackground(layout, divider);

        try {
            Context context = this;
            // The toast is shown only after the load below has been started without an error.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/E_statement.pdf");
            PDFView.Configurator configurator = ((PDFView) this.findCachedView(ViewIds.pdfview)).fromFile(file);
            // Loading starts on page 1, with the minimap hidden and swiping between pages turned
            // on.
            configurator.defaultPage(1);
            configurator.showMinimap(false);
            configurator.enableSwipe(true);
            configurator.load();
            Toast.makeText(context, this.getResources().getText(R.string.es_success), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // A failure while starting the load is only logged, which leaves the screen without a
            // document and without the success toast.
            Log.e("EStatementActivity", "Could not load e-statement", e);
        }
    }


}
