package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the "eMailCategory,Branch" look-up: the mail categories and the branches.
 */
public final class OptionsResponse {
    @SerializedName("eMailCategory")
    private ArrayList<Branch> categories;
    @SerializedName("Branch")
    private ArrayList<Branch> branches;

    public ArrayList<Branch> getCategories() {
        return categories;
    }

    public ArrayList<Branch> getBranches() {
        return branches;
    }
}
