/*
 * Gson model that maps the JSON keys "@fieldsCount", "@value" and "field" onto string and list
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class SerializedFields {

    @SerializedName("@fieldsCount")
    public String fieldsCount;

    @SerializedName("@value")
    public String value;

    @SerializedName("field")
    public ArrayList<FieldSchema> fields;

    public SerializedFields() {
    }
}
