/*
 * defines a parcelable bill record like Bill but with a smaller field set and no getters or
 * setters, so callers read its public fields directly. Its HisBills list holds Bill objects, not
 * Bill2, so writeToParcel serialises nested entries with Bill.writeToParcel and ParcelCreator
 * rebuilds them with Bill.CREATOR. The write and read methods must keep the same field order, and
 * equals, hashCode and toString cover every field.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * only isSelected can be reassigned after construction; it takes part in equals and hashCode, so
 * it must not be changed while a Bill2 sits in a hash-based collection.
 */
public final class Bill2 implements Parcelable {
    /**
     * the static field Android looks up by name to recreate Bill2 instances, so it must stay
     * public and static.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public final String BillerCode;
    public final String BillingNo;
    public final String BillNo;
    public final String BillStatus;
    public final String DueAmount;
    public final String FeesAmt;
    public final String IssueDate;
    public final String DueDate;
    public final String ServiceType;
    public final String FreeText;
    public final String BillType;
    public final String Lower;
    public final String Upper;
    public final Boolean FeesOnBiller;
    public final String MobileNo;
    /**
     * PaidAmt is final here, unlike in Bill, so changing it means building a new Bill2.
     */
    public final String PaidAmt;
    public boolean isSelected;
    /**
     * history entries are full Bill objects; a null list and an empty list stay distinct across
     * parceling.
     */
    public final ArrayList<Bill> HisBills;

    /**
     * assigns each argument unchanged; hisBills is stored by reference, so outside changes to that
     * list show through HisBills and alter equals and hashCode.
     */
    public Bill2(String billerCode, String billingNo, String billNo, String billStatus, String dueAmount,
            String feesAmt, String issueDate, String dueDate, String serviceType, String freeText, String billType,
            String lower, String upper, Boolean feesOnBiller, String mobileNo, String paidAmt, boolean isSelected,
            ArrayList<Bill> hisBills) {
        this.BillerCode = billerCode;
        this.BillingNo = billingNo;
        this.BillNo = billNo;
        this.BillStatus = billStatus;
        this.DueAmount = dueAmount;
        this.FeesAmt = feesAmt;
        this.IssueDate = issueDate;
        this.DueDate = dueDate;
        this.ServiceType = serviceType;
        this.FreeText = freeText;
        this.BillType = billType;
        this.Lower = lower;
        this.Upper = upper;
        this.FeesOnBiller = feesOnBiller;
        this.MobileNo = mobileNo;
        this.PaidAmt = paidAmt;
        this.isSelected = isSelected;
        this.HisBills = hisBills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * compares every field through the null-safe Intrinsics.areEqual, with isSelected compared
     * directly; a Bill is never equal to a Bill2, because the instanceof check fails.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof Bill2) {
                Bill2 bill2 = (Bill2) obj;
                if (Intrinsics.areEqual(this.BillerCode, bill2.BillerCode) && Intrinsics.areEqual(this.BillingNo, bill2.BillingNo) && Intrinsics.areEqual(this.BillNo, bill2.BillNo) && Intrinsics.areEqual(this.BillStatus, bill2.BillStatus) && Intrinsics.areEqual(this.DueAmount, bill2.DueAmount) && Intrinsics.areEqual(this.FeesAmt, bill2.FeesAmt) && Intrinsics.areEqual(this.IssueDate, bill2.IssueDate) && Intrinsics.areEqual(this.DueDate, bill2.DueDate) && Intrinsics.areEqual(this.ServiceType, bill2.ServiceType) && Intrinsics.areEqual(this.FreeText, bill2.FreeText) && Intrinsics.areEqual(this.BillType, bill2.BillType) && Intrinsics.areEqual(this.Lower, bill2.Lower) && Intrinsics.areEqual(this.Upper, bill2.Upper) && Intrinsics.areEqual(this.FeesOnBiller, bill2.FeesOnBiller) && Intrinsics.areEqual(this.MobileNo, bill2.MobileNo) && Intrinsics.areEqual(this.PaidAmt, bill2.PaidAmt) && this.isSelected == bill2.isSelected && Intrinsics.areEqual(this.HisBills, bill2.HisBills)) {
                    z = true;
                    return z;
                }
            }
            z = false;
            return z;
        }
        z = true;
        return z;
    }

    /**
     * builds the hash with the multiply-by-31 scheme over the same fields equals compares, using 0
     * for null; for example a running total of 5 becomes (5 + 1) * 31 = 186 when isSelected is
     * true and 155 when false.
     */
    @Override
    public int hashCode() {
        String str = this.BillerCode;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.BillingNo;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.BillNo;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.BillStatus;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.DueAmount;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.FeesAmt;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.IssueDate;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.DueDate;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.ServiceType;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.FreeText;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.BillType;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.Lower;
        int hashCode12 = (hashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.Upper;
        int hashCode13 = (hashCode12 + (str13 != null ? str13.hashCode() : 0)) * 31;
        Boolean bool = this.FeesOnBiller;
        int hashCode14 = (hashCode13 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str14 = this.MobileNo;
        int hashCode15 = (hashCode14 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.PaidAmt;
        int hashCode16 = (hashCode15 + (str15 != null ? str15.hashCode() : 0)) * 31;
        int selected = this.isSelected ? 1 : 0;
        int i2 = (hashCode16 + (selected != 0 ? 1 : selected)) * 31;
        ArrayList<Bill> arrayList = this.HisBills;
        // a null history adds 0, while an empty ArrayList adds 1, so the two hash differently.
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return i2 + i;
    }

    /**
     * nested history entries print in Bill's own toString format, not this one.
     */
    @Override
    public String toString() {
        return "Bill2(BillerCode=" + this.BillerCode + ", BillingNo=" + this.BillingNo + ", BillNo=" + this.BillNo + ", BillStatus=" + this.BillStatus + ", DueAmount=" + this.DueAmount + ", FeesAmt=" + this.FeesAmt + ", IssueDate=" + this.IssueDate + ", DueDate=" + this.DueDate + ", ServiceType=" + this.ServiceType + ", FreeText=" + this.FreeText + ", BillType=" + this.BillType + ", Lower=" + this.Lower + ", Upper=" + this.Upper + ", FeesOnBiller=" + this.FeesOnBiller + ", MobileNo=" + this.MobileNo + ", PaidAmt=" + this.PaidAmt + ", isSelected=" + this.isSelected + ", HisBills=" + this.HisBills + ")";
    }

    /**
     * the layout matches Bill's only up to PaidAmt; after that Bill writes more strings while
     * Bill2 writes isSelected and the list, so a parcel written by one cannot be read by the
     * other's creator.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.BillerCode);
        parcel.writeString(this.BillingNo);
        parcel.writeString(this.BillNo);
        parcel.writeString(this.BillStatus);
        parcel.writeString(this.DueAmount);
        parcel.writeString(this.FeesAmt);
        parcel.writeString(this.IssueDate);
        parcel.writeString(this.DueDate);
        parcel.writeString(this.ServiceType);
        parcel.writeString(this.FreeText);
        parcel.writeString(this.BillType);
        parcel.writeString(this.Lower);
        parcel.writeString(this.Upper);
        // nullable values are written as a presence flag followed by the value
        Boolean bool = this.FeesOnBiller;
        if (bool != null) {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.MobileNo);
        parcel.writeString(this.PaidAmt);
        // 1 for true, 0 for false; no presence flag, since a primitive can't be null.
        parcel.writeInt(this.isSelected ? 1 : 0);
        ArrayList<Bill> arrayList = this.HisBills;
        // three history bills give 1, 3 and then three complete Bill layouts; an empty list writes
        // 1, 0 and a null list a single 0.
        if (arrayList != null) {
            parcel.writeInt(1);
            parcel.writeInt(arrayList.size());
            for (Bill bill : arrayList) {
                // uses Bill's writer, matched on the read side by Bill.CREATOR; elements must be
                // non-null, since each is dereferenced.
                bill.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<Bill> arrayList;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            String readString8 = parcel.readString();
            String readString9 = parcel.readString();
            String readString10 = parcel.readString();
            String readString11 = parcel.readString();
            String readString12 = parcel.readString();
            String readString13 = parcel.readString();
            // the value int is read only after a non-zero presence flag: 1,1 gives true, 1,0 false
            // and a lone 0 null.
            Boolean valueOf = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            String readString14 = parcel.readString();
            String readString15 = parcel.readString();
            boolean z = parcel.readInt() != 0;
            // a zero flag restores null; otherwise the count that follows drives the loop, and
            // each nested entry is read as a full Bill, including its own history.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    arrayList.add((Bill) Bill.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new Bill2(readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readString13, valueOf, readString14, readString15, z, arrayList);
        }

        /**
         * allocates a Bill2 array of length i with null slots for the framework to fill.
         */
        @Override
        public final Object[] newArray(int i) {
            return new Bill2[i];
        }
    }
}
