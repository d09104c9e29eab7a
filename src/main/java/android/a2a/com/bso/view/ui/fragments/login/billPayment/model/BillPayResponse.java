/*
 * Holds one immutable set of bill payment values, mostly strings plus four ints, one boolean and a
 * nested Accounts, and moves it across Android Parcels. The constructor rejects null references,
 * equals and hashCode compare every field, and toString prints them all. writeToParcel emits the
 * fields in constructor-parameter order, and Creator.createFromParcel reads them back in that same
 * order and passes them to the constructor. The write sequence, the read sequence and the
 * parameter list therefore form one contract that must change together.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BillPayResponse implements Parcelable {
    /**
     * Fields are public final, so callers read them directly; no getters exist in this class.
     */
    public final String AccessChannel;
    /**
     * Written last to the Parcel through its own writeToParcel, with no null marker. This works
     * only because the constructor forbids a null value here.
     */
    public final Accounts accounts;
    public final String Address;
    public final String BillNo;
    public final int BillerCode;
    public final String BillingNo;
    public final String Currency;
    public final String CustID;
    public final String CustInfoFlag;
    /**
     * Stored in the Parcel as int 1 or 0 and read back as true for any non-zero int.
     */
    public final boolean DateFlag;
    /**
     * DueAmount, PaidAmount and Fees are plain ints written with writeInt; this class applies no
     * scaling or conversion to them.
     */
    public final int DueAmount;
    public final String ID;
    public final String IdType;
    public final String InqRefNo;
    public final String MSGLang;
    public final String MobileNo;
    public final String Name;
    public final String Nation;
    public final String PaymentMethod;
    public final int PaidAmount;
    public final String Phone;
    public final String RequestType;
    public final String SendSMSFlag;
    public final String ServiceType;
    public final String eMail;
    public final int Fees;


    /**
     * Android looks up a public static field named CREATOR to rebuild instances. It is raw-typed,
     * so createFromParcel returns Object and callers cast to BillPayResponse.
     */
    public static final Parcelable.Creator CREATOR = new BillPayResponse.Creator();


    /**
     * Parameter order is the order writeToParcel writes and the Creator reads, not the field
     * declaration order above. Reorder all three together or values land in the wrong fields. The
     * primitives BillerCode, DueAmount, PaidAmount, Fees and DateFlag are not passed to Intrinsics.checkParameterIsNotNull.
     */
    public BillPayResponse(String RequestType, String AccessChannel, String CustID, int BillerCode, String ServiceType, String BillingNo, String BillNo, String CustInfoFlag, String IdType, String ID, String Nation, String Name, String Phone, String MobileNo, String Address, String eMail, int DueAmount, int PaidAmount, int Fees, String Currency, String PaymentMethod, String SendSMSFlag, String MSGLang, boolean DateFlag , String InqRefNo, Accounts accounts) {
        // Every reference argument is checked before any field is assigned, so the first null
        // throws and no partly set instance is produced. Creator passes Parcel.readString results
        // straight in, so a null string in the Parcel also fails here.
        Intrinsics.checkParameterIsNotNull(RequestType, "RequestType");
        Intrinsics.checkParameterIsNotNull(AccessChannel, "AccessChannel");
        Intrinsics.checkParameterIsNotNull(CustID, "CustID");
        Intrinsics.checkParameterIsNotNull(ServiceType, "ServiceType");
        Intrinsics.checkParameterIsNotNull(BillingNo, "BillingNo");
        Intrinsics.checkParameterIsNotNull(BillNo, "BillNo");
        Intrinsics.checkParameterIsNotNull(CustInfoFlag, "CustInfoFlag");
        Intrinsics.checkParameterIsNotNull(IdType, "IdType");
        Intrinsics.checkParameterIsNotNull(ID, "ID");
        Intrinsics.checkParameterIsNotNull(Nation, "Nation");
        Intrinsics.checkParameterIsNotNull(Name, "Name");
        Intrinsics.checkParameterIsNotNull(Phone, "Phone");
        Intrinsics.checkParameterIsNotNull(MobileNo, "MobileNo");
        Intrinsics.checkParameterIsNotNull(Address, "Address");
        Intrinsics.checkParameterIsNotNull(eMail, "eMail");
        Intrinsics.checkParameterIsNotNull(Currency, "Currency");
        Intrinsics.checkParameterIsNotNull(PaymentMethod, "PaymentMethod");
        Intrinsics.checkParameterIsNotNull(SendSMSFlag, "SendSMSFlag");
        Intrinsics.checkParameterIsNotNull(MSGLang, "MSGLang");
        Intrinsics.checkParameterIsNotNull(InqRefNo, "InqRefNo");
        Intrinsics.checkParameterIsNotNull(accounts, "Accounts");
        this.RequestType = RequestType;
        this.AccessChannel = AccessChannel;
        this.CustID = CustID;
        this.BillerCode = BillerCode;
        this.ServiceType = ServiceType;
        this.BillingNo = BillingNo;
        this.BillNo = BillNo;
        this.CustInfoFlag = CustInfoFlag;
        this.IdType = IdType;
        this.ID = ID;
        this.Nation = Nation;
        this.Name = Name;
        this.Phone = Phone;
        this.MobileNo = MobileNo;
        this.Address = Address;
        this.eMail = eMail;
        this.DueAmount = DueAmount;
        this.PaidAmount = PaidAmount;
        this.Fees = Fees;
        this.Currency = Currency;
        this.PaymentMethod = PaymentMethod;
        this.SendSMSFlag = SendSMSFlag;
        this.MSGLang = MSGLang;
        this.DateFlag = DateFlag;
        this.InqRefNo = InqRefNo;
        this.accounts = accounts;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true. Otherwise the other object must be a BillPayResponse
        // whose 26 fields all match: strings and accounts are compared with the null-safe
        // Intrinsics.areEqual, and primitives with ==.
        if (this != o) {
            if (o instanceof BillPayResponse) {
                BillPayResponse response = (BillPayResponse) o;
                if (Intrinsics.areEqual(this.RequestType, response.RequestType) && Intrinsics.areEqual(this.AccessChannel, response.AccessChannel) && Intrinsics.areEqual(this.CustID, response.CustID) && this.BillerCode == response.BillerCode && Intrinsics.areEqual(this.ServiceType, response.ServiceType) && Intrinsics.areEqual(this.BillingNo, response.BillingNo) && Intrinsics.areEqual(this.BillNo, response.BillNo) && Intrinsics.areEqual(this.CustInfoFlag, response.CustInfoFlag) && Intrinsics.areEqual(this.IdType, response.IdType) && Intrinsics.areEqual(this.ID, response.ID) && Intrinsics.areEqual(this.Nation, response.Nation) && Intrinsics.areEqual(this.Name, response.Name) && Intrinsics.areEqual(this.Phone, response.Phone) && Intrinsics.areEqual(this.MobileNo, response.MobileNo) && Intrinsics.areEqual(this.Address, response.Address) && Intrinsics.areEqual(this.eMail, response.eMail) && this.DueAmount == response.DueAmount && this.PaidAmount == response.PaidAmount && this.Fees == response.Fees && Intrinsics.areEqual(this.Currency, response.Currency) && Intrinsics.areEqual(this.PaymentMethod, response.PaymentMethod) && Intrinsics.areEqual(this.SendSMSFlag, response.SendSMSFlag) && Intrinsics.areEqual(this.MSGLang, response.MSGLang) && this.DateFlag == response.DateFlag && Intrinsics.areEqual(this.InqRefNo, response.InqRefNo) && Intrinsics.areEqual(this.accounts, response.accounts)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order. Each step adds a field's hash and multiplies by
        // 31, ints add their own value and DateFlag adds 1 or 0. The final accounts hash is added
        // without a trailing multiply. The same 26 fields feed equals, so equal objects give equal
        // results.
        String value = this.RequestType;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.AccessChannel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CustID;
        // BillerCode joins inline here: after CustID's hash is added, the sum is multiplied by 31,
        // BillerCode is added, and the result is multiplied by 31 again. For example, an
        // accumulated 10 with CustID hash 2 and BillerCode 5 gives (12*31+5)*31 = 11687.
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.BillerCode) * 31;
        value = this.ServiceType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.BillingNo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.BillNo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CustInfoFlag;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.IdType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ID;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Nation;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Phone;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.MobileNo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Address;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.eMail;
        // DueAmount, PaidAmount and Fees are folded in one expression, each added after a multiply
        // by 31, in the order they appear in the constructor.
        result = ((((result + (value != null ? value.hashCode() : 0)) * 31 + this.DueAmount) * 31 + this.PaidAmount) * 31 + this.Fees) * 31;
        value = this.Currency;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.PaymentMethod;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.SendSMSFlag;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.MSGLang;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        boolean flag = this.DateFlag;
        // true contributes 1 and false contributes 0 to the sum before the next multiply.
        byte flagBit = (byte) (flag ? 1 : 0);
        result = (result + flagBit) * 31;
        value = this.InqRefNo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Accounts accountsValue = this.accounts;
        // Int arithmetic wraps on overflow, which keeps results consistent with equals.
        return result + (accountsValue != null ? accountsValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order; the nested object appears through its own
        // toString under the label Accounts.
        return "BillPayResponse(RequestType=" + this.RequestType + ", AccessChannel=" + this.AccessChannel + ", CustID=" + this.CustID + ", BillerCode=" + this.BillerCode + ", ServiceType=" + this.ServiceType + ", BillingNo=" + this.BillingNo + ", BillNo=" + this.BillNo + ", CustInfoFlag=" + this.CustInfoFlag + ", IdType=" + this.IdType + ", ID=" + this.ID + ", Nation=" + this.Nation + ", Name=" + this.Name + ", Phone=" + this.Phone + ", MobileNo=" + this.MobileNo + ", Address=" + this.Address + ", eMail=" + this.eMail + ", DueAmount=" + this.DueAmount + ", PaidAmount=" + this.PaidAmount + ", Fees=" + this.Fees + ", Currency=" + this.Currency + ", PaymentMethod=" + this.PaymentMethod + ", SendSMSFlag=" + this.SendSMSFlag + ", MSGLang=" + this.MSGLang + ", DateFlag=" + this.DateFlag + ", InqRefNo=" + this.InqRefNo + ", Accounts=" + this.accounts + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order below is the read order in Creator.createFromParcel. Strings use
        // writeString, ints use writeInt, and the boolean is written as an int.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.RequestType);
        parcel.writeString(this.AccessChannel);
        parcel.writeString(this.CustID);
        parcel.writeInt(this.BillerCode);
        parcel.writeString(this.ServiceType);
        parcel.writeString(this.BillingNo);
        parcel.writeString(this.BillNo);
        parcel.writeString(this.CustInfoFlag);
        parcel.writeString(this.IdType);
        parcel.writeString(this.ID);
        parcel.writeString(this.Nation);
        parcel.writeString(this.Name);
        parcel.writeString(this.Phone);
        parcel.writeString(this.MobileNo);
        parcel.writeString(this.Address);
        parcel.writeString(this.eMail);
        parcel.writeInt(this.DueAmount);
        parcel.writeInt(this.PaidAmount);
        parcel.writeInt(this.Fees);
        parcel.writeString(this.Currency);
        parcel.writeString(this.PaymentMethod);
        parcel.writeString(this.SendSMSFlag);
        parcel.writeString(this.MSGLang);
        parcel.writeInt(this.DateFlag ? 1 : 0);
        parcel.writeString(this.InqRefNo);
        // The nested Accounts is written inline with flags 0 and no presence marker, so the reader
        // calls Accounts.CREATOR unconditionally. It must stay after InqRefNo.
        this.accounts.writeToParcel(parcel, 0);
    }

    /**
     * Parcel-side factory that rebuilds a BillPayResponse by reading in exactly the sequence
     * writeToParcel wrote.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so these reads consume the Parcel in
            // parameter order: three strings, then BillerCode, twelve strings and three ints.
            // After those come four strings, DateFlag as int != 0, InqRefNo and finally Accounts.
            return new BillPayResponse(in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), (Accounts) Accounts.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            // Used by Parcel to allocate typed arrays; every slot starts null.
            return new BillPayResponse[size];
        }
    }
}
