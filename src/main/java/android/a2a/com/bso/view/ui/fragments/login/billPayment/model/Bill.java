/*
 * defines a parcelable bill record made of nullable strings, a nullable Boolean flag, a selection
 * flag and an optional list of nested Bill records in HisBills. writeToParcel flattens the fields
 * in a fixed order, and ParcelCreator.createFromParcel reads them back in exactly that order,
 * recursing into nested bills on both sides, so the two methods must be changed together. equals,
 * hashCode and toString cover every field, including the mutable ones that setPaidAmt and
 * setSelected change.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * a value-style record: equality and hashing depend on the content of all fields, so two
 * separately built bills with the same values compare equal.
 */
public final class Bill implements Parcelable {
    /**
     * the static field Android looks up by name to rebuild a Bill from a Parcel, so it must stay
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
     * unlike its neighbours, PaidAmt is not final: setPaidAmt can replace it after construction,
     * which also changes what equals and hashCode return.
     */
    public String PaidAmt;
    public final String openDate;
    public final String BillerEDesc;
    public final String BillerADesc;
    public final String ServiceTypeADesc;
    public final String ServiceTypeEDesc;
    public final String ServiceTypeTDesc;
    /**
     * isSelected, allowPart, allowOver and highestToOverPay are also mutable and take part in
     * equals and hashCode, so a Bill held in a hash-based collection must not have them changed
     * while it is stored there.
     */
    public boolean isSelected;
    public String allowPart;
    public String allowOver;
    public String highestToOverPay;
    /**
     * nested bills of the same type; may be null, and parceling keeps a null list distinct from an
     * empty one.
     */
    public final ArrayList<Bill> HisBills;

    /**
     * stores every argument as given, with no checks or copying; hisBills is kept by reference, so
     * later changes to the caller's list show through HisBills and in equals and hashCode.
     */
    public Bill(String billerCode, String billingNo, String billNo, String billStatus, String dueAmount,
            String feesAmt, String issueDate, String dueDate, String serviceType, String freeText, String billType,
            String lower, String upper, Boolean feesOnBiller, String mobileNo, String paidAmt, String openDate,
            String billerEDesc, String billerADesc, String serviceTypeADesc, String serviceTypeEDesc,
            String serviceTypeTDesc, boolean isSelected, String allowPart, String allowOver, String highestToOverPay,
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
        this.openDate = openDate;
        this.BillerEDesc = billerEDesc;
        this.BillerADesc = billerADesc;
        this.ServiceTypeADesc = serviceTypeADesc;
        this.ServiceTypeEDesc = serviceTypeEDesc;
        this.ServiceTypeTDesc = serviceTypeTDesc;
        this.isSelected = isSelected;
        this.allowPart = allowPart;
        this.allowOver = allowOver;
        this.highestToOverPay = highestToOverPay;
        this.HisBills = hisBills;
    }

    public final String getAllowOver() {
        return this.allowOver;
    }

    public final String getAllowPart() {
        return this.allowPart;
    }

    public final String getBillNo() {
        return this.BillNo;
    }

    public final String getBillStatus() {
        return this.BillStatus;
    }

    /**
     * returns 0 because no field holds a file descriptor or other object that needs a content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getDueAmount() {
        return this.DueAmount;
    }

    /**
     * compares every field with Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals; for HisBills that means ArrayList.equals, which compares element by element
     * and so recurses into nested bills.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z;
        // the same instance returns true at once; a non-Bill argument or any single differing
        // field falls through to false.
        if (this != obj) {
            if (obj instanceof Bill) {
                Bill bill = (Bill) obj;
                if (Intrinsics.areEqual(this.BillerCode, bill.BillerCode) && Intrinsics.areEqual(this.BillingNo, bill.BillingNo) && Intrinsics.areEqual(this.BillNo, bill.BillNo) && Intrinsics.areEqual(this.BillStatus, bill.BillStatus) && Intrinsics.areEqual(this.DueAmount, bill.DueAmount) && Intrinsics.areEqual(this.FeesAmt, bill.FeesAmt) && Intrinsics.areEqual(this.IssueDate, bill.IssueDate) && Intrinsics.areEqual(this.DueDate, bill.DueDate) && Intrinsics.areEqual(this.ServiceType, bill.ServiceType) && Intrinsics.areEqual(this.FreeText, bill.FreeText) && Intrinsics.areEqual(this.BillType, bill.BillType) && Intrinsics.areEqual(this.Lower, bill.Lower) && Intrinsics.areEqual(this.Upper, bill.Upper) && Intrinsics.areEqual(this.FeesOnBiller, bill.FeesOnBiller) && Intrinsics.areEqual(this.MobileNo, bill.MobileNo) && Intrinsics.areEqual(this.PaidAmt, bill.PaidAmt) && Intrinsics.areEqual(this.openDate, bill.openDate) && Intrinsics.areEqual(this.BillerEDesc, bill.BillerEDesc) && Intrinsics.areEqual(this.BillerADesc, bill.BillerADesc) && Intrinsics.areEqual(this.ServiceTypeADesc, bill.ServiceTypeADesc) && Intrinsics.areEqual(this.ServiceTypeEDesc, bill.ServiceTypeEDesc) && Intrinsics.areEqual(this.ServiceTypeTDesc, bill.ServiceTypeTDesc) && this.isSelected == bill.isSelected && Intrinsics.areEqual(this.allowPart, bill.allowPart) && Intrinsics.areEqual(this.allowOver, bill.allowOver) && Intrinsics.areEqual(this.highestToOverPay, bill.highestToOverPay) && Intrinsics.areEqual(this.HisBills, bill.HisBills)) {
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

    public final String getDueDate() {
        return this.DueDate;
    }

    public final String getFeesAmt() {
        return this.FeesAmt;
    }

    public final String getFreeText() {
        return this.FreeText;
    }

    /**
     * folds each field into a running total with the multiply-by-31 scheme, using 0 for a null
     * field, over the same fields equals compares so that equal bills hash alike; int overflow
     * simply wraps.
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
        String str16 = this.openDate;
        int hashCode17 = (hashCode16 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = this.BillerEDesc;
        int hashCode18 = (hashCode17 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = this.BillerADesc;
        int hashCode19 = (hashCode18 + (str18 != null ? str18.hashCode() : 0)) * 31;
        String str19 = this.ServiceTypeADesc;
        int hashCode20 = (hashCode19 + (str19 != null ? str19.hashCode() : 0)) * 31;
        String str20 = this.ServiceTypeEDesc;
        int hashCode21 = (hashCode20 + (str20 != null ? str20.hashCode() : 0)) * 31;
        String str21 = this.ServiceTypeTDesc;
        int hashCode22 = (hashCode21 + (str21 != null ? str21.hashCode() : 0)) * 31;
        int selected = this.isSelected ? 1 : 0;
        // isSelected adds 1 when true and 0 when false; for example a running total of 10 becomes
        // (10 + 1) * 31 = 341 when selected and 310 when not.
        int i2 = (hashCode22 + (selected != 0 ? 1 : selected)) * 31;
        String str22 = this.allowPart;
        int hashCode23 = (i2 + (str22 != null ? str22.hashCode() : 0)) * 31;
        String str23 = this.allowOver;
        int hashCode24 = (hashCode23 + (str23 != null ? str23.hashCode() : 0)) * 31;
        String str24 = this.highestToOverPay;
        int hashCode25 = (hashCode24 + (str24 != null ? str24.hashCode() : 0)) * 31;
        ArrayList<Bill> arrayList = this.HisBills;
        // a null list adds 0, while an empty ArrayList hashes to 1, so null and empty histories
        // give different hashes; this last term is not multiplied by 31.
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode25 + i;
    }

    public final String getHighestToOverPay() {
        return this.highestToOverPay;
    }

    public final String getLower() {
        return this.Lower;
    }

    public final String getOpenDate() {
        return this.openDate;
    }

    public final String getPaidAmt() {
        return this.PaidAmt;
    }

    public final String getUpper() {
        return this.Upper;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * accepts any string, including null, with no format check; from then on writeToParcel sends
     * the new value.
     */
    public final void setPaidAmt(String str) {
        this.PaidAmt = str;
    }

    public final void setSelected(boolean z) {
        this.isSelected = z;
    }

    /**
     * lists every field in declaration order; nulls print as null and HisBills prints each nested
     * bill through this same method, so deep histories give long output.
     */
    @Override
    public String toString() {
        return "Bill(BillerCode=" + this.BillerCode + ", BillingNo=" + this.BillingNo + ", BillNo=" + this.BillNo + ", BillStatus=" + this.BillStatus + ", DueAmount=" + this.DueAmount + ", FeesAmt=" + this.FeesAmt + ", IssueDate=" + this.IssueDate + ", DueDate=" + this.DueDate + ", ServiceType=" + this.ServiceType + ", FreeText=" + this.FreeText + ", BillType=" + this.BillType + ", Lower=" + this.Lower + ", Upper=" + this.Upper + ", FeesOnBiller=" + this.FeesOnBiller + ", MobileNo=" + this.MobileNo + ", PaidAmt=" + this.PaidAmt + ", openDate=" + this.openDate + ", BillerEDesc=" + this.BillerEDesc + ", BillerADesc=" + this.BillerADesc + ", ServiceTypeADesc=" + this.ServiceTypeADesc + ", ServiceTypeEDesc=" + this.ServiceTypeEDesc + ", ServiceTypeTDesc=" + this.ServiceTypeTDesc + ", isSelected=" + this.isSelected + ", allowPart=" + this.allowPart + ", allowOver=" + this.allowOver + ", highestToOverPay=" + this.highestToOverPay + ", HisBills=" + this.HisBills + ")";
    }

    /**
     * plain strings go through writeString, which also carries null, while the Boolean and the
     * list sit behind presence flags and isSelected is sent as an int; the flags argument is not
     * consulted and nested bills receive 0.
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
        // for example true is written as 1,1, false as 1,0 and null as a single 0, so the reader
        // must take the second int only when the first is non-zero.
        if (bool != null) {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.MobileNo);
        parcel.writeString(this.PaidAmt);
        parcel.writeString(this.openDate);
        parcel.writeString(this.BillerEDesc);
        parcel.writeString(this.BillerADesc);
        parcel.writeString(this.ServiceTypeADesc);
        parcel.writeString(this.ServiceTypeEDesc);
        parcel.writeString(this.ServiceTypeTDesc);
        // a primitive boolean can't be null, so it needs no presence flag: 1 for true, 0 for
        // false.
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeString(this.allowPart);
        parcel.writeString(this.allowOver);
        parcel.writeString(this.highestToOverPay);
        ArrayList<Bill> arrayList = this.HisBills;
        // the list goes out as a flag, a count, then each element's full field sequence; two
        // history bills give 1, 2 and then both bills in turn, an empty list gives 1, 0 and a null
        // list a single 0.
        if (arrayList != null) {
            parcel.writeInt(1);
            parcel.writeInt(arrayList.size());
            for (Bill bill : arrayList) {
                // each nested bill writes its own HisBills as well, so the written data is as deep
                // as the history tree; elements must be non-null, since each is dereferenced here.
                bill.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * holds no state, so the single shared CREATOR instance serves every read.
     */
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
            // reads the presence flag first and the value int only when the flag is non-zero,
            // mirroring the writer: 1,0 gives Boolean false and a lone 0 gives null.
            Boolean valueOf = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            String readString14 = parcel.readString();
            String readString15 = parcel.readString();
            String readString16 = parcel.readString();
            String readString17 = parcel.readString();
            String readString18 = parcel.readString();
            String readString19 = parcel.readString();
            String readString20 = parcel.readString();
            String readString21 = parcel.readString();
            // 0 means false and any other int means true, matching the 1 or 0 the writer sends.
            boolean z = parcel.readInt() != 0;
            String readString22 = parcel.readString();
            String readString23 = parcel.readString();
            String readString24 = parcel.readString();
            // a zero flag means the writer had a null list, so null is restored rather than an
            // empty list.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                // counts readInt down to zero, rebuilding each nested bill through CREATOR, which
                // reads that bill's own nested list in turn; a count of 0 leaves the list empty.
                while (readInt != 0) {
                    arrayList.add((Bill) Bill.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new Bill(readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readString13, valueOf, readString14, readString15, readString16, readString17, readString18, readString19, readString20, readString21, z, readString22, readString23, readString24, arrayList);
        }

        /**
         * lets the framework allocate a typed Bill array of length i, with every slot null until
         * it is filled.
         */
        @Override
        public final Object[] newArray(int i) {
            return new Bill[i];
        }
    }
}
