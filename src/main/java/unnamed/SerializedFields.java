package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SerializedFields {

    @SerializedName("@fieldsCount")
    public String fieldsCount;

    @SerializedName("field")
    public FieldSchema field;

    public SerializedFields() {
    }
}
