package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to a card look-up ("AtmCardType", "DebitCardStopReason"): its entries, each with Arabic and English descriptions.
 */
public final class CardTypeModel {
    @SerializedName("Items")
    private ArrayList<StopReasonDescriptions> items;

    public ArrayList<StopReasonDescriptions> getItems() {
        return items;
    }
}
