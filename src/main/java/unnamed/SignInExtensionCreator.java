/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a Parcel by reading headers until the end
 * position returned by SafeParcelReader.M. Field id 1 fills version, 2 fills type and 3 fills the
 * Bundle; any other id goes to SafeParcelReader.L. Absent fields keep 0, 0 and null, and a
 * repeated id keeps its last value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        int version = 0;
        Bundle bundle = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.C(parcel);
            int fieldId = SafeParcelReader.u(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.L(parcel, header);
                    } else {
                        bundle = SafeParcelReader.f(parcel, header);
                    }
                } else {
                    type = SafeParcelReader.E(parcel, header);
                }
            } else {
                version = SafeParcelReader.E(parcel, header);
            }
        }
        // Runs after the loop ends, with the same end position the loop used.
        SafeParcelReader.t(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(version, type, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length filled with nulls.
        return new GoogleSignInOptionsExtensionParcelable[i];
    }
}
