package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the "Currency" look-up: the currencies to choose from.
 */
public final class CurrencyList {
    @SerializedName("Currency")
    private ArrayList<CurrencyInfo> currencies;

    public ArrayList<CurrencyInfo> getCurrencies() {
        return currencies;
    }
}
