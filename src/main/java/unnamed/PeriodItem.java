package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A deposit period from the "IntRatePeriod" look-up: its ID and code, with Arabic and English
 * descriptions.
 */
public final class PeriodItem {
    @SerializedName("ID")
    private String id;
    @SerializedName("Code")
    private String code;
    @SerializedName("ADesc")
    private String aDesc;
    @SerializedName("EDesc")
    private String eDesc;

    public PeriodItem(String id, String code, String aDesc, String eDesc) {
        this.id = id;
        this.code = code;
        this.aDesc = aDesc;
        this.eDesc = eDesc;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getADesc() {
        return aDesc;
    }

    public String getEDesc() {
        return eDesc;
    }
}
