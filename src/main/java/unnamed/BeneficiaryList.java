package unnamed;

import android.a2a.com.bso.model.responses.Beneficiary;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "MngBenf" when the beneficiaries are listed.
 */
public final class BeneficiaryList {
    @SerializedName("Beneficiaries")
    private ArrayList<Beneficiary> beneficiaries;

    public ArrayList<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }
}
