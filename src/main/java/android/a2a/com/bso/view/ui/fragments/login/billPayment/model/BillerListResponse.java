/*
 * Holds three strings, RequestType, Category and Code, and moves them through an Android Parcel as
 * three writeString calls that are read back in the same order. Unlike the other models here, its
 * fields are not final, so they can be reassigned after construction. equals and hashCode read
 * their current values.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BillerListResponse implements Parcelable {
    public String Category;
    public String Code;
    public String RequestType;


    public static final Parcelable.Creator CREATOR = new BillerListResponse.Creator();

    public BillerListResponse(String RequestType, String Category, String Code) {
        // Nulls are rejected, so a Parcel whose strings read back null makes createFromParcel
        // throw here.
        Intrinsics.checkParameterIsNotNull(RequestType, "RequestType");
        Intrinsics.checkParameterIsNotNull(Category, "Category");
        Intrinsics.checkParameterIsNotNull(Code, "Code");
        this.RequestType = RequestType;
        this.Category = Category;
        this.Code = Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BillerListResponse) {
                BillerListResponse response = (BillerListResponse) o;
                if (Intrinsics.areEqual(this.RequestType, response.RequestType) && Intrinsics.areEqual(this.Category, response.Category) && Intrinsics.areEqual(this.Code, response.Code)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For RequestType "a", Category "b" and Code "c" (hashes 97, 98 and 99), the result is
        // 97*31 = 3007, then (3007+98)*31 = 96255, then 96255+99 = 96354.
        String value = this.RequestType;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.Category;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Code;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BillerListResponse(RequestType=" + this.RequestType + ", Category=" + this.Category + ", Code=" + this.Code + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.RequestType);
        parcel.writeString(this.Category);
        parcel.writeString(this.Code);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments are evaluated left to right, so the reads land in RequestType, Category
            // and Code, matching writeToParcel.
            return new BillerListResponse(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new BillerListResponse[size];
        }
    }
}
