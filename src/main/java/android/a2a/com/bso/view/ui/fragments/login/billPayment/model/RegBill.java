/*
 * Holds one registered bill. The constructor sets all the fields, and after that only isSelected
 * changes, through setSelected. The bill list adapter flips that flag as rows are ticked. The same
 * adapter also compares bills by BillerCode and BillingNo to decide what may be selected together.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

/**
 * One bill the customer has registered, as listed by the GetRegBilling request. isSelected is the
 * list's check state and is not sent by the server.
 */
public final class RegBill {
    /**
     * Two bills may be selected together only if their BillerCode values are equal.
     */
    public String BillerCode;
    /**
     * When a bill is deselected, every selected bill with this BillingNo is removed, so this value
     * serves as the bill's identity during selection.
     */
    public String BillingNo;
    public String ServiceType;
    public String NickName;
    public String BillerADesc;
    public String BillerEDesc;
    public String BillingStatus;
    public boolean isSelected;

    public RegBill(String billerCode, String billingNo, String serviceType, String nickName, String billerADesc,
            String billerEDesc, String billingStatus, boolean isSelected) {
        this.BillerCode = billerCode;
        this.BillingNo = billingNo;
        this.ServiceType = serviceType;
        this.NickName = nickName;
        this.BillerADesc = billerADesc;
        this.BillerEDesc = billerEDesc;
        this.BillingStatus = billingStatus;
        this.isSelected = isSelected;
    }

    public final String getBillerCode() {
        return this.BillerCode;
    }

    public final String getBillingNo() {
        return this.BillingNo;
    }

    public final String getServiceType() {
        return this.ServiceType;
    }

    public final String getNickName() {
        return this.NickName;
    }

    public final String getBillerADesc() {
        return this.BillerADesc;
    }

    public final String getBillerEDesc() {
        return this.BillerEDesc;
    }

    public final String getBillingStatus() {
        return this.BillingStatus;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * This changes only the bill's flag. The adapter keeps its list of selected bills separately.
     */
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
