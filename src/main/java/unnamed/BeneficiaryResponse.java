package unnamed;

import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.Beneficiary;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * What the external-transfer screen loads: the customer's accounts, the beneficiaries and the transfer purposes (the "TransferPurpose" look-up).
 */
public final class BeneficiaryResponse {
    @SerializedName("Accounts")
    private ArrayList<Account> accounts;
    @SerializedName("Beneficiaries")
    private ArrayList<Beneficiary> beneficiaries;
    @SerializedName("TransferPurpose")
    private ArrayList<TransferPurpose> purposes;

    public ArrayList<Account> getAccounts() {
        return accounts;
    }

    public ArrayList<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    public ArrayList<TransferPurpose> getPurposes() {
        return purposes;
    }
}
