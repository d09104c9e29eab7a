package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A branch in a look-up reply: its code and Arabic and English names.
 */
public final class Branch {
    @SerializedName("Code")
    private String code;
    @SerializedName("EName")
    private String nameEn;
    @SerializedName("AName")
    private String nameAr;

    public String getCode() {
        return code;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }
}
