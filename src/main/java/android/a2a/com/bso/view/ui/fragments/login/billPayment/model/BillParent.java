/*
 * Holds one bill inquiry record and carries it between Android components through a Parcel. The
 * record has biller and billing identifiers, English and Arabic descriptions, three nullable
 * flags, a start and end value and two lists of Bill. writeToParcel writes the fields in a fixed
 * order and puts an int presence marker before each nullable Boolean and list. The nested
 * BillParentCreator reads them back in exactly that order, so any change to one side must be
 * mirrored in the other. equals and hashCode cover every field and treat nulls safely, so
 * instances with the same content compare equal.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public and read both directly and through getters. Only BillerCode, Bills and
 * bulkBills can be reassigned after construction; BillerCode and bulkBills have setters.
 */
public final class BillParent implements Parcelable {
    public String BillerCode;
    public final String JOEBPPSNo;
    public final String ServiceType;
    public final String BillingNo;
    public final String SepDesc_en;
    public final String SepDesc_ar;
    public final String BillNo;
    public final Boolean DateFlag;
    public final String StartDt;
    public final String EndDt;
    public final Boolean CustInfoFlag;
    public final Boolean IncPayments;
    public final String InqRefNo;
    /**
     * Either list may be null, and the parcel format keeps null distinct from an empty list.
     */
    public ArrayList<Bill> Bills;
    public ArrayList<Bill> bulkBills;

    /**
     * Stores each argument as given, list references included, so later changes to a caller's list
     * show up in this object.
     */
    public BillParent(String billerCode, String JOEBPPSNo, String serviceType, String billingNo, String sepDesc_en, String sepDesc_ar, String billNo,
                      Boolean dateFlag, String startDt, String endDt, Boolean custInfoFlag, Boolean incPayments, String inqRefNo,
                      ArrayList<Bill> bills, ArrayList<Bill> bulkBills) {
        this.BillerCode = billerCode;
        this.JOEBPPSNo = JOEBPPSNo;
        this.ServiceType = serviceType;
        this.BillingNo = billingNo;
        this.SepDesc_en = sepDesc_en;
        this.SepDesc_ar = sepDesc_ar;
        this.BillNo = billNo;
        this.DateFlag = dateFlag;
        this.StartDt = startDt;
        this.EndDt = endDt;
        this.CustInfoFlag = custInfoFlag;
        this.IncPayments = incPayments;
        this.InqRefNo = inqRefNo;
        Bills = bills;
        this.bulkBills = bulkBills;
    }

    public final String getBillerCode() {
        return this.BillerCode;
    }

    public final void setBillerCode(String str) {
        this.BillerCode = str;
    }

    public final String getBillingNo() {
        return this.BillingNo;
    }

    public final String getStartDt() {
        return this.StartDt;
    }

    public final String getEndDt() {
        return this.EndDt;
    }

    public final Boolean getDateFlag() {
        return this.DateFlag;
    }

    public final Boolean getCustInfoFlag() {
        return this.CustInfoFlag;
    }

    public final Boolean getIncPayments() {
        return this.IncPayments;
    }

    public final String getInqRefNo() {
        return this.InqRefNo;
    }

    public final ArrayList<Bill> getBills() {
        return Bills;
    }

    public final String getServiceType() {
        return this.ServiceType;
    }

    public final ArrayList<Bill> getBulkBills() {
        return this.bulkBills;
    }

    public final void setBulkBills(ArrayList<Bill> arrayList) {
        this.bulkBills = arrayList;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Parcel parcel2 = parcel;
        // Throws before anything is written if parcel is null, so a partial record never reaches
        // the parcel.
        Intrinsics.checkParameterIsNotNull(parcel2, "parcel");
        parcel2.writeString(this.BillerCode);
        parcel2.writeString(this.JOEBPPSNo);
        parcel2.writeString(this.ServiceType);
        parcel2.writeString(this.BillingNo);
        parcel2.writeString(this.SepDesc_en);
        parcel2.writeString(this.SepDesc_ar);
        parcel2.writeString(this.BillNo);
        // A nullable Boolean is written as a marker and then its value. null writes a single 0,
        // true writes 1 then 1, and false writes 1 then 0. The reader must read the second int
        // only when the marker is nonzero.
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
        // A list is written as a marker, its size, then each Bill through its own writeToParcel.
        // Two bills give 1, 2, bill0, bill1; an empty list gives 1, 0; null gives just 0.
        ArrayList<Bill> arrayList = this.Bills;
        if (arrayList != null) {
            parcel2.writeInt(1);
            parcel2.writeInt(arrayList.size());
            for (Bill writeToParcel : arrayList) {
                writeToParcel.writeToParcel(parcel2, 0);
            }
        } else {
            parcel2.writeInt(0);
        }
        ArrayList<Bill> arrayList2 = this.bulkBills;
        if (arrayList2 != null) {
            parcel2.writeInt(1);
            parcel2.writeInt(arrayList2.size());
            for (Bill writeToParcel2 : arrayList2) {
                writeToParcel2.writeToParcel(parcel2, 0);
            }
            // Returning here skips the trailing 0, which is the null marker and belongs only to
            // the else case.
            return;
        }
        parcel2.writeInt(0);
    }

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, which calls toString on each Bill.
        return "BillParent(BillerCode=" + this.BillerCode + ", JOEBPPSNo=" + this.JOEBPPSNo + ", ServiceType=" + this.ServiceType + ", BillingNo=" + this.BillingNo + ", SepDesc_en=" + this.SepDesc_en + ", SepDesc_ar=" + this.SepDesc_ar + ", BillNo=" + this.BillNo + ", DateFlag=" + this.DateFlag + ", StartDt=" + this.StartDt + ", EndDt=" + this.EndDt + ", CustInfoFlag=" + this.CustInfoFlag + ", IncPayments=" + this.IncPayments + ", InqRefNo=" + this.InqRefNo + ", Bills=" + this.Bills + ", bulkBills=" + this.bulkBills + ")";
    }

    @Override
    public int hashCode() {
        // Builds a base-31 polynomial over the fields in declaration order, with null counting as
        // 0. If only BillerCode is set, with hash h, the result is h times 31 to the 14th power,
        // wrapping on int overflow.
        String str = this.BillerCode;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.JOEBPPSNo;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.ServiceType;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.BillingNo;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.SepDesc_en;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.SepDesc_ar;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.BillNo;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        Boolean bool = this.DateFlag;
        int hashCode8 = (hashCode7 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str8 = this.StartDt;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.EndDt;
        int hashCode10 = (hashCode9 + (str9 != null ? str9.hashCode() : 0)) * 31;
        Boolean bool2 = this.CustInfoFlag;
        int hashCode11 = (hashCode10 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.IncPayments;
        int hashCode12 = (hashCode11 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        String str10 = this.InqRefNo;
        int hashCode13 = (hashCode12 + (str10 != null ? str10.hashCode() : 0)) * 31;
        ArrayList<Bill> arrayList = this.Bills;
        int hashCode14 = (hashCode13 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        ArrayList<Bill> arrayList2 = this.bulkBills;
        if (arrayList2 != null) {
            i = arrayList2.hashCode();
        }
        return hashCode14 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillParent)) {
            return false;
        }
        BillParent billParent = (BillParent) obj;
        // areEqual treats two nulls as equal and otherwise calls equals. The lists are compared
        // element by element through Bill.equals, in order.
        return Intrinsics.areEqual(this.BillerCode, billParent.BillerCode) && Intrinsics.areEqual(this.JOEBPPSNo, billParent.JOEBPPSNo) && Intrinsics.areEqual(this.ServiceType, billParent.ServiceType) && Intrinsics.areEqual(this.BillingNo, billParent.BillingNo) && Intrinsics.areEqual(this.SepDesc_en, billParent.SepDesc_en) && Intrinsics.areEqual(this.SepDesc_ar, billParent.SepDesc_ar) && Intrinsics.areEqual(this.BillNo, billParent.BillNo) && Intrinsics.areEqual(this.DateFlag, billParent.DateFlag) && Intrinsics.areEqual(this.StartDt, billParent.StartDt) && Intrinsics.areEqual(this.EndDt, billParent.EndDt) && Intrinsics.areEqual(this.CustInfoFlag, billParent.CustInfoFlag) && Intrinsics.areEqual(this.IncPayments, billParent.IncPayments) && Intrinsics.areEqual(this.InqRefNo, billParent.InqRefNo) && Intrinsics.areEqual(this.Bills, billParent.Bills) && Intrinsics.areEqual(this.bulkBills, billParent.bulkBills);
    }

    /**
     * Rebuilds a BillParent by reading the exact sequence that writeToParcel emits.
     */
    public static final class BillParentCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<Bill> arrayList;
            ArrayList<Bill> arrayList2;
            Parcel parcel2 = parcel;
            Intrinsics.checkParameterIsNotNull(parcel2, "in");
            String readString = parcel2.readString();
            String readString2 = parcel2.readString();
            String readString3 = parcel2.readString();
            String readString4 = parcel2.readString();
            String readString5 = parcel2.readString();
            String readString6 = parcel2.readString();
            String readString7 = parcel2.readString();
            // Left null when the IncPayments marker read below is 0.
            Boolean bool = null;
            // The value int is read only after a nonzero marker, and any nonzero value means true.
            // This mirrors the two-int form written for a present Boolean.
            Boolean valueOf = parcel2.readInt() != 0 ? Boolean.valueOf(parcel2.readInt() != 0) : null;
            String readString8 = parcel2.readString();
            String readString9 = parcel2.readString();
            Boolean valueOf2 = parcel2.readInt() != 0 ? Boolean.valueOf(parcel2.readInt() != 0) : null;
            if (parcel2.readInt() != 0) {
                bool = Boolean.valueOf(parcel2.readInt() != 0);
            }
            String readString10 = parcel2.readString();
            // After a nonzero marker, readInt holds the element count and the loop counts it down,
            // decoding one Bill per pass through Bill.CREATOR. A count of 0 yields an empty list
            // rather than null.
            if (parcel2.readInt() != 0) {
                int readInt = parcel2.readInt();
                ArrayList<Bill> arrayList3 = new ArrayList<>(readInt);
                while (true) {
                    arrayList = arrayList3;
                    if (readInt == 0) {
                        break;
                    }
                    arrayList.add((Bill) Bill.CREATOR.createFromParcel(parcel2));
                    readInt--;
                    arrayList3 = arrayList;
                }
            } else {
                arrayList = null;
            }
            // bulkBills is read last because writeToParcel writes it last.
            if (parcel2.readInt() != 0) {
                int readInt2 = parcel2.readInt();
                ArrayList<Bill> arrayList4 = new ArrayList<>(readInt2);
                while (true) {
                    arrayList2 = arrayList4;
                    if (readInt2 == 0) {
                        break;
                    }
                    arrayList2.add((Bill) Bill.CREATOR.createFromParcel(parcel2));
                    readInt2--;
                    arrayList4 = arrayList2;
                }
            } else {
                arrayList2 = null;
            }
            // Argument order must match the constructor: valueOf becomes DateFlag, valueOf2
            // becomes CustInfoFlag and bool becomes IncPayments.
            return new BillParent(readString, readString2, readString3, readString4, readString5, readString6, readString7, valueOf, readString8, readString9, valueOf2, bool, readString10, arrayList, arrayList2);
        }

        @Override
        public final Object[] newArray(int i) {
            // Lets the framework allocate typed arrays when it unparcels a BillParent array.
            return new BillParent[i];
        }
    }

    /**
     * The Parcelable mechanism looks for this public static field named CREATOR when it rebuilds a
     * BillParent.
     */
    public static final Parcelable.Creator CREATOR = new BillParentCreator();
}
