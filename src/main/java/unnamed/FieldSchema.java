/*
 * Gson model for one field description: attributes whose JSON keys start with @ (minimum and
 * maximum characters, field type, order) are kept as strings without parsing, while the labels and
 * list bind by field name. Getters return the fields as deserialized, so absent ones are null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class FieldSchema {
    @SerializedName("@minChar")
    public String minChar;
    @SerializedName("@maxChar")
    public String maxChar;
    public String ArabicLabel;
    public FieldList list;
    public String EnglishLabel;
    @SerializedName("@fieldType")
    public String fieldType;
    @SerializedName("@order")
    public String order;

    public final String getArabicLabel() {
        return ArabicLabel;
    }

    public final String getEnglishLabel() {
        return EnglishLabel;
    }

    public final String getFieldType() {
        return fieldType;
    }

    public final FieldList getList() {
        return list;
    }

    public final String getMaxChar() {
        return maxChar;
    }

    public final String getMinChar() {
        return minChar;
    }

    public final String getOrder() {
        return order;
    }
}
