package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the card look-ups, each list under its look-up name: "AtmCardType", "DebitCardLimit"
 * (the request screens ask for one or both) and "DebitCardStopReason" (the stop screens).
 */
public final class CardTypeModel {
    @SerializedName("AtmCardType")
    private ArrayList<AtmCardType> cardTypes;
    @SerializedName("DebitCardLimit")
    private ArrayList<DebitCardLimit> debitCardLimits;
    @SerializedName("DebitCardStopReason")
    private ArrayList<StopReasonDescriptions> stopReasons;

    public ArrayList<AtmCardType> getCardTypes() {
        return cardTypes;
    }

    public ArrayList<DebitCardLimit> getDebitCardLimits() {
        return debitCardLimits;
    }

    /**
     * The same list as getDebitCardLimits (the credit-card screen reads it under this name).
     */
    public ArrayList<DebitCardLimit> getLimits() {
        return debitCardLimits;
    }

    public ArrayList<StopReasonDescriptions> getStopReasons() {
        return stopReasons;
    }

    /**
     * The same list as getStopReasons (the ATM-card stop screen reads it under this name).
     */
    public ArrayList<StopReasonDescriptions> getReasonDescriptions() {
        return stopReasons;
    }
}
