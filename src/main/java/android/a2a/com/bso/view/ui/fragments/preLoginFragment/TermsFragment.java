/*
 * Loads terms text from a TermsViewModel and renders its first item as HTML in a WebView. A tap on
 * linearLayout2 opens the dialer with a fixed number. onCreateView gets the view model and
 * inflates terms_fragment, and onViewCreated starts the observation and wires the tap. Progress is
 * shown when observation starts and dismissed after every emission.
 */
package android.a2a.com.bso.view.ui.fragments.preLoginFragment;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.TermsViewModel;
import unnamed.BaseViewModel;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;
import unnamed.BilingualText;
import unnamed.TermsResponse;

public final class TermsFragment extends BaseFragment {

    /**
     * Null until onCreateView assigns it, and observeTerms reads it.
     */
    public TermsViewModel termsVM;

    /**
     * Maps a view id to the View found under getView(). It is filled lazily and emptied in
     * onDestroyView.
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
        // termsVM was set in onCreateView, so observing here cannot hit the Intrinsics.throwUninitializedPropertyAccessException branch.
        this.observeTerms();
        ((LinearLayout)this.findCachedView(ViewIds.linearLayout2)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent call = new Intent("android.intent.action.DIAL");
                call.setData(Uri.parse("tel:0123456"));
                startActivity(call);
            }
        }));
    }

    /**
     * Returns the cached view for id, or searches the current root and caches the result. Gives
     * null before a view exists.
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
     * Observes with this fragment as lifecycle owner, so values arrive only while it is at least
     * started.
     */
    public final void observeTerms() {
        this.showProgress();
        TermsViewModel viewModel = this.termsVM;
        if(this.termsVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("termsVM");
            throw null;
        } else {
            viewModel.fetchTerms().observe(this, new Observer<TermsResponse>() {
                @Override
                public final void onChanged(TermsResponse it) {
                    if(it != null && !it.getItems().isEmpty()) {
                        // Only the first item is read, and both of its values go to BilingualText.
                        // An empty items list is skipped like a null response.
                        String desc = BilingualText.format(((TermsResponse.Item)it.getItems().get(0)).getAValue(), ((TermsResponse.Item)it.getItems().get(0)).getEValue());
                        // If the view has gone, checkExpressionValueIsNotNull throws. The second
                        // lookup of web_view below is served from the cache.
                        WebView webView = (WebView)findCachedView(ViewIds.web_view);
                        Intrinsics.checkExpressionValueIsNotNull(webView, "web_view");
                        WebSettings settings = webView.getSettings();
                        Intrinsics.checkExpressionValueIsNotNull(settings, "web_view.settings");
                        // Turned on before loadData so the setting applies to the page being
                        // loaded.
                        settings.setJavaScriptEnabled(true);
                        ((WebView)findCachedView(ViewIds.web_view)).loadData(desc, "text/html; charset=utf-8", "UTF-8");
                    }

                    // Runs for null, empty and filled responses alike, so progress is always
                    // dismissed once a value arrives.
                    dismissProgress();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        BaseViewModel viewModel = ViewModelProviders.of(this).get(TermsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th….get(TermsVM::class.java)");
        // Stored before the view is returned, so it is set when onViewCreated calls observeTerms.
        this.termsVM = (TermsViewModel)viewModel;
        View view = inflater.inflate(R.layout.terms_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so the WebView and layout are looked up again for a new view.
        this.clearViewCache();
    }
}
