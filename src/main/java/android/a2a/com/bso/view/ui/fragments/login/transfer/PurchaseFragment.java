/*
 * Shows a purchase screen whose scan-QR text view starts BSOQRCodeActivity when tapped.
 * onCreateView inflates fragment_purchase_transfer, onViewCreated attaches this fragment as the
 * click listener through findCachedView, and onDestroyView empties the view cache so views from a
 * destroyed hierarchy are not handed out again. onCreate also gets a HistoryViewModel scoped to
 * this fragment.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.HistoryViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseViewModel;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class PurchaseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Maps a view id to the View found under getView(). findCachedView creates it on first use and
     * clearViewCache empties it.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TextView)this.findCachedView(ViewIds.tvScanQR)).setOnClickListener(this);
    }

    /**
     * Checks the cache first. On a miss it searches the current root view and stores what it
     * finds. Returns null without caching while the fragment has no view, so lookups only work
     * between onCreateView and onDestroyView.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) keys the model to this fragment, so the same instance comes
        // back after a configuration change.
        BaseViewModel viewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…seTransferVM::class.java)");
        final HistoryViewModel transferVM = (HistoryViewModel)viewModel;
    }

    /**
     * Any click on a view that uses this listener starts the QR activity. Only tvScanQR is given
     * this listener.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(requireContext(), BSOQRCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_purchase_transfer, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the old hierarchy so a recreated view is searched afresh.
        this.clearViewCache();
    }
}
