/*
 * Rebuilds a zzar from a Parcel. The loop runs until the parcel position reaches the end M gave,
 * and each pass takes a header from C and its id from getFieldId: fields 2 and 4 become the two
 * strings, field 3 becomes a zzam made through zzam.CREATOR, and field 5 becomes the long. Any
 * other id goes to L, and t is called before the constructor runs. Fields absent from the parcel
 * stay null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzar;

public final class EventRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        String firstText = null;
        zzam params = null;
        String secondText = null;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.C(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                firstText = SafeParcelReader.o(parcel, header);
            } else if (fieldId == 3) {
                params = SafeParcelReader.n(parcel, header, zzam.CREATOR);
            } else if (fieldId == 4) {
                secondText = SafeParcelReader.o(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.L(parcel, header);
            } else {
                longValue = SafeParcelReader.H(parcel, header);
            }
        }
        SafeParcelReader.t(parcel, end);
        return new zzar(firstText, params, secondText, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array with i empty zzar slots, as Parcelable.Creator requires.
        return new zzar[i];
    }
}
