/*
 * Lists bank products in a RecyclerView and starts ProductsDetailsActivity for a chosen position.
 * onCreateView gets the BankProductsViewModel, and onViewCreated first builds the adapter and
 * list, then observes fetchBankProducts. Each response appends its products to the static products
 * list and passes that list to the adapter. The static list is shared by every instance and is
 * reachable through Companion.getProductList and getProducts. setupRecyclerView must come before
 * observeProducts, because the observer reaches the adapter through getProductAdapter, which
 * throws while the adapter is unset.
 */
package android.a2a.com.bso.view.ui.fragments.preLoginFragment;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.BankProducts;
import android.a2a.com.bso.view.ui.activities.preLogin.ProductsDetailsActivity;
import android.a2a.com.bso.view.ui.base.BaseFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BankProduct;
import unnamed.BankProductsViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.BaseViewModel;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ProductAdapter;

public final class ProductFragment extends BaseFragment {
    /**
     * Null until onCreateView assigns it, and observeProducts reads it.
     */
    public BankProductsViewModel productsVM;

    /**
     * Built in setupRecyclerView with this fragment passed to its constructor, and read by the
     * observer through getProductAdapter.
     */
    public ProductAdapter productAdapter;

    /**
     * Maps a view id to the View found under getView(). It is filled lazily and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Static holder that the anonymous observer uses to reach the shared product list.
     */
    public static final ProductFragment.Companion Companion = new ProductFragment.Companion((DefaultConstructorMarker)null);

    /**
     * Static, so it outlives any single fragment and every instance reads and writes the same
     * list.
     */
    public static ArrayList<BankProducts> products = new ArrayList<>();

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
        this.setupRecyclerView();
        this.observeProducts();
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
     * Replaces the shared list with an empty one before observing, so each call starts from zero.
     * Later emissions on the same observation append without clearing, so two responses of 3
     * products each leave 6 entries.
     */
    public final void observeProducts() {
        this.showProgress();
        products = new ArrayList();
        BankProductsViewModel viewModel = this.productsVM;
        if(this.productsVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productsVM");
            throw null;
        } else {
            viewModel.fetchBankProducts().observe(this, new Observer<BankProduct>() {
                @Override
                public final void onChanged(BankProduct response) {
                    // A null response only dismisses progress, and the adapter keeps what it
                    // already shows.
                    if (response == null) {
                        dismissProgress();
                    } else {
                        dismissProgress();
                        List products = response.getProducts();
                        // When getProducts() is null nothing is appended, but setProducts below
                        // still runs with the list as it stands.
                        if (products != null) {
                            ArrayList<BankProducts> productList = ProductFragment.Companion.getProductList();
                            if (productList == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            productList.addAll(products);
                        }

                        ProductFragment.getProductAdapter(ProductFragment.this).setProducts(ProductFragment.Companion.getProductList());
                    }
                }
            });
        }
    }

    /**
     * A new adapter is made on each call. The list id is looked up twice, and the second lookup is
     * served from the cache. LinearLayoutManager built from a context lays items out vertically.
     */
    public final void setupRecyclerView() {
        this.productAdapter = new ProductAdapter(this);
        RecyclerView products_list = (RecyclerView)this.findCachedView(ViewIds.products_list);
        Intrinsics.checkExpressionValueIsNotNull(products_list, "products_list");
        products_list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.products_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "products_list");
        ProductAdapter adapter;
        if(this.productAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
            throw null;
        } else {
            adapter = this.productAdapter;
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Puts only position under the extra key "position". A null type makes checkParameterIsNotNull
     * throw before any intent is built.
     */
    public void openProductDetails(int position, String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intent intent = new Intent(this.getActivity(), ProductsDetailsActivity.class);
        intent.putExtra("position", position);
        this.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        BaseViewModel viewModel = ViewModelProviders.of(this).get(BankProductsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…t(ProductsVM::class.java)");
        // Stored before the view is returned, so it is set by the time onViewCreated calls
        // observeProducts.
        this.productsVM = (BankProductsViewModel)viewModel;
        View view = inflater.inflate(R.layout.product_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Gives static access to the shared list. getProductList returns the same object as
     * getProducts.
     */
    public static final class Companion {
        public final ArrayList<BankProducts> getProductList() {
            return ProductFragment.getProducts();
        }

        public Companion() {
        }

        /**
         * The marker is ignored, and the call delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the shared list object itself, so callers that change it change what every instance
     * sees.
     */
    public static final ArrayList getProducts() {
        return products;
    }

    /**
     * Throws through Intrinsics.throwUninitializedPropertyAccessException while productAdapter is unset, i.e. before setupRecyclerView has
     * run.
     */
    public static final ProductAdapter getProductAdapter(ProductFragment fragment) {
        ProductAdapter productAdapter;
        if(fragment.productAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
            throw null;
        } else {
            productAdapter = fragment.productAdapter;
            return productAdapter;
        }
    }
}
