package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The choices of a LIST field of a biller's input form: the texts of its item elements.
 */
public final class FieldList {
    @SerializedName("item")
    private ArrayList<String> items;

    public ArrayList<String> getItems() {
        return items;
    }
}
