/*
 * Activity screen for the add-bill confirmation step. Beyond onCreate, its only logic is a lazily
 * built cache that maps layout ids to views found on the activity.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import unnamed.BillPaymentViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * Inflates the add-bill confirmation layout and obtains an BillPaymentViewModel scoped to this activity.
 */
public final class ConfirmationAddbillsActivity extends BaseActivity {

    public HashMap viewCache;

    // Looks up a view of the activity's layout by id, caching the result.
    @Override
    public View findCachedView(int id) {
        // The map is created on first use only.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // A missing id stores null, and since get returns null again, the next call repeats
            // findViewById.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, or lookups return null.
        setContentView(R.layout.activity_addbills_confirmation);
        ViewModel viewModel = ViewModelProviders.of(this).get(BillPaymentViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026et(BillPaymentViewModel::class.java)");
        BillPaymentViewModel addBillVM = (BillPaymentViewModel) viewModel;
    }
}
