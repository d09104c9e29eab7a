/*
 * A Gson-mapped wrapper for a CurrencyRate list read from the JSON key FXRate, with equals,
 * hashCode and toString based only on that list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class WRFXRate {
    @SerializedName("FXRate")
    public final ArrayList<CurrencyRate> currencyList;

    public WRFXRate() {
        // Mask 1 tells the synthetic constructor to use the default, so the no-argument form
        // yields a null list.
        this((ArrayList) null, 1, (DefaultConstructorMarker) null);
    }

    public final ArrayList<CurrencyRate> getCurrencyList() {
        return this.currencyList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WRFXRate) || !Intrinsics.areEqual((Object) this.currencyList, (Object) ((WRFXRate) obj).currencyList)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<CurrencyRate> arrayList = this.currencyList;
        if (arrayList != null) {
            // A null list hashes to 0, and two wrappers that both hold null lists are equal.
            return arrayList.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "WRFXRate(currencyList=" + this.currencyList + ")";
    }

    public WRFXRate(ArrayList<CurrencyRate> arrayList) {
        this.currencyList = arrayList;
    }

    public WRFXRate(ArrayList arrayList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of mask is set, the passed list is ignored and replaced by null.
        this((mask & 1) != 0 ? null : arrayList);
    }
}
