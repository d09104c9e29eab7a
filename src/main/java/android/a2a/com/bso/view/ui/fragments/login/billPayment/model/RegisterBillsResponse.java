package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the "GetRegBilling" request: the customer's registered bills.
 */
public final class RegisterBillsResponse {
    @SerializedName("Bill")
    private ArrayList<RegBill> bill;

    public ArrayList<RegBill> getBill() {
        return bill;
    }
}
