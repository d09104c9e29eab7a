package unnamed;

import android.a2a.com.bso.model.responses.BankProducts;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the "BankProducts" look-up: the products the bank offers.
 */
public final class BankProduct {
    @SerializedName("BankProducts")
    private ArrayList<BankProducts> products;

    public ArrayList<BankProducts> getProducts() {
        return products;
    }
}
