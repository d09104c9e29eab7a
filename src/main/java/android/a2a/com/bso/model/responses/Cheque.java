/*
 * Immutable value holder for one cheque record: two int amounts and ten string fields, all fixed
 * at construction. It can be passed through an Android Parcel. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must always change together. equals, hashCode and toString cover all
 * twelve fields, and any string field may be null throughout.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Cheque implements Parcelable {
    /**
     * Static CREATOR field that the Android Parcelable machinery looks up by name to rebuild a
     * Cheque from a Parcel.
     */
    public static final ChequeCreator CREATOR = new ChequeCreator();
    public final int Amt;
    public final int Amut;
    public final String ChequeNo;
    public final String Currency;
    public final String DatePost;
    public final String DateValue;
    public final String DrawerBank;
    public final String DrawerName;
    public final String EntryDate;
    public final String PaymentDate;
    public final String RejectionDate;
    public final String Status;

    // A null parcel fails on the first read.
    public Cheque(Parcel parcel) {
        // Reads two ints and then ten strings, mirroring writeToParcel exactly. A mismatch in
        // count or order shifts every later field: for example, one extra readInt would hand
        // ChequeNo the bytes written for a later value.
        this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString());
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Only some fields have getters; the rest are public final and are read directly.
     */
    public final int getAmut() {
        return this.Amut;
    }

    public final String getChequeNo() {
        return this.ChequeNo;
    }

    public final String getCurrency() {
        return this.Currency;
    }

    public final String getDrawerBank() {
        return this.DrawerBank;
    }

    public final String getDrawerName() {
        return this.DrawerName;
    }

    public final String getEntryDate() {
        return this.EntryDate;
    }

    public final String getPaymentDate() {
        return this.PaymentDate;
    }

    public final String getRejectionDate() {
        return this.RejectionDate;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the usual 31 multiplier, in the same order equals compares
        // them. For Amt=1 and Amut=2 this starts at (1*31+2)*31 = 1023 before ChequeNo is added.
        // Int overflow simply wraps around.
        int hash = (this.Amt * 31 + this.Amut) * 31;
        String value = this.ChequeNo;
        // A null string adds 0 instead of throwing, and the sum is then multiplied by 31 before
        // the next field.
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Currency;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.DatePost;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.DateValue;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.DrawerBank;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.DrawerName;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.EntryDate;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.PaymentDate;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.RejectionDate;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Status;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Cheque) {
                Cheque cheque = (Cheque) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so null fields compare without throwing.
                if (this.Amt == cheque.Amt &&
                        this.Amut == cheque.Amut &&
                        Intrinsics.areEqual(this.ChequeNo, cheque.ChequeNo) &&
                        Intrinsics.areEqual(this.Currency, cheque.Currency) &&
                        Intrinsics.areEqual(this.DatePost, cheque.DatePost) &&
                        Intrinsics.areEqual(this.DateValue, cheque.DateValue) &&
                        Intrinsics.areEqual(this.DrawerBank, cheque.DrawerBank) &&
                        Intrinsics.areEqual(this.DrawerName, cheque.DrawerName) &&
                        Intrinsics.areEqual(this.EntryDate, cheque.EntryDate) &&
                        Intrinsics.areEqual(this.PaymentDate, cheque.PaymentDate) &&
                        Intrinsics.areEqual(this.RejectionDate, cheque.RejectionDate) &&
                        Intrinsics.areEqual(this.Status, cheque.Status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        // Lists all twelve fields by name; null strings print as null.
        return "Cheque(Amt=" +
                this.Amt +
                ", Amut=" +
                this.Amut +
                ", ChequeNo=" +
                this.ChequeNo +
                ", Currency=" +
                this.Currency +
                ", DatePost=" +
                this.DatePost +
                ", DateValue=" +
                this.DateValue +
                ", DrawerBank=" +
                this.DrawerBank +
                ", DrawerName=" +
                this.DrawerName +
                ", EntryDate=" +
                this.EntryDate +
                ", PaymentDate=" +
                this.PaymentDate +
                ", RejectionDate=" +
                this.RejectionDate +
                ", Status=" +
                this.Status +
                ")";
    }

    /**
     * Stores the arguments as given, with no null checks, so any string field may end up null.
     */
    public Cheque(int amt
            , int amut
            , String chequeNo
            , String currency
            , String datePost
            , String dateValue
            , String drawerBank
            , String drawerName
            , String entryDate
            , String paymentDate
            , String rejectionDate
            , String status) {
        Amt = amt;
        Amut = amut;
        ChequeNo = chequeNo;
        Currency = currency;
        DatePost = datePost;
        DateValue = dateValue;
        DrawerBank = drawerBank;
        DrawerName = drawerName;
        EntryDate = entryDate;
        PaymentDate = paymentDate;
        RejectionDate = rejectionDate;
        Status = status;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int i) {
        // Rejects a null parcel with an exception before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This write order is the contract the Parcel constructor reads back: Amt, Amut, then the
        // ten strings from ChequeNo to Status.
        parcel.writeInt(Amt);
        parcel.writeInt(Amut);
        parcel.writeString(ChequeNo);
        parcel.writeString(Currency);
        parcel.writeString(DatePost);
        parcel.writeString(DateValue);
        parcel.writeString(DrawerBank);
        parcel.writeString(DrawerName);
        parcel.writeString(EntryDate);
        parcel.writeString(PaymentDate);
        parcel.writeString(RejectionDate);
        parcel.writeString(Status);
    }

    /**
     * Factory the Parcelable framework uses to rebuild single Cheque instances and arrays of them.
     */
    public static final class ChequeCreator implements Creator<Cheque> {
        public ChequeCreator() {
        }

        @Override
        public Cheque createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new Cheque(parcel);
        }

        @Override
        public Cheque[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new Cheque[size];
        }
    }
}
