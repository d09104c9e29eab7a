/*
 * Parcelable wrapper holding one Authenticate object in the field AuthenticateData. The
 * constructor parameter, getter and toString label all use the name Authenticate. equals and
 * hashCode depend only on that object. The parcel body is Authenticate's own layout, written
 * through its writeToParcel and read back through Authenticate.CREATOR.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OTPResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    /**
     * The field is public and mutable. Reassigning it after construction bypasses the
     * constructor's null check, and the new value is what equals, hashCode and writeToParcel then
     * use.
     */
    public Authenticate AuthenticateData;


    /**
     * Rejects a null Authenticate before storing it.
     */
    public OTPResponse(Authenticate Authenticate) {
        Intrinsics.checkNotNullParameter(Authenticate, "Authenticate");
        this.AuthenticateData = Authenticate;
    }

    public final Authenticate getAuthenticate() {
        return this.AuthenticateData;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OTPResponse) && Intrinsics.areEqual((Object) this.AuthenticateData, (Object) ((OTPResponse) obj).AuthenticateData);
        }
        return true;
    }

    public int hashCode() {
        Authenticate Authenticate = this.AuthenticateData;
        // Returns the wrapped object's hash, with 0 for null.
        return Authenticate != null ? Authenticate.hashCode() : 0;
    }

    public String toString() {
        return "OTPResponse(Authenticate=" + this.AuthenticateData + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes nothing of its own, so the parcel contents are exactly what Authenticate writes.
        this.AuthenticateData.writeToParcel(parcel, 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads one Authenticate record and wraps it, mirroring writeToParcel.
            return new OTPResponse((Authenticate) Authenticate.CREATOR.createFromParcel(parcel));
        }

        public final Object[] newArray(int i) {
            return new OTPResponse[i];
        }
    }
}
