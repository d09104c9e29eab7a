/*
 * Holds a single signature string for a response and makes it Parcelable: it is written as one
 * string and read back through FooterCreator. Signature is public and not final, so equals and
 * hashCode follow whatever value it currently holds.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Footer implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FooterCreator();
    public String Signature;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        String value = this.Signature;
        // A null Signature hashes to 0. The constructor rejects null, but the public field can
        // still be reassigned later.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Footer) {
                Footer footer = (Footer) other;
                if (Intrinsics.areEqual(this.Signature, footer.Signature)) {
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
        return "Footer(Signature=" + this.Signature + ")";
    }

    public Footer(String signature) {
        // Rejects a null signature with an exception naming Signature.
        Intrinsics.checkParameterIsNotNull(signature, "Signature");
        this.Signature = signature;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(Signature);
    }

    public static final class FooterCreator implements Creator {

        @Override
        public final Footer createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads the one string that writeToParcel wrote and passes it through the
            // constructor's null check.
            return new Footer(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Footer[size];
        }
    }
}
