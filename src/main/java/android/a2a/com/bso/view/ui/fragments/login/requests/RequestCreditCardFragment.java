/*
 * Builds a credit-card request screen where the user picks a source account from a horizontally
 * scrolling card carousel, picks a daily limit from a spinner, types a holder name and taps the
 * request button. onViewCreated wires the views and starts loadAccounts, whose LiveData observer
 * fills the carousel and then chains into fetchDailyLimits to fill the spinner. The carousel and
 * spinner listeners write the chosen position and limit text into fields, and submitRequest later
 * reads those fields to send the request through CreditCardRequestViewModel and show the outcome
 * in a dialog. Every view lookup goes through findCachedView, which memoises findViewById results
 * in viewCache until onDestroyView clears it.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.util.AppController;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountAdapter;
import unnamed.BilingualText;
import unnamed.AccountInfoViewModel;
import unnamed.CreditCardRequestViewModel;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import unnamed.DebitCardLimit;
import unnamed.DialogHelper;
import unnamed.NoArgAction;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class RequestCreditCardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created empty in setupAccountsList and refilled each time account info arrives in
     * loadAccounts.
     */
    public AccountAdapter accountsAdapter;
    /**
     * Both view models are obtained in onCreateView, which runs before onViewCreated, so
     * loadAccounts and fetchDailyLimits can use them straight away.
     */
    public CreditCardRequestViewModel requestCreditVM;
    public AccountInfoViewModel accountListVM;
    /**
     * One display string per limit, built in fetchDailyLimits in the same order as the spinner's
     * adapter, so a spinner position indexes straight into this list.
     */
    public ArrayList<String> dailyLimitList;
    /**
     * Sent as-is as the limit argument of submitRequest; it stays "" until the spinner reports a
     * selection.
     */
    public String selectedDailyLimit = "";
    /**
     * Index into accounts of the card the carousel last settled on; it stays 0 if the listener
     * never fires.
     */
    public int selectedCardPosition;
    public int selectedLimitPosition;
    /**
     * Starts as an empty list rather than null, so the size check in submitRequest returns early
     * before any accounts load.
     */
    public ArrayList<Account> accounts = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadAccounts runs, because the accounts observer calls
        // accountsAdapter.setAccounts.
        setupAccountsList();
        loadAccounts();
        // The selection listener is attached here, before fetchDailyLimits later gives the spinner
        // its adapter.
        setupDailyLimitSpinner();
        setupCardScroller();
        setupHolderNameWatcher();
        setHideKeyboardOnClick((ConstraintLayout) findCachedView(ViewIds.prcredit));
        ((Button) findCachedView(ViewIds.btn_request_credit)).setOnClickListener(this);
        // super is invoked a second time once the views are set up
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Restyles the request button whenever the holder name changes: any text gives styleButton
     * true with the blue rounded shape and white text, then applyThemeButton; an empty field gives
     * styleButton false with the gray shape and inactive gray text.
     */
    public final void setupHolderNameWatcher() {
        EditText editText = (EditText) findCachedView(ViewIds.et_holder_name);
        // With no root view yet, findCachedView returns null and no watcher is attached.
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence == null) throw new NullPointerException();
                    if (charSequence.length() > 0) {
                        BilingualText accountFormatter = BilingualText.INSTANCE;
                        Context applicationContext = RequestCreditCardFragment.this.getContext();
                        // getContext is null once the fragment is detached, and the restyle is
                        // then skipped.
                        if (applicationContext != null) {
                            final Button button = (Button) findCachedView(ViewIds.btn_request_credit);
                            Context context = applicationContext;
                            accountFormatter.styleButton(button, context, true, R.drawable.shape_button_rounded_blue, R.color.bso_white);
                        }
                        // applyThemeButton runs after styleButton and only in the non-empty
                        // branch, so an empty field gets only the gray styling.
                        Context it = RequestCreditCardFragment.this.getContext();
                        if (it != null) {
                            Button button1 = (Button) findCachedView(ViewIds.btn_request_credit);
                            applyThemeButton(button1, it);
                        }
                    } else {
                        final BilingualText accountFormatter = BilingualText.INSTANCE;
                        Context applicationContext = RequestCreditCardFragment.this.getContext();
                        if (applicationContext != null) {
                            final Button button = (Button) findCachedView(ViewIds.btn_request_credit);
                            Context context = applicationContext;
                            accountFormatter.styleButton(button, context, false, R.drawable.shape_button_rounded_gray, R.color.inactive_gray);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    public final void setupCardScroller() {
        ((DiscreteScrollView) findCachedView(ViewIds.recycler_request_card)).addOnItemChangedListener((RecyclerView.ViewHolder viewHolder, int position) -> {
            selectedCardPosition = position;
        });
    }

    /**
     * Shows progress and observes account info tied to this fragment's lifecycle, passing
     * "ReqCard" as the request argument. A null wrapper gives an error dialog on the current
     * activity, and a non-null one replaces accounts and the adapter's list. fetchDailyLimits is
     * called in both cases, so the limit spinner is filled even when accounts fail.
     */
    public final void loadAccounts() {
        showProgress();
        accountListVM.loadAccountInfo("ReqCard").observe(this, accountListWrapper -> {
            if (accountListWrapper == null) {
                dismissProgress();
                DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity())
                        .showErrorDialog(AppController.Companion.getInstance().getCurrentActivity().getString(R.string.something_went_wrong));
            } else {
                dismissProgress();
                accounts = accountListWrapper.getAccounts();
                accountsAdapter.setAccounts(accounts);
            }
            fetchDailyLimits();
        });
    }

    /**
     * Shows progress and observes the card types. Each DebitCardLimit is turned into one spinner
     * label by joining its getADesc and getEDesc texts through BilingualText.format. The labels
     * then go into a new ArrayAdapter on the spinner, and a null model gives the shared error
     * dialog instead.
     */
    public final void fetchDailyLimits() {
        showProgress();
        requestCreditVM.loadCardTypes().observe(this, cardTypeModel -> {
            if (cardTypeModel == null) {
                dismissProgress();
                DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity())
                        .showErrorDialog(AppController.Companion.getInstance().getCurrentActivity().getString(R.string.something_went_wrong));
            } else {
                dismissProgress();
                dailyLimitList = new ArrayList<>();
                for (DebitCardLimit limit : cardTypeModel.getLimits()) {
                    dailyLimitList.add(BilingualText.format(limit.getADesc(), limit.getEDesc()));
                }
                Context context = getContext();
                // The fragment may be detached by the time the result arrives; the adapter needs a
                // Context, so a null one throws here.
                if (context == null) {
                    throw new NullPointerException();
                }
                // spinner_item is the closed-spinner row and spinner_item1 the drop-down row.
                // dailyLimitList must be set before the adapter so the selection listener can
                // index it.
                ArrayAdapter<String> dailyLimitAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, R.id.spinner_item, dailyLimitList);
                dailyLimitAdapter.setDropDownViewResource(R.layout.spinner_item1);
                ((Spinner) findCachedView(ViewIds.dailyLimitSP)).setAdapter(dailyLimitAdapter);
            }
        });
    }

    public final void setupAccountsList() {
        // The adapter has no accounts until loadAccounts supplies them.
        accountsAdapter = new AccountAdapter();
        ((DiscreteScrollView) findCachedView(ViewIds.recycler_request_card)).setOrientation(DSVOrientation.HORIZONTAL);
        ((DiscreteScrollView) findCachedView(ViewIds.recycler_request_card)).setAdapter(accountsAdapter);
        // Cards are drawn between 90% and 100% scale around a bottom-centre pivot, so the centred
        // card is full size and the side cards shrink toward their bottom edge.
        ScaleTransformer.Builder transformerBuilder = new ScaleTransformer.Builder();
        transformerBuilder.setMinScale(0.9f);
        transformerBuilder.setMaxScale(1.0f);
        transformerBuilder.setPivotX(Pivot.X.CENTER);
        transformerBuilder.setPivotY(Pivot.Y.BOTTOM);
        ((DiscreteScrollView) findCachedView(ViewIds.recycler_request_card)).setItemTransformer(transformerBuilder.build());
    }

    /**
     * Shows progress, then sends the holder name text, selectedDailyLimit and the chosen account's
     * number. Every path ends by dismissing progress.
     */
    public final void submitRequest() {
        showProgress();
        if (accounts == null) {
            throw new NullPointerException();
        }
        // If no accounts have loaded yet, accounts is the empty list from the field initialiser,
        // so the request is not sent.
        if (selectedCardPosition >= accounts.size()) {
            dismissProgress();
            return;
        }
        // selectedCardPosition is below accounts.size() here, so get cannot go out of range.
        String sourceAccount = accounts.get(selectedCardPosition).getAccountNumber();
        // An account without a number sends nothing and only dismisses progress.
        if (sourceAccount != null) {
            EditText holderName = (EditText) findCachedView(ViewIds.et_holder_name);
            // The holder name is read at click time, not from the watcher, so whatever the field
            // holds now is sent.
            requestCreditVM.submitCreditCardRequest(holderName.getText().toString(), selectedDailyLimit, sourceAccount).observe(this, cardRequestResponseBaseResponse -> {
                if (cardRequestResponseBaseResponse == null) {
                    dismissProgress();
                    DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity())
                            .showErrorDialog(AppController.Companion.getInstance().getCurrentActivity().getString(R.string.something_went_wrong));
                } else {
                    // A base response with no inner response throws rather than falling through to
                    // a dialog.
                    if (cardRequestResponseBaseResponse.getResponse() == null) {
                        throw new NullPointerException();
                    }
                    // Result code 0 means success: the success dialog shows the server's two
                    // description texts joined by BilingualText.format.
                    if (cardRequestResponseBaseResponse.getResponse().getHeader().getResult().getErrorCode() == 0) {
                        dismissProgress();
                        showOkCancelDialog(
                                getString(R.string.success),
                                getString(R.string.close),
                                BilingualText.format(
                                        cardRequestResponseBaseResponse.getResponse().getHeader().getResult().getADesc(),
                                        cardRequestResponseBaseResponse.getResponse().getHeader().getResult().getEDesc()
                                ),
                                NoArgAction.INSTANCE
                        );
                    } else {
                        // Code 16 only dismisses progress and shows no dialog; any other non-zero
                        // code, for example 5, shows the failed dialog with the server's
                        // description.
                        if (cardRequestResponseBaseResponse.getResponse().getHeader().getResult().getErrorCode() == 16)
                            dismissProgress();
                        else {
                            dismissProgress();
                            showOkCancelDialog(
                                    getString(R.string.failed),
                                    getString(R.string.close),
                                    BilingualText.format(
                                            cardRequestResponseBaseResponse.getResponse().getHeader().getResult().getADesc(),
                                            cardRequestResponseBaseResponse.getResponse().getHeader().getResult().getEDesc()
                                    ),
                                    NoArgAction.INSTANCE
                            );
                        }
                    }
                }
            });
        } else {
            dismissProgress();
        }
    }

    public final void setupDailyLimitSpinner() {
        ((Spinner) findCachedView(ViewIds.dailyLimitSP)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position comes from the adapter built over dailyLimitList, so the two stay in
                // step while that adapter is in place.
                selectedDailyLimit = dailyLimitList.get(position);
                selectedLimitPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?>
                                                  adapterView) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes both view models to this fragment, so repeated calls
        // for the same fragment return the same instances.
        accountListVM = ViewModelProviders.of(this).get(AccountInfoViewModel.class);
        requestCreditVM = ViewModelProviders.of(this).get(CreditCardRequestViewModel.class);
        return inflater.inflate(R.layout.request_credit_fragment, container, false);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            throw new NullPointerException();
        }
        // Only the request button is handled; clicks from any other view that uses this listener
        // are ignored.
        if (v.getId() == R.id.btn_request_credit) {
            submitRequest();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the view is destroyed stops findCachedView from returning views
        // of the old hierarchy when the view is created again.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Creates the map on first use, then looks up viewId in it. On a miss it searches the current
     * root view and stores the result, so a second call for btn_request_credit returns the stored
     * Button without searching again. A null root returns null and stores nothing, and a stored
     * null counts as a miss, so that lookup is repeated.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(viewId);
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    /**
     * Raw map from Integer view id to View, filled only by findCachedView and emptied by
     * clearViewCache.
     */
    public HashMap viewCache;

    // region Getters / Setters

    public static final ArrayList access$getAccounts$p(RequestCreditCardFragment container) {
        // Each static helper in this region reads, writes or calls one member of the passed
        // fragment instance directly, with no other logic.
        return container.accounts;
    }

    public static final AccountAdapter access$getAccountsAdapter$p(RequestCreditCardFragment container) {
        return container.accountsAdapter;
    }

    public static final void access$fetchDailyLimits(RequestCreditCardFragment container) {
        container.fetchDailyLimits();
    }

    public static final ArrayList access$getDailyLimitList$p(RequestCreditCardFragment container) {
        return container.dailyLimitList;
    }

    public static final void access$setAccounts$p(RequestCreditCardFragment container, ArrayList list) {
        container.accounts = list;
    }

    public static final void access$setSelectedDailyLimit$p(RequestCreditCardFragment container, String text) {
        container.selectedDailyLimit = text;
    }

    public static final void access$setDailyLimitList$p(RequestCreditCardFragment container, ArrayList list) {
        container.dailyLimitList = list;
    }

    public static final void access$setSelectedCardPosition$p(RequestCreditCardFragment container, int position) {
        container.selectedCardPosition = position;
    }

    public static final void access$setSelectedLimitPosition$p(RequestCreditCardFragment container, int position) {
        container.selectedLimitPosition = position;
    }

}
