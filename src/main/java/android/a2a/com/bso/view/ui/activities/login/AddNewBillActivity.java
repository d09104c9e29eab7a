/*
 * Base screen for adding a bill: inflates the add-bill layout, registers itself with the App
 * singleton and obtains a bill-payment view model scoped to the activity. Being abstract, it is
 * used only through subclasses, which inherit the cached view lookup.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import unnamed.BaseViewModel;
import unnamed.BillPaymentViewModel2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProviders;

public abstract class AddNewBillActivity extends BaseActivity implements View.OnClickListener {
    public HashMap viewCache;

    /**
     * Looks each view up once per ID and keeps it in viewCache; a null result is looked up again
     * on later calls.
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
        this.setContentView(R.layout.activity_add_new_bill);
        App.Companion.getInstance().setActivity(this);
        BaseViewModel viewModel = ViewModelProviders.of(this).get(BillPaymentViewModel2.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…aymentHomeVM::class.java)");
        BillPaymentViewModel2 billPaymentHomeVM = (BillPaymentViewModel2) viewModel;
    }
}
