package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the "DebitCardLimit" look-up: the limits a card can be given.
 */
public final class CardLimitModel {
    @SerializedName("DebitCardLimit")
    private ArrayList<DebitCardLimitX> limits;

    public ArrayList<DebitCardLimitX> getLimits() {
        return limits;
    }
}
