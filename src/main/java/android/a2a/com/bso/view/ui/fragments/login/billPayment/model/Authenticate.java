/*
 * Pairs a required UTR string with an optional PIN string and passes them between Android
 * components as a Parcelable. PIN can be replaced through setPIN, and UTR has no setter, though
 * both fields are public. writeToParcel writes UTR then PIN, and AuthenticateCreator reads them
 * back in that order.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Authenticate implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AuthenticateCreator();
    public String PIN;
    public String UTR;

    @Override
    public int describeContents() {
        return 0;
    }

    public Authenticate(String utr, String pin) {
        // Only UTR is passed to Intrinsics.checkParameterIsNotNull. PIN may be null, and setPIN can replace it later.
        Intrinsics.checkParameterIsNotNull(utr, "UTR");
        this.UTR = utr;
        this.PIN = pin;
    }

    public final String getPIN() {
        return this.PIN;
    }

    public final String getUTR() {
        return this.UTR;
    }

    public final void setPIN(String pin) {
        this.PIN = pin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Authenticate) {
                Authenticate authenticate = (Authenticate) obj;
                if (Intrinsics.areEqual(this.UTR, authenticate.UTR) && Intrinsics.areEqual(this.PIN, authenticate.PIN)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes UTR's hash times 31 plus PIN's hash, counting a null as 0. For UTR "a" and a null
     * PIN, the result is 97 * 31 = 3007.
     */
    @Override
    public final int hashCode() {
        String utr = this.UTR;
        int i = 0;
        int result = (utr != null ? utr.hashCode() : 0) * 31;
        String pin = this.PIN;
        if (pin != null) {
            i = pin.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Authenticate(UTR=");
        sb.append(this.UTR);
        sb.append(", PIN=");
        sb.append(this.PIN);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.UTR);
        parcel.writeString(this.PIN);
    }

    public static final class AuthenticateCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            return new Authenticate(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new Authenticate[i];
        }
    }
}
