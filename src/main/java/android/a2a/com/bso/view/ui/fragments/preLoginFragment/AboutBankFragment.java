/*
 * Fetches bank information from a NewsViewModel and shows the first news entry as bilingual text
 * in a text view. onCreateView gets the view model and inflates about_bank_fragment, and
 * onViewCreated starts the observation. The observer writes into the layout through
 * findCachedView. A progress indicator is shown when observation begins and dismissed on every
 * emitted value, including null or empty ones.
 */
package android.a2a.com.bso.view.ui.fragments.preLoginFragment;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.BankInfo;
import unnamed.NewsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.BaseViewModel;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;
import unnamed.BilingualText;

public final class AboutBankFragment extends BaseFragment {

    /**
     * Maps a view id to the View found under getView(). findCachedView fills it lazily and
     * onDestroyView empties it.
     */
    public HashMap viewCache;
    /**
     * Null until onCreateView assigns it, and observeAboutBank reads it.
     */
    public NewsViewModel aboutBankVM;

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
        // aboutBankVM is set in onCreateView, which runs first. Observing before then would throw
        // through Intrinsics.throwUninitializedPropertyAccessException.
        this.observeAboutBank();
    }

    /**
     * Returns the cached view for id, or searches the current root and caches the result. Gives
     * null while the fragment has no view.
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

    /**
     * Observes with this fragment as lifecycle owner, so updates arrive only while the fragment is
     * at least started, and the observer is removed when the fragment is destroyed.
     */
    public final void observeAboutBank() {
        this.showProgress();
        NewsViewModel viewModel = this.aboutBankVM;
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aboutBankVM");
            throw null;
        }

        viewModel.fetchNews().observe(this, new Observer<BankInfo>() {
            @Override
            public final void onChanged(BankInfo it) {
                if(it == null || it.getNews().isEmpty()) {
                    dismissProgress();
                } else {
                    dismissProgress();
                    // Only the first news entry is read, and both of its values go to
                    // BilingualText. An empty news list is skipped like a null response.
                    String desc = BilingualText.format(((BankInfo.NewsItem)it.getNews().get(0)).getAValue(), ((BankInfo.NewsItem)it.getNews().get(0)).getEValue());
                    // If the view has gone, findCachedView returns null, and
                    // checkExpressionValueIsNotNull throws instead of calling setText.
                    TextView textView = (TextView)findCachedView(ViewIds.textView);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    textView.setText(desc);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The view model is keyed to this fragment and is reused across configuration changes.
        BaseViewModel viewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…(AboutBankVM::class.java)");
        this.aboutBankVM = (NewsViewModel)viewModel;
        View view = inflater.inflate(R.layout.about_bank_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views after super so a later view is searched afresh.
        this.clearViewCache();
    }
}
