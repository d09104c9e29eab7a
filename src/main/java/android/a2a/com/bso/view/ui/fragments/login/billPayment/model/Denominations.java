/*
 * Immutable Parcelable describing one denomination option through a code, English and Arabic long
 * descriptions, and English and Arabic short descriptions. All five strings are required by the
 * constructor. equals, hashCode and toString cover every field. writeToParcel and ParcelCreator
 * exchange the five strings in the same fixed order, so the two must change together.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Denominations implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public final String ADesc;
    public final String ArShortDesc;
    public final String Code;
    public final String EDesc;
    public final String EnShortDesc;

    /**
     * Parameter order is the parcel order. createFromParcel passes its five reads straight into
     * these positions.
     */
    public Denominations(String Code, String EDesc, String ADesc, String EnShortDesc, String ArShortDesc) {
        Intrinsics.checkNotNullParameter(Code, "Code");
        Intrinsics.checkNotNullParameter(EDesc, "EDesc");
        Intrinsics.checkNotNullParameter(ADesc, "ADesc");
        Intrinsics.checkNotNullParameter(EnShortDesc, "EnShortDesc");
        Intrinsics.checkNotNullParameter(ArShortDesc, "ArShortDesc");
        this.Code = Code;
        this.EDesc = EDesc;
        this.ADesc = ADesc;
        this.EnShortDesc = EnShortDesc;
        this.ArShortDesc = ArShortDesc;
    }

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getCode() {
        return this.Code;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two instances are equal when all five strings match pairwise through Intrinsics.areEqual.
     * The first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Denominations) {
                Denominations denominations = (Denominations) obj;
                if (!Intrinsics.areEqual((Object) this.Code, (Object) denominations.Code) || !Intrinsics.areEqual((Object) this.EDesc, (Object) denominations.EDesc) || !Intrinsics.areEqual((Object) this.ADesc, (Object) denominations.ADesc) || !Intrinsics.areEqual((Object) this.EnShortDesc, (Object) denominations.EnShortDesc) || !Intrinsics.areEqual((Object) this.ArShortDesc, (Object) denominations.ArShortDesc)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the first four strings with multiplier 31 and overflow wrap-around. For example,
        // codes "1" (49) and "2" (50) alone would give 49*31+50 = 1569.
        int hashCode = ((((((this.Code.hashCode() * 31) + this.EDesc.hashCode()) * 31) + this.ADesc.hashCode()) * 31) + this.EnShortDesc.hashCode()) * 31;
        String str = this.ArShortDesc;
        // ArShortDesc is added last and contributes 0 if null.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "Denominations(Code=" + this.Code + ", EDesc=" + this.EDesc + ", ADesc=" + this.ADesc + ", EnShortDesc=" + this.EnShortDesc + ", ArShortDesc=" + this.ArShortDesc + ')';
    }

    /**
     * Fields are written with no tags or length prefix, so the order here is the only thing that
     * matches them on read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.Code);
        parcel.writeString(this.EDesc);
        parcel.writeString(this.ADesc);
        parcel.writeString(this.EnShortDesc);
        parcel.writeString(this.ArShortDesc);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the five readString calls fill Code,
            // EDesc, ADesc, EnShortDesc and ArShortDesc in the order they were written. Reordering
            // the arguments would swap fields.
            return new Denominations(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int i) {
            return new Denominations[i];
        }
    }
}
