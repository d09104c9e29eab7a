/*
 * Shows the user's registered bills in a searchable list and sends taps to the inquiry, add-bill
 * and one-time-payment screens. onCreateView inflates the layout and gets a BillPaymentViewModel3
 * scoped to this fragment. onViewCreated then subscribes to the view model's registered bills;
 * each non-null response builds a new AllBillsAdaptor and attaches it to the RecyclerView. Tapping
 * a bill asks the view model for an inquiry, and a non-null reply opens
 * PostpoidBulkInquierActivity with the inquiry and the bill's billing number. View lookups go
 * through an id-to-view cache that is emptied when the view is destroyed, and the view model must
 * be set in onCreateView before observeRegisterBills runs or that method throws.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.InquireResponse;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegBill;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegisterBillsResponse;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

import kotlin.NotImplementedError;

import unnamed.AllBillsAdaptor;
import unnamed.BillPaymentViewModel3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyboardHelper;
import androidx.lifecycle.Observer;
import androidx.appcompat.widget.PopupMenu;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * Acts as the click listener for the add-bill button and the toolbar subtitle, and as the item
 * listener for each bill's popup menu.
 */
public final class  RegisteredBillsFragment extends BaseFragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Assigned once in onCreateView; both observeRegisterBills and the static getter throw if it
     * is still null.
     */
    public BillPaymentViewModel3 registerBillsViewModel;

    /**
     * Stays null until the first non-null bills response, then is replaced by a fresh adapter on
     * each later response; the search listener reads the field directly because the static getter
     * would throw while it is null.
     */
    public AllBillsAdaptor allBillsAdapter;

    /**
     * Raw map from Integer view id to the found View, created lazily by findCachedView and emptied
     * in onDestroyView, so values are cast at each lookup.
     */
    public HashMap viewCache;
    public View rootView;
    /**
     * Belongs to the host activity's toolbar rather than this fragment's layout, so it is found
     * through the activity.
     */
    public TextView onTimePaymentText;

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.all_bills_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view,
                "inflater.inflate(R.layou…agment, container, false)");
        rootView = view;
        // Scoping to this fragment keeps the same view model instance across configuration
        // changes, so its LiveData keeps the last bills response.
        ViewModel viewModel = ViewModelProviders.of(this).get(
                BillPaymentViewModel3.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel,"ViewModelProviders.of(th…isterBillsVM::class.java)");
        registerBillsViewModel = (BillPaymentViewModel3) viewModel;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must stay in a lifecycle step where the activity exists.
        App.Companion.getInstance().setActivity(requireActivity());
        View root = rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        return root;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The query listener ignores text while allBillsAdapter is null, so text changes are only
        // handled after the first non-null bills response has built the adapter.
        observeRegisterBills();
        // The add button's click arrives in onClick, which opens AddNewBillActivity for any id
        // other than the toolbar subtitle.
        setupAddBillButton();
        /* Implementing Search Functionality for all bills */
        ((SearchView) findCachedView(ViewIds.searchView_AllBills)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false on submit leaves submit handling to the SearchView itself, since
                // filtering already follows each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (RegisteredBillsFragment.this.allBillsAdapter == null) {
                    return false;
                }
                // The adapter's Filter runs the filtering off the main thread and publishes the
                // result back to the list, so typing does not block the UI.
                RegisteredBillsFragment.getAllBillsAdapter(RegisteredBillsFragment.this).getFilter().filter(newText);
                return true;
            }
        });
        // getActivity is null once the fragment is detached; here that case ends in a
        // NullPointerException.
        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Clicks on the toolbar subtitle also go to onClick, which opens OneTimePaymentActivity
        // for this id.
        View viewById = activity.findViewById(R.id.toolbar_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(viewById,"activity!!.findViewById(R.id.toolbar_subtitle)");
        this.onTimePaymentText = (TextView)viewById;
        if(onTimePaymentText==null){
            Intrinsics.throwUninitializedPropertyAccessException("txv_onTime_payment");
            throw null;
        }
        onTimePaymentText.setOnClickListener(this);

        ((ConstraintLayout) findCachedView(ViewIds.pmbene)).setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View ctv, MotionEvent event) {
                        Integer integer;
                        if (event != null) {
                            integer = event.getAction();
                        } else {
                            integer = null;
                        }

                        Integer action = integer;
                        if (action != null && action == MotionEvent.ACTION_DOWN) {
                            KeyboardHelper keyboardUtils = KeyboardHelper.INSTANCE;
                            ConstraintLayout cols = (ConstraintLayout) RegisteredBillsFragment.this.findCachedView(ViewIds.pmbene);
                            Intrinsics.checkExpressionValueIsNotNull(cols, "pmbene");
                            keyboardUtils.hideKeyboard(cols);
                        }

                        // Passing the event to the view's own onTouchEvent keeps its normal
                        // handling working, and its result tells the system whether the event was
                        // consumed.
                        if (ctv != null) {
                            return ctv.onTouchEvent(event);
                        } else {
                            return true;
                        }
                    }
                });
        ((RecyclerView) findCachedView(ViewIds.rv_AllBills)).setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View ctv, MotionEvent event) {
                        Integer integer;
                        if (event != null) {
                            integer = event.getAction();
                        } else {
                            integer = null;
                        }

                        Integer action = integer;
                        if (action != null && action == MotionEvent.ACTION_DOWN) {
                            KeyboardHelper keyboardUtils = KeyboardHelper.INSTANCE;
                            RecyclerView cols = (RecyclerView) RegisteredBillsFragment.this.findCachedView(
                                    ViewIds.rv_AllBills);
                            Intrinsics.checkExpressionValueIsNotNull(cols, "rv_AllBills");
                            keyboardUtils.hideKeyboard(cols);
                        }

                        if (ctv != null) {
                            return ctv.onTouchEvent(event);
                        } else {
                            return true;
                        }
                    }
                });
        ((FloatingActionButton) findCachedView(ViewIds.fab_add_ALLbills)).setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View ctv, MotionEvent event) {

                        Integer integer;
                        if (event != null) {
                            integer = event.getAction();
                        } else {
                            integer = null;
                        }

                        Integer action = integer;
                        if (action != null && action == MotionEvent.ACTION_DOWN) {
                            KeyboardHelper keyboardUtils = KeyboardHelper.INSTANCE;
                            FloatingActionButton cols = (FloatingActionButton) RegisteredBillsFragment.this.findCachedView(
                                    ViewIds.fab_add_ALLbills);
                            Intrinsics.checkExpressionValueIsNotNull(cols, "fab_add_ALLbills");
                            keyboardUtils.hideKeyboard(cols);
                        }

                        if (ctv != null) {
                            return ctv.onTouchEvent(event);
                        } else {
                            return true;
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // The cache holds views of the destroyed hierarchy; clearing it makes findCachedView look
        // up the new hierarchy when the view is recreated, for example on return from the back
        // stack.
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
     * Returns the view with the given id from the current root, caching each lookup; it returns
     * null while the fragment has no view, and callers cast and use the result without a null
     * check.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Example: the first lookup of rv_AllBills misses, runs findViewById and stores the view;
        // the second lookup in the same observer call returns the stored instance.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view ==null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * setting onClick event for the floating action button
     * which is used for adding the bill
     */
    public final void setupAddBillButton() {
        ((FloatingActionButton)this.findCachedView(
                ViewIds.fab_add_ALLbills)).setOnClickListener(
                this);
    }

    /**
     * observing the registered bills of the view model
     */
    public final void observeRegisterBills() {
        // Progress is shown before subscribing and dismissed at the end of every emission,
        // including a null one.
        showProgress();
        BillPaymentViewModel3 viewModel = this.registerBillsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerBillsVM");
            throw null;
        }
            // With the view lifecycle owner, the observer is removed in onDestroyView, so a
            // recreated view registers one fresh observer; LiveData redelivers its latest value to
            // it, which rebuilds the list from the retained response.
            viewModel.getRegisteredBills().observe(getViewLifecycleOwner(),
                    new Observer<RegisterBillsResponse>(){

                        @Override
                        public final void onChanged(RegisterBillsResponse bills) {
                            // A null response leaves the current list and adapter untouched but
                            // still dismisses progress.
                            if (bills != null) {
                                RegisteredBillsFragment fragment1 = RegisteredBillsFragment.this;
                                FragmentActivity activity = fragment1.requireActivity();
                                Intrinsics.checkExpressionValueIsNotNull(activity,"requireActivity()");
                                // Kept so the click handlers can read bills by position from the
                                // same unfiltered response list the adapter was built from.
                                final RegisterBillsResponse billsResponse = bills;
                                final AllBillsAdaptor allBillsAdaptor = new AllBillsAdaptor(
                                        activity, bills.getBill()){
                                    @Override
                                    public void onBillMenuClicked(final int position, View view) {
                                        Intrinsics.checkParameterIsNotNull(view, "view");
                                        RegisteredBillsFragment.this.selectBill(position);
                                        RegisteredBillsFragment.this.showPopup(view);
                                    }

                                    @Override
                                    public void onBillSelected(int position, RegBill mListFiltered_selected, boolean isSelected) {
                                        Intrinsics.checkParameterIsNotNull(mListFiltered_selected, "mListFiltered_selected");
                                        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
                                    }

                                    @Override
                                    public void onBillClicked(final int position) {
                                        // Progress stays on screen until the inquiry LiveData
                                        // emits.
                                        RegisteredBillsFragment.this.showProgress();
                                        // Passes biller code, billing number twice, and service
                                        // type; the result is observed with the fragment as owner,
                                        // so that observer lasts until the fragment is destroyed
                                        // rather than its view.
                                        RegisteredBillsFragment.getRegisterBillsViewModel(RegisteredBillsFragment.this)
                                                .inquireBill(((RegBill) billsResponse.getBill().get(position)).getBillerCode(),
                                                        ((RegBill) billsResponse.getBill().get(position)).getBillingNo(),
                                                        ((RegBill) billsResponse.getBill().get(position)).getBillingNo(),
                                                        ((RegBill) billsResponse.getBill().get(position)).getServiceType())
                                                .observe(RegisteredBillsFragment.this, new Observer<InquireResponse>(){
                                            @Override
                                            public final void onChanged(InquireResponse inquireResponse) {
                                                // Progress is dismissed on every emission, so a null
                                                // reply closes it without opening anything.
                                                RegisteredBillsFragment.this.dismissProgress();
                                                if (inquireResponse != null) {
                                                    // The new screen gets the full inquiry, the bill
                                                    // from the inquiry, flags marking that it came from
                                                    // registered bills and is not prepaid, and the
                                                    // tapped bill's billing number as refNo.
                                                    Intent intent = new Intent(RegisteredBillsFragment.this.getActivity(), PostpoidBulkInquierActivity.class);
                                                    intent.putExtra("DATA_PAYLOAD", inquireResponse);
                                                    intent.putExtra("registerBill", inquireResponse.getBill());
                                                    intent.putExtra("isFromRegBills", true);
                                                    intent.putExtra("prepaid", false);
                                                    intent.putExtra("refNo", ((RegBill) billsResponse.getBill().get(position)).getBillingNo());
                                                    RegisteredBillsFragment.this.startActivity(intent);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSelectionModeChanged(boolean isEnabled) {
                                        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
                                    }
                                };
                                // Storing the new adapter makes the search listener filter the
                                // latest list from now on.
                                RegisteredBillsFragment.setAllBillsAdapter(fragment1, allBillsAdaptor);
                                RecyclerView rcv =
                                        (RecyclerView)RegisteredBillsFragment.this.findCachedView(
                                                ViewIds.rv_AllBills);
                                Intrinsics.checkExpressionValueIsNotNull(rcv, "rv_AllBills");
                                Context context =RegisteredBillsFragment.this.getContext();
                                // A new vertical LinearLayoutManager is set on each response
                                // together with the new adapter, replacing the list state
                                // wholesale.
                                rcv.setLayoutManager(new LinearLayoutManager(context));
                                rcv = (RecyclerView)RegisteredBillsFragment.this.findCachedView(
                                        ViewIds.rv_AllBills);
                                Intrinsics.checkExpressionValueIsNotNull(rcv, "rv_AllBills");
                                rcv.setAdapter(RegisteredBillsFragment.getAllBillsAdapter(RegisteredBillsFragment.this));
                            }

                            RegisteredBillsFragment.this.dismissProgress();
                        }
                    });
    }

    /**
     * @param position the position of the selected bill
     */
    public final void selectBill(int position) {

    }

    @Override
    public void onClick(View view) {
        Intent intent=null;

        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Routes by view id: the toolbar subtitle opens OneTimePaymentActivity, and any other
            // view, in this fragment the add button, opens AddNewBillActivity.
            if (view.getId() == R.id.toolbar_subtitle)
                 intent=new Intent(requireContext(), OneTimePaymentActivity.class);
            else
                intent= new Intent(requireContext(), AddNewBillActivity.class);

            this.startActivity(intent);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Returns true only for menu_delete, which tells PopupMenu the click was handled; no
            // other action is taken here.
            return item.getItemId() == R.id.menu_delete;
        }
    }


    /**
     * Builds a new PopupMenu anchored to v on each call, inflates the actions menu into it and
     * routes item clicks to this fragment's onMenuItemClick.
     */
    public final void showPopup(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        PopupMenu popup = new PopupMenu(this.requireContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        Intrinsics.checkExpressionValueIsNotNull(inflater, "popup.menuInflater");
        inflater.inflate(R.menu.actions, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();

    }

    /**
     * static accessors for the adapter
     * and view model fields of this class.
     */
    public static final AllBillsAdaptor getAllBillsAdapter(RegisteredBillsFragment
                                                          fragment) {
        // Throws instead of returning null, so callers must know the adapter exists;
        // onQueryTextChange checks the field before calling this.
        AllBillsAdaptor adapter = fragment.allBillsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allBillsAdapeter");
            throw null;
        }
        return adapter;
    }

    public static final void setAllBillsAdapter(
            RegisteredBillsFragment fragment,
            AllBillsAdaptor adapter) {
        fragment.allBillsAdapter = adapter;
    }

    public static final BillPaymentViewModel3 getRegisterBillsViewModel(RegisteredBillsFragment
                                                                fragment) {
        // Reached from the bill click handler; it throws only if onCreateView has not run yet.
        BillPaymentViewModel3 viewModel = fragment.registerBillsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerBillsVM");
            throw null;
        }
        return viewModel;
    }
}
