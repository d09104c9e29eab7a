package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One currency's exchange rates in the "FXRate" reply, with its flag as Base64 image text.
 */
public final class CurrencyRate {
    @SerializedName("ISOCode")
    private String iso;
    @SerializedName("SellRate")
    private double sellRate;
    @SerializedName("BuyRate")
    private double buyRate;
    @SerializedName("Image")
    private String image;

    public String getIso() {
        return iso;
    }

    public double getSellRate() {
        return sellRate;
    }

    public double getBuyRate() {
        return buyRate;
    }

    public String getImage() {
        return image;
    }
}
