package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the "IntrstRate" reply: the amount and the interest rate it gets.
 */
public final class DepositResponse {
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Rate")
    private String rate;

    public String getAmount() {
        return amount;
    }

    public String getRate() {
        return rate;
    }
}
