/*
 * Holds one saved transaction template as an immutable value with fifteen public final fields, and
 * lets it move between Android components as a Parcelable. The constructor fills every field.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with
 * matching types, because a Parcel stores only values and no field names. equals, hashCode and
 * toString each cover all fields, so two templates are equal only when every field matches.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransTemplate implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; the null
     * argument only selects the delegating ParcelCreator constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);
    public final double Amount;
    public final String Curr;
    public final int CustID;
    public final String Details;
    public final String FromAcc;
    public final int ID;
    public final String Name;
    public final String Purpose;
    public final String Recurring;
    public final String RecurringType;
    public final String RegionCode;
    public final String ToAcc;
    public final String TransDate;
    public final int Type;
    /**
     * Stored in a Parcel as an int, 1 for true and 0 for false, since no boolean is written
     * directly.
     */
    public final boolean Trusted;

    @Override
    public int describeContents() {
        // Zero means the parcelled form carries no file descriptors, since every field is a number
        // or a string.
        return 0;
    }

    /**
     * The parameter order here is also the order the Parcel constructor reads values in, so
     * reordering parameters changes what is read from a Parcel. Nothing is validated, and any
     * string may be null.
     */
    public TransTemplate(double amount, String curr, int custId, String details, String fromAcc, int id, String name, String purpose, String recurring, String recurringType, String regionCode, String toAcc, String transDate, int type, boolean trusted) {
        this.Amount = amount;
        this.Curr = curr;
        this.CustID = custId;
        this.Details = details;
        this.FromAcc = fromAcc;
        this.ID = id;
        this.Name = name;
        this.Purpose = purpose;
        this.Recurring = recurring;
        this.RecurringType = recurringType;
        this.RegionCode = regionCode;
        this.ToAcc = toAcc;
        this.TransDate = transDate;
        this.Type = type;
        this.Trusted = trusted;
    }

    /**
     * Getters exist for eleven fields; CustID, Details, Purpose and RegionCode can be read only
     * through their public fields.
     */
    public final String getCurr() {
        return this.Curr;
    }

    public final int getID() {
        return this.ID;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getRecurring() {
        return this.Recurring;
    }

    public final String getRecurringType() {
        return this.RecurringType;
    }

    public final String getTransDate() {
        return this.TransDate;
    }

    public final double getAmount() {
        return this.Amount;
    }

    public final String getFromAcc() {
        return this.FromAcc;
    }

    public final String getToAcc() {
        return this.ToAcc;
    }

    public final boolean isTrusted() {
        return this.Trusted;
    }

    public final int getType() {
        return this.Type;
    }

    public static final class ParcelCreator implements Parcelable.Creator<TransTemplate> {
        @Override
        public TransTemplate createFromParcel(Parcel parcel) {
            // Throws at once on a null parcel instead of failing later inside the field reads.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new TransTemplate(parcel);
        }

        @Override
        public TransTemplate[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new TransTemplate[i];
        }

        public ParcelCreator() {
        }

        /**
         * Only delegates to the no-argument constructor and ignores the marker; CREATOR passes
         * null here.
         */
        public ParcelCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TransTemplate) {
            TransTemplate transTemplate = (TransTemplate) obj;
            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, which matches the bit-based hash below. Intrinsics.areEqual treats two null
            // strings as equal.
            return Double.compare(this.Amount, transTemplate.Amount) == 0 && Intrinsics.areEqual(this.Curr, transTemplate.Curr) && this.CustID == transTemplate.CustID && Intrinsics.areEqual(this.Details, transTemplate.Details) && Intrinsics.areEqual(this.FromAcc, transTemplate.FromAcc) && this.ID == transTemplate.ID && Intrinsics.areEqual(this.Name, transTemplate.Name) && Intrinsics.areEqual(this.Purpose, transTemplate.Purpose) && Intrinsics.areEqual(this.Recurring, transTemplate.Recurring) && Intrinsics.areEqual(this.RecurringType, transTemplate.RecurringType) && Intrinsics.areEqual(this.RegionCode, transTemplate.RegionCode) && Intrinsics.areEqual(this.ToAcc, transTemplate.ToAcc) && Intrinsics.areEqual(this.TransDate, transTemplate.TransDate) && this.Type == transTemplate.Type && this.Trusted == transTemplate.Trusted;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR-folding the high and low 32 bits of the double's bit pattern gives the same value as
        // Double.hashCode.
        long bits = Double.doubleToLongBits(this.Amount);
        int result = (int) (bits ^ (bits >>> 32));
        // Each later field is mixed in with a multiplier of 31, in the same order that equals
        // compares them. A null string adds 0, and int overflow simply wraps.
        result = (result * 31) + (this.Curr != null ? this.Curr.hashCode() : 0);
        result = (result * 31) + this.CustID;
        result = (result * 31) + (this.Details != null ? this.Details.hashCode() : 0);
        result = (result * 31) + (this.FromAcc != null ? this.FromAcc.hashCode() : 0);
        result = (result * 31) + this.ID;
        result = (result * 31) + (this.Name != null ? this.Name.hashCode() : 0);
        result = (result * 31) + (this.Purpose != null ? this.Purpose.hashCode() : 0);
        result = (result * 31) + (this.Recurring != null ? this.Recurring.hashCode() : 0);
        result = (result * 31) + (this.RecurringType != null ? this.RecurringType.hashCode() : 0);
        result = (result * 31) + (this.RegionCode != null ? this.RegionCode.hashCode() : 0);
        result = (result * 31) + (this.ToAcc != null ? this.ToAcc.hashCode() : 0);
        result = (result * 31) + (this.TransDate != null ? this.TransDate.hashCode() : 0);
        result = (result * 31) + this.Type;
        return (result * 31) + (this.Trusted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TransTemplate(Amount=" + this.Amount + ", Curr=" + this.Curr + ", CustID=" + this.CustID + ", Details=" + this.Details + ", FromAcc=" + this.FromAcc + ", ID=" + this.ID + ", Name=" + this.Name + ", Purpose=" + this.Purpose + ", Recurring=" + this.Recurring + ", RecurringType=" + this.RecurringType + ", RegionCode=" + this.RegionCode + ", ToAcc=" + this.ToAcc + ", TransDate=" + this.TransDate + ", Type=" + this.Type + ", Trusted=" + this.Trusted + ")";
    }

    public TransTemplate(Parcel parcel) {
        // Java evaluates arguments left to right, so each read takes the next value in exactly the
        // order writeToParcel wrote it. Any int other than 1 in the last slot becomes false.
        this(parcel.readDouble(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() == 1);
    }

    /**
     * The flags argument is ignored. Fields are written in constructor order, so adding or moving
     * a field must be mirrored in the Parcel constructor, or every later value is read into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeDouble(this.Amount);
        parcel.writeString(this.Curr);
        parcel.writeInt(this.CustID);
        parcel.writeString(this.Details);
        parcel.writeString(this.FromAcc);
        parcel.writeInt(this.ID);
        parcel.writeString(this.Name);
        parcel.writeString(this.Purpose);
        parcel.writeString(this.Recurring);
        parcel.writeString(this.RecurringType);
        parcel.writeString(this.RegionCode);
        parcel.writeString(this.ToAcc);
        parcel.writeString(this.TransDate);
        parcel.writeInt(this.Type);
        parcel.writeInt(this.Trusted ? 1 : 0);
    }
}
