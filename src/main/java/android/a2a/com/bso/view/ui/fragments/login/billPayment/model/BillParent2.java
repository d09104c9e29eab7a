/*
 * Holds a bill inquiry record like BillParent but without the two description fields and without
 * bulkBills, and carries it through a Parcel. writeToParcel writes the fields in declaration
 * order, with an int presence marker before each nullable Boolean and before the list.
 * BillParent2Creator reads them back in the same order, so the two sides must change together. The
 * layout has fewer strings and one list fewer than BillParent's, so a parcel written by one class
 * cannot be read by the other's creator. equals and hashCode cover all twelve fields and treat
 * nulls safely.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final, but the Bills list itself can still be changed through its reference.
 */
public final class BillParent2 implements Parcelable {
    public final String BillerCode;
    public final String JOEBPPSNo;
    public final String ServiceType;
    public final String BillingNo;
    public final String BillNo;
    public final Boolean DateFlag;
    public final String StartDt;
    public final String EndDt;
    public final Boolean CustInfoFlag;
    public final Boolean IncPayments;
    public final String InqRefNo;
    public final ArrayList<Bill> Bills;

    /**
     * Stores the arguments as given; the list is not copied.
     */
    public BillParent2(String billerCode, String JOEBPPSNo, String serviceType, String billingNo, String billNo,
                       Boolean dateFlag, String startDt, String endDt, Boolean custInfoFlag, Boolean incPayments,
                       String inqRefNo, ArrayList<Bill> bills) {
        BillerCode = billerCode;
        this.JOEBPPSNo = JOEBPPSNo;
        ServiceType = serviceType;
        BillingNo = billingNo;
        BillNo = billNo;
        DateFlag = dateFlag;
        StartDt = startDt;
        EndDt = endDt;
        CustInfoFlag = custInfoFlag;
        IncPayments = incPayments;
        InqRefNo = inqRefNo;
        Bills = bills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Parcel parcel2 = parcel;
        Intrinsics.checkParameterIsNotNull(parcel2, "parcel");
        parcel2.writeString(this.BillerCode);
        parcel2.writeString(this.JOEBPPSNo);
        parcel2.writeString(this.ServiceType);
        parcel2.writeString(this.BillingNo);
        parcel2.writeString(this.BillNo);
        // null writes a single 0, and a present flag writes 1 followed by 1 for true or 0 for
        // false.
        Boolean bool = this.DateFlag;
        if (bool != null) {
            parcel2.writeInt(1);
            parcel2.writeInt(bool.booleanValue() ? 1 : 0);
        } else {
            parcel2.writeInt(0);
        }
        parcel2.writeString(this.StartDt);
        parcel2.writeString(this.EndDt);
        Boolean bool2 = this.CustInfoFlag;
        if (bool2 != null) {
            parcel2.writeInt(1);
            parcel2.writeInt(bool2.booleanValue() ? 1 : 0);
        } else {
            parcel2.writeInt(0);
        }
        Boolean bool3 = this.IncPayments;
        if (bool3 != null) {
            parcel2.writeInt(1);
            parcel2.writeInt(bool3.booleanValue() ? 1 : 0);
        } else {
            parcel2.writeInt(0);
        }
        parcel2.writeString(this.InqRefNo);
        // A present list is written as 1, its size and then each Bill; an empty list gives 1, 0.
        ArrayList<Bill> arrayList = this.Bills;
        if (arrayList != null) {
            parcel2.writeInt(1);
            parcel2.writeInt(arrayList.size());
            for (Bill writeToParcel : arrayList) {
                writeToParcel.writeToParcel(parcel2, 0);
            }
            // Returning here skips the 0 that marks a null list.
            return;
        }
        parcel2.writeInt(0);
    }

    @Override
    public String toString() {
        return "BillParent2(BillerCode=" + this.BillerCode + ", JOEBPPSNo=" + this.JOEBPPSNo + ", ServiceType=" + this.ServiceType + ", BillingNo=" + this.BillingNo + ", BillNo=" + this.BillNo + ", DateFlag=" + this.DateFlag + ", StartDt=" + this.StartDt + ", EndDt=" + this.EndDt + ", CustInfoFlag=" + this.CustInfoFlag + ", IncPayments=" + this.IncPayments + ", InqRefNo=" + this.InqRefNo + ", Bills=" + this.Bills + ")";
    }

    @Override
    public int hashCode() {
        // Builds a base-31 polynomial over the twelve fields, with null counting as 0. If only
        // BillerCode is set, with hash h, the result is h times 31 to the 11th power, wrapping on
        // overflow.
        String str = this.BillerCode;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.JOEBPPSNo;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.ServiceType;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.BillingNo;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.BillNo;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Boolean bool = this.DateFlag;
        int hashCode6 = (hashCode5 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str6 = this.StartDt;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.EndDt;
        int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        Boolean bool2 = this.CustInfoFlag;
        int hashCode9 = (hashCode8 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.IncPayments;
        int hashCode10 = (hashCode9 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        String str8 = this.InqRefNo;
        int hashCode11 = (hashCode10 + (str8 != null ? str8.hashCode() : 0)) * 31;
        ArrayList<Bill> arrayList = this.Bills;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode11 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillParent2)) {
            return false;
        }
        BillParent2 billParent2 = (BillParent2) obj;
        // Two null fields count as equal, and Bills is compared element by element through
        // Bill.equals.
        return Intrinsics.areEqual(this.BillerCode, billParent2.BillerCode) && Intrinsics.areEqual(this.JOEBPPSNo, billParent2.JOEBPPSNo) && Intrinsics.areEqual(this.ServiceType, billParent2.ServiceType) && Intrinsics.areEqual(this.BillingNo, billParent2.BillingNo) && Intrinsics.areEqual(this.BillNo, billParent2.BillNo) && Intrinsics.areEqual(this.DateFlag, billParent2.DateFlag) && Intrinsics.areEqual(this.StartDt, billParent2.StartDt) && Intrinsics.areEqual(this.EndDt, billParent2.EndDt) && Intrinsics.areEqual(this.CustInfoFlag, billParent2.CustInfoFlag) && Intrinsics.areEqual(this.IncPayments, billParent2.IncPayments) && Intrinsics.areEqual(this.InqRefNo, billParent2.InqRefNo) && Intrinsics.areEqual(this.Bills, billParent2.Bills);
    }

    public static final class BillParent2Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Parcel parcel2 = parcel;
            Intrinsics.checkParameterIsNotNull(parcel2, "in");
            // Stays null when the list marker read later is 0.
            ArrayList<Bill> arrayList = null;
            String readString = parcel2.readString();
            String readString2 = parcel2.readString();
            String readString3 = parcel2.readString();
            String readString4 = parcel2.readString();
            String readString5 = parcel2.readString();
            Boolean bool = null;
            // The value int is read only when the marker is nonzero, and a nonzero value means
            // true.
            Boolean valueOf = parcel2.readInt() != 0 ? Boolean.valueOf(parcel2.readInt() != 0) : null;
            String readString6 = parcel2.readString();
            String readString7 = parcel2.readString();
            // CustInfoFlag and IncPayments are decoded the same way, in the order writeToParcel
            // wrote them.
            Boolean valueOf2 = parcel2.readInt() != 0 ? Boolean.valueOf(parcel2.readInt() != 0) : null;
            if (parcel2.readInt() != 0) {
                bool = Boolean.valueOf(parcel2.readInt() != 0);
            }
            String readString8 = parcel2.readString();
            // The loop reads as many Bill objects as the stored count says; a count of 0 yields an
            // empty list.
            if (parcel2.readInt() != 0) {
                int readInt = parcel2.readInt();
                ArrayList<Bill> arrayList2 = new ArrayList<>(readInt);
                while (true) {
                    arrayList = arrayList2;
                    if (readInt == 0) {
                        break;
                    }
                    arrayList.add((Bill) Bill.CREATOR.createFromParcel(parcel2));
                    readInt--;
                    arrayList2 = arrayList;
                }
            }
            // The positions must match the constructor: valueOf becomes DateFlag, valueOf2 becomes
            // CustInfoFlag and bool becomes IncPayments.
            return new BillParent2(readString, readString2, readString3, readString4, readString5, valueOf, readString6, readString7, valueOf2, bool, readString8, arrayList);
        }

        @Override
        public final Object[] newArray(int i) {
            return new BillParent2[i];
        }
    }

    /**
     * The Parcelable mechanism finds this creator through the public static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new BillParent2Creator();
}
