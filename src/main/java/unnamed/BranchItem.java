package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A branch in the locations reply: its Arabic and English names and its position.
 */
public final class BranchItem {
    @SerializedName("EName")
    private String nameEn;
    @SerializedName("AName")
    private String nameAr;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
