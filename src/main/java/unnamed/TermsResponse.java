package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the terms-and-conditions look-up: its items, each with Arabic and English text.
 */
public final class TermsResponse {
    @SerializedName("TermsCondition")
    private ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }

    public static final class Item {
        @SerializedName("AValue")
        private String aValue;
        @SerializedName("EValue")
        private String eValue;

        public String getAValue() {
            return aValue;
        }

        public String getEValue() {
            return eValue;
        }
    }
}
