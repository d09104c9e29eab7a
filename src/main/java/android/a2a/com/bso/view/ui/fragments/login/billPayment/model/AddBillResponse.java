/*
 * Carries seventeen values (fifteen strings, an int code and a selection flag) and passes them
 * between Android components as a Parcelable. writeToParcel and
 * AddBillResponseCreator.createFromParcel must use the same field order and the same encodings: an
 * int for BillerCode and an int 1 or 0 for isSelected. equals, hashCode and toString walk the
 * fields in that same constructor order.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AddBillResponse implements Parcelable {
    /**
     * Android's Parcel looks up this public static field named CREATOR to rebuild AddBillResponse
     * objects, so it must keep this name.
     */
    public static final Parcelable.Creator CREATOR = new AddBillResponseCreator();
    /**
     * Every field is public and non-final. equals, hashCode, toString and writeToParcel see
     * whatever a caller has assigned at that moment, including values changed after construction.
     */
    public String AccStatus;
    public String Address;
    public int BillerCode;
    public String BillingNo;
    public String BillNo;
    public String CustID;
    public String CustInfoFlag;
    public String ID;
    public String IdType;
    /**
     * This is the only boolean field. It is parceled as the int 1 or 0 and contributes 1 or 0 to
     * hashCode.
     */
    public boolean isSelected;
    public String Name;
    public String NickName;
    public String Nation;
    public String Phone;
    public String RequestType;
    public String ServiceType;
    public String eMail;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BillerCode and isSelected are primitives and are not passed to Intrinsics.checkParameterIsNotNull. The other
     * fifteen parameters are passed in with their field names.
     */
    public AddBillResponse(String requestType, String custID, int billerCode, String serviceType, String billingNo, String billNo, String custInfoFlag, String idType, String id, String nation, String name, String phone, String address, String eMail, String accStatus, String nickName, boolean isSelected) {
        Intrinsics.checkParameterIsNotNull(requestType, "RequestType");
        Intrinsics.checkParameterIsNotNull(custID, "CustID");
        Intrinsics.checkParameterIsNotNull(serviceType, "ServiceType");
        Intrinsics.checkParameterIsNotNull(billingNo, "BillingNo");
        Intrinsics.checkParameterIsNotNull(billNo, "BillNo");
        Intrinsics.checkParameterIsNotNull(custInfoFlag, "CustInfoFlag");
        Intrinsics.checkParameterIsNotNull(idType, "IdType");
        Intrinsics.checkParameterIsNotNull(id, "ID");
        Intrinsics.checkParameterIsNotNull(nation, "Nation");
        Intrinsics.checkParameterIsNotNull(name, "Name");
        Intrinsics.checkParameterIsNotNull(phone, "Phone");
        Intrinsics.checkParameterIsNotNull(address, "Address");
        Intrinsics.checkParameterIsNotNull(eMail, "eMail");
        Intrinsics.checkParameterIsNotNull(accStatus, "AccStatus");
        Intrinsics.checkParameterIsNotNull(nickName, "NickName");
        this.RequestType = requestType;
        this.CustID = custID;
        this.BillerCode = billerCode;
        this.ServiceType = serviceType;
        this.BillingNo = billingNo;
        this.BillNo = billNo;
        this.CustInfoFlag = custInfoFlag;
        this.IdType = idType;
        this.ID = id;
        this.Nation = nation;
        this.Name = name;
        this.Phone = phone;
        this.Address = address;
        this.eMail = eMail;
        this.AccStatus = accStatus;
        this.NickName = nickName;
        this.isSelected = isSelected;
    }

    /**
     * Compares RequestType and CustID, then BillerCode by value, then the remaining thirteen
     * strings through Intrinsics.areEqual (which treats two nulls as equal), and isSelected last.
     * Any mismatch falls through to false. Two objects that differ only in isSelected are
     * therefore unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AddBillResponse) {
                AddBillResponse addBillResponse = (AddBillResponse) obj;
                if (Intrinsics.areEqual(this.RequestType, addBillResponse.RequestType) && Intrinsics.areEqual(this.CustID, addBillResponse.CustID)) {
                    if ((this.BillerCode == addBillResponse.BillerCode) && Intrinsics.areEqual(this.ServiceType, addBillResponse.ServiceType) && Intrinsics.areEqual(this.BillingNo, addBillResponse.BillingNo) && Intrinsics.areEqual(this.BillNo, addBillResponse.BillNo) && Intrinsics.areEqual(this.CustInfoFlag, addBillResponse.CustInfoFlag) && Intrinsics.areEqual(this.IdType, addBillResponse.IdType) && Intrinsics.areEqual(this.ID, addBillResponse.ID) && Intrinsics.areEqual(this.Nation, addBillResponse.Nation) && Intrinsics.areEqual(this.Name, addBillResponse.Name) && Intrinsics.areEqual(this.Phone, addBillResponse.Phone) && Intrinsics.areEqual(this.Address, addBillResponse.Address) && Intrinsics.areEqual(this.eMail, addBillResponse.eMail) && Intrinsics.areEqual(this.AccStatus, addBillResponse.AccStatus) && Intrinsics.areEqual(this.NickName, addBillResponse.NickName)) {
                        if (this.isSelected == addBillResponse.isSelected) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31. Each string contributes its hash,
     * or 0 when null, and BillerCode contributes its int value directly. For example, with every
     * string null, BillerCode 2 and isSelected true, the result is 2 * 31^14 + 1, wrapped to a
     * 32-bit int.
     */
    @Override
    public final int hashCode() {
        String requestType = this.RequestType;
        int i = 0;
        int result = (requestType != null ? requestType.hashCode() : 0) * 31;
        String custID = this.CustID;
        result = (((result + (custID != null ? custID.hashCode() : 0)) * 31) + this.BillerCode) * 31;
        String serviceType = this.ServiceType;
        result = (result + (serviceType != null ? serviceType.hashCode() : 0)) * 31;
        String billingNo = this.BillingNo;
        result = (result + (billingNo != null ? billingNo.hashCode() : 0)) * 31;
        String billNo = this.BillNo;
        result = (result + (billNo != null ? billNo.hashCode() : 0)) * 31;
        String custInfoFlag = this.CustInfoFlag;
        result = (result + (custInfoFlag != null ? custInfoFlag.hashCode() : 0)) * 31;
        String idType = this.IdType;
        result = (result + (idType != null ? idType.hashCode() : 0)) * 31;
        String id = this.ID;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        String nation = this.Nation;
        result = (result + (nation != null ? nation.hashCode() : 0)) * 31;
        String name = this.Name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String phone = this.Phone;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        String address = this.Address;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        String eMail = this.eMail;
        result = (result + (eMail != null ? eMail.hashCode() : 0)) * 31;
        String accStatus = this.AccStatus;
        result = (result + (accStatus != null ? accStatus.hashCode() : 0)) * 31;
        String nickName = this.NickName;
        if (nickName != null) {
            i = nickName.hashCode();
        }
        result = (result + i) * 31;
        boolean selected = this.isSelected;
        if (selected) {
            selected = true;
        }
        // The flag is added after the final multiply: 1 when selected, 0 otherwise.
        return result + (selected ? 1 : 0);
    }

    /**
     * Lists all seventeen fields in constructor order as name=value pairs. BillerCode prints as a
     * decimal number, isSelected as true or false, and a null string as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddBillResponse(RequestType=");
        sb.append(this.RequestType);
        sb.append(", CustID=");
        sb.append(this.CustID);
        sb.append(", BillerCode=");
        sb.append(this.BillerCode);
        sb.append(", ServiceType=");
        sb.append(this.ServiceType);
        sb.append(", BillingNo=");
        sb.append(this.BillingNo);
        sb.append(", BillNo=");
        sb.append(this.BillNo);
        sb.append(", CustInfoFlag=");
        sb.append(this.CustInfoFlag);
        sb.append(", IdType=");
        sb.append(this.IdType);
        sb.append(", ID=");
        sb.append(this.ID);
        sb.append(", Nation=");
        sb.append(this.Nation);
        sb.append(", Name=");
        sb.append(this.Name);
        sb.append(", Phone=");
        sb.append(this.Phone);
        sb.append(", Address=");
        sb.append(this.Address);
        sb.append(", eMail=");
        sb.append(this.eMail);
        sb.append(", AccStatus=");
        sb.append(this.AccStatus);
        sb.append(", NickName=");
        sb.append(this.NickName);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes the fields in constructor order, using writeInt for BillerCode in third position and
     * for isSelected at the end. Every other field goes out as a string, and the flags argument is
     * unused. The parcel carries no field names, so the creator must make matching readInt and
     * readString calls in exactly this sequence.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.RequestType);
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
        parcel.writeString(this.Address);
        parcel.writeString(this.eMail);
        parcel.writeString(this.AccStatus);
        parcel.writeString(this.NickName);
        // The flag is stored as the int 1 for true and 0 for false, which the nonzero check in
        // createFromParcel turns back into a boolean.
        parcel.writeInt(this.isSelected ? 1 : 0);
    }

    public static final class AddBillResponseCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String requestType = parcel.readString();
            String custID = parcel.readString();
            int billerCode = parcel.readInt();
            String serviceType = parcel.readString();
            String billingNo = parcel.readString();
            String billNo = parcel.readString();
            String custInfoFlag = parcel.readString();
            String idType = parcel.readString();
            String id = parcel.readString();
            String nation = parcel.readString();
            String name = parcel.readString();
            String phone = parcel.readString();
            String address = parcel.readString();
            String eMail = parcel.readString();
            String accStatus = parcel.readString();
            String nickName = parcel.readString();
            boolean isSelected = false;
            // Any nonzero int counts as selected, so a stored value other than 1 still yields
            // true.
            if (parcel.readInt() != 0) {
                isSelected = true;
            }
            return new AddBillResponse(requestType, custID, billerCode, serviceType, billingNo, billNo, custInfoFlag, idType, id, nation, name, phone, address, eMail, accStatus, nickName, isSelected);
        }

        /**
         * Gives Parcel a typed array of the requested length with every slot null.
         */
        @Override
        public final Object[] newArray(int i) {
            return new AddBillResponse[i];
        }
    }
}
