package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A purpose an external transfer can be given: its code and Arabic and English labels.
 */
public final class TransferPurpose {
    @SerializedName("Code")
    private String code;
    @SerializedName("ADesc")
    private String primaryLabel;
    @SerializedName("EDesc")
    private String secondaryLabel;

    public String getCode() {
        return code;
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }
}
