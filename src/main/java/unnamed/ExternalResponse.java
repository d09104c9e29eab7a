package unnamed;

import android.a2a.com.bso.model.responses.AccountX;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of a transfer reply ("IntFund", "ExtFund", "PurTrans"): each transfer of the request with its own Result.
 */
public final class ExternalResponse {
    @SerializedName("Accounts")
    private ArrayList<AccountX> accounts;

    public ArrayList<AccountX> getAccounts() {
        return accounts;
    }
}
