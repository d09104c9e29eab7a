/*
 * Rebuilds a zzj from a safe-parcel Parcel. After validating the object header, it reads tagged
 * fields up to the object's end: field ids 1 to 5 become a boolean, a long, a float, a long and an
 * int, passed to the constructor in that order. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzj;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults kept when a field is absent: true, 50, 0.0, Long.MAX_VALUE and
        // Integer.MAX_VALUE.
        boolean flag = true;
        long firstLong = 50;
        long secondLong = Long.MAX_VALUE;
        float floatValue = 0.0f;
        int intValue = Integer.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                floatValue = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 4) {
                secondLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 5) {
                // Unknown ids are skipped, so parcels carrying extra fields still decode.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzj(flag, firstLong, floatValue, secondLong, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
