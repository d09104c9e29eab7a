package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A registered bill: the biller (code and Arabic and English names), the billing number, its
 * status, the customer's nickname for it and the service type. selected marks it for a bulk
 * inquiry or payment.
 */
public final class RegBill implements Serializable {
    @SerializedName("BillerCode")
    public String BillerCode;
    @SerializedName("BillerADesc")
    private String billerADesc;
    @SerializedName("BillerEDesc")
    private String billerEDesc;
    @SerializedName("BillingNo")
    public String BillingNo;
    @SerializedName("BillingStatus")
    private String billingStatus;
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("ServiceType")
    public String ServiceType;
    private transient boolean selected;

    public String getBillerCode() {
        return BillerCode;
    }

    public String getBillerADesc() {
        return billerADesc;
    }

    public String getBillerEDesc() {
        return billerEDesc;
    }

    public String getBillingNo() {
        return BillingNo;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
