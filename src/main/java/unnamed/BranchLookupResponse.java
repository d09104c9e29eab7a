package unnamed;

import android.a2a.com.bso.model.responses.Account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the chequebook and statement look-ups: the branches, the numbers of books and of pages to choose from, and the accounts.
 */
public final class BranchLookupResponse {
    @SerializedName("Branch")
    private ArrayList<Branch> branches;
    @SerializedName("NumOfBooks")
    private ArrayList<Option> numOfBooks;
    @SerializedName("NumOfPages")
    private ArrayList<Option> numOfPages;
    @SerializedName("Accounts")
    private ArrayList<Account> accounts;

    public ArrayList<Branch> getBranches() {
        return branches;
    }

    public ArrayList<Option> getNumOfBooks() {
        return numOfBooks;
    }

    public ArrayList<Option> getNumOfPages() {
        return numOfPages;
    }

    public ArrayList<Account> getAccounts() {
        return accounts;
    }

    /**
     * One choice, with its Arabic and English labels.
     */
    public static final class Option {
        @SerializedName("AValue")
        private String ar;
        @SerializedName("EValue")
        private String en;

        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }
    }
}
