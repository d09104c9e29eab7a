/*
 * Decodes a PointOfInterest from a safe-parcel Parcel by reading tagged fields up to the object's
 * end: field 2 is a LatLng, fields 3 and 4 are strings, and any other id is skipped. Fields never
 * seen stay null when passed to the constructor, and ensureAtEnd checks that reading stopped at
 * the declared end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

public final class PointOfInterestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        LatLng latLng = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 3) {
                firstText = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondText = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 3's string goes in second and field 4's third, matching the constructor's argument
        // order.
        return new PointOfInterest(latLng, firstText, secondText);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PointOfInterest[i];
    }
}
