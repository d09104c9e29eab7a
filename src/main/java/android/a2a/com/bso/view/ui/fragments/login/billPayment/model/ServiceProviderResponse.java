/*
 * An immutable record of a code and two names that can travel between screens. writeToParcel
 * writes the three strings in field order. Creator.createFromParcel passes three readString calls
 * straight into the constructor.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One biller category (service provider) of the Category request, with its Arabic and English
 * names.
 */
public final class ServiceProviderResponse implements Parcelable {
    /**
     * This is a raw Parcelable.Creator, so createFromParcel returns Object and callers have to
     * cast.
     */
    public static final Parcelable.Creator CREATOR = new ServiceProviderResponse.Creator();
    public final String Code;
    public final String ADesc;
    public final String EDesc;

    public ServiceProviderResponse(String Code, String ADesc, String EDesc) {
        this.Code = Code;
        this.ADesc = ADesc;
        this.EDesc = EDesc;
    }

    public final String getCode() {
        return this.Code;
    }

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails at once on a null parcel before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.Code);
        parcel.writeString(this.ADesc);
        parcel.writeString(this.EDesc);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the three reads fill Code, ADesc and
            // EDesc in the order writeToParcel wrote them.
            return new ServiceProviderResponse(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ServiceProviderResponse[size];
        }
    }
}
