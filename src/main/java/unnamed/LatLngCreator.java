/*
 * Rebuilds a LatLng from a SafeParcelReader-encoded Parcel by reading tagged fields up to the
 * object's end, and supplies typed LatLng arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        double longitude = 0.0d;
        int end = SafeParcelReader.validateObjectHeader(in);
        double latitude = 0.0d;
        // Fields may arrive in any order: id 2 sets latitude, id 3 sets longitude, and other ids
        // are skipped, so an absent field stays 0.0.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(in, header);
                } else {
                    longitude = SafeParcelReader.readDouble(in, header);
                }
            } else {
                latitude = SafeParcelReader.readDouble(in, header);
            }
        }
        // Fails unless reading stopped exactly at the end recorded by validateObjectHeader.
        SafeParcelReader.ensureAtEnd(in, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLng[i];
    }
}
