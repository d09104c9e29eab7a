/*
 * A value object that Android can pass between screens. Code reads and writes the public fields
 * directly or through the accessors. The Parcel constructor and writeToParcel copy those fields
 * one after another, and each boolean travels as a single byte. CREATOR is the hook Android uses
 * to rebuild an instance, and it hands the parcel to that constructor.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable transfer beneficiary. The parcel holds ID, ADesc, EDesc, AccNo, Curr, one byte for
 * Trusted, Shortcut, SeqNo and one byte for isSelected. Beneficiary(Parcel) and writeToParcel must
 * keep this order.
 */
public final class Beneficiary implements Parcelable {
    /**
     * Android finds this field by name when it unparcels a Beneficiary, so it must stay public,
     * static and named CREATOR.
     */
    public static final BeneficiaryCreator CREATOR = new BeneficiaryCreator();
    public String ID;
    public String ADesc;
    public String EDesc;
    public String AccNo;
    public String Curr;
    public boolean Trusted;
    public String Shortcut;
    public String SeqNo;
    public boolean isSelected;

    /**
     * Leaves every string null and both flags false, so callers can fill the public fields
     * themselves.
     */
    public Beneficiary() {
    }

    public Beneficiary(Parcel parcel) {
        ID = parcel.readString();
        ADesc = parcel.readString();
        EDesc = parcel.readString();
        AccNo = parcel.readString();
        Curr = parcel.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        Trusted = parcel.readByte() != (byte) 0;
        Shortcut = parcel.readString();
        SeqNo = parcel.readString();
        isSelected = parcel.readByte() != (byte) 0;
    }

    public final String getId() {
        return ID;
    }

    public final String getADesc() {
        return ADesc;
    }

    public final String getEDesc() {
        return EDesc;
    }

    public final String getAccNo() {
        return AccNo;
    }

    public final void setAccNo(String accNo) {
        AccNo = accNo;
    }

    public final String getCurr() {
        return Curr;
    }

    public final boolean getTrusted() {
        return Trusted;
    }

    public final String getShortcut() {
        return Shortcut;
    }

    public final String getSeqNo() {
        return SeqNo;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails at once on a null parcel instead of on the first write.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(ID);
        parcel.writeString(ADesc);
        parcel.writeString(EDesc);
        parcel.writeString(AccNo);
        parcel.writeString(Curr);
        // true becomes 1 and false becomes 0, which matches the != 0 test in the Parcel
        // constructor.
        parcel.writeByte((byte) (Trusted ? 1 : 0));
        parcel.writeString(Shortcut);
        parcel.writeString(SeqNo);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final class BeneficiaryCreator implements Creator<Beneficiary> {
        @Override
        public Beneficiary createFromParcel(Parcel parcel) {
            // Fails at once on a null parcel before any field is read.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Beneficiary(parcel);
        }

        @Override
        public Beneficiary[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when it
            // unparcels an array of beneficiaries.
            return new Beneficiary[size];
        }
    }
}
