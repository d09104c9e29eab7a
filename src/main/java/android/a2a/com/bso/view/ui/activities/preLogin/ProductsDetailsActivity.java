/*
 * Shows the details of one bank product chosen from the list held by ProductFragment. The intent's
 * position extra indexes that list, and the selected entry's title, HTML description and image
 * fill the layout. Each text is built from a primary and a secondary value through
 * BilingualText.format. The image arrives as a Base64 string, which is decoded to a bitmap and
 * handed to Glide. A missing list or field raises a NullPointerException, and a position outside
 * the list raises IndexOutOfBoundsException from ArrayList.get.
 */
package android.a2a.com.bso.view.ui.activities.preLogin;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.BankProducts;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.ProductFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BilingualText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class ProductsDetailsActivity extends BaseActivity {
    public HashMap _$_findViewCache;

    /**
     * Starts empty, but onCreate replaces it with ProductFragment's shared list, which may be
     * null; every read below checks for that.
     */
    public ArrayList<BankProducts> bankProducts = new ArrayList<>();
    /**
     * Index into bankProducts taken from the position extra, or 0 when the extra is absent. It is
     * not bounds-checked.
     */
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_details);
        this.bankProducts = ProductFragment.Companion.getProductList();
        String string = getString(R.string.products);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.products)");
        setTitleActivity(false, 0, string);
        this.selectedPosition = getIntent().getIntExtra("position", 0);
        LinearLayout pdetails = (LinearLayout) _$_findCachedViewById(ViewIds.pdetails);
        Intrinsics.checkExpressionValueIsNotNull(pdetails, "pdetails");
        View divider = _$_findCachedViewById(ViewIds.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
        applyThemeBackground(pdetails, divider);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.textView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
        BilingualText formatter = BilingualText.INSTANCE;
        ArrayList<BankProducts> products = this.bankProducts;
        BankProducts product;
        String title;
        // The list and element are read again before each field. A null list or element leaves the
        // field null, which then throws.
        if (products != null && (product = products.get(this.selectedPosition)) != null) {
            title = product.getTitle();
        } else {
            title = null;
        }
        if (title == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ArrayList<BankProducts> products1 = this.bankProducts;
        BankProducts product1;
        String titleSecondary;
        if (products1 != null && (product1 = products1.get(this.selectedPosition)) != null) {
            titleSecondary = product1.getTitleSecondary();
        } else {
            titleSecondary = null;
        }
        if (titleSecondary == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // format receives the secondary title first and the primary title second. The description
        // below keeps the same argument order.
        textView.setText(formatter.format(titleSecondary, title));
        TextView textView1;
        Spanned spanned;
        // API 24 added the flags overload of Html.fromHtml, and 0 is FROM_HTML_MODE_LEGACY. Both
        // branches therefore parse the description the same way, with older devices using the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            textView1 = (TextView) _$_findCachedViewById(ViewIds.textView1);
            Intrinsics.checkExpressionValueIsNotNull(textView1, "textView1");
            BilingualText formatter1 = BilingualText.INSTANCE;
            ArrayList<BankProducts> products2 = this.bankProducts;
            BankProducts product2;
            String description;
            if (products2 != null && (product2 = products2.get(this.selectedPosition)) != null) {
                description = product2.getDescription();
            } else {
                description = null;
            }
            if (description == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ArrayList<BankProducts> products3 = this.bankProducts;
            BankProducts product3;
            String descriptionSecondary;
            if (products3 != null && (product3 = products3.get(this.selectedPosition)) != null) {
                descriptionSecondary = product3.getDescriptionSecondary();
            } else {
                descriptionSecondary = null;
            }
            if (descriptionSecondary == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            spanned = Html.fromHtml(formatter1.format(descriptionSecondary, description), 0);
        } else {
            textView1 = (TextView) _$_findCachedViewById(ViewIds.textView1);
            Intrinsics.checkExpressionValueIsNotNull(textView1, "textView1");
            BilingualText formatter1 = BilingualText.INSTANCE;
            ArrayList<BankProducts> products2 = this.bankProducts;
            BankProducts product2;
            String description;
            if (products2 != null && (product2 = products2.get(this.selectedPosition)) != null) {
                description = product2.getDescription();
            } else {
                description = null;
            }
            if (description == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ArrayList<BankProducts> products3 = this.bankProducts;
            BankProducts product3;
            String descriptionSecondary;
            if (products3 != null && (product3 = products3.get(this.selectedPosition)) != null) {
                descriptionSecondary = product3.getDescriptionSecondary();
            } else {
                descriptionSecondary = null;
            }
            if (descriptionSecondary == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            spanned = Html.fromHtml(formatter1.format(descriptionSecondary, description));
        }
        textView1.setText(spanned);
        ArrayList<BankProducts> productList = this.bankProducts;
        if (productList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String image = productList.get(this.selectedPosition).getImage();
        if (image == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The product image is delivered as a Base64 string.
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Glide loads the already decoded bitmap into imageView5, tied to this activity's
        // lifecycle through with(this).
        RequestBuilder<Drawable> load = Glide.with(this).load(bitmap);
        ImageView imageView5 = (ImageView) _$_findCachedViewById(ViewIds.imageView5);
        if (imageView5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        load.into(imageView5);
    }

    /**
     * Same lookup cache as the other screens: views are stored by id in a lazily created map, and
     * an id with no view is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
