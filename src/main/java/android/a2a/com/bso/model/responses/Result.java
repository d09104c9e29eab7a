/*
 * Immutable status block with an int error code and two description strings, both required to be
 * non-null. It is Parcelable on its own, and Header also writes it inline and reads it through
 * ResultCreator directly. Both paths depend on the int-then-two-strings order. Result overrides
 * neither equals, hashCode nor toString.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Result implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ResultCreator();
    public final int ErrorCode;
    public final String ADesc;
    public final String EDesc;

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getErrorCode() {
        return this.ErrorCode;
    }

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    public Result(int errorCode, String aDesc, String eDesc) {
        // A null description is rejected with an exception naming the field. errorCode accepts any
        // int.
        Intrinsics.checkParameterIsNotNull(aDesc, "ADesc");
        Intrinsics.checkParameterIsNotNull(eDesc, "EDesc");
        this.ErrorCode = errorCode;
        this.ADesc = aDesc;
        this.EDesc = eDesc;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.ErrorCode);
        parcel.writeString(this.ADesc);
        parcel.writeString(this.EDesc);
    }

    public static final class ResultCreator implements Creator {

        @Override
        public final Result createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads ErrorCode, then ADesc, then EDesc, the order in which writeToParcel writes
            // them.
            return new Result(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Result[size];
        }
    }
}
