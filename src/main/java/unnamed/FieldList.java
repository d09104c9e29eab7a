package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The choices of a LIST field of a biller's input form: its item elements. With same-name lists
 * gson-xml reads each item element as an object whose text is the "$" member.
 */
public final class FieldList {
    @SerializedName("item")
    private ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }

    public static final class Item {
        @SerializedName("$")
        public String text;
    }
}
