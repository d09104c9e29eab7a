package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import java.util.ArrayList;

/**
 * Reply body of the GetRegBilling request: the customer's registered bills under Bill.
 */
public final class RegisterBillsResponse {
    public ArrayList<RegBill> Bill;

    public RegisterBillsResponse(ArrayList<RegBill> bill) {
        this.Bill = bill;
    }

    public final ArrayList<RegBill> getBill() {
        return this.Bill;
    }
}
