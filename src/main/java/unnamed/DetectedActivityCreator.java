/*
 * Rebuilds a DetectedActivity from a safe-parcel. It reads field 1 as the activity type and field
 * 2 as the confidence, skips any other field, and checks that reading stopped at the end recorded
 * in the object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.DetectedActivity;

public final class DetectedActivityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its value at 0.
        int activityType = 0;
        int confidence = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2)
                    SafeParcelReader.skipUnknownField(parcel, header);
                else
                    confidence = SafeParcelReader.readInt(parcel, header);
            } else {
                activityType = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DetectedActivity(activityType, confidence);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates an empty typed array of the requested length.
        return new DetectedActivity[size];
    }
}
