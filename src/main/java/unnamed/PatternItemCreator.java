/*
 * Rebuilds a PatternItem from a safe-parcel. It reads field 2 as the pattern type and field 3 as a
 * nullable length, skips unknown fields, and checks the header's end position after the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.PatternItem;

public final class PatternItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int patternType = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The length stays null when field 3 is absent, and the type stays 0 when field 2 is
        // absent.
        Float patternLength = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                patternLength = SafeParcelReader.readFloatObject(parcel, header);
                continue;
            }
            patternType = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PatternItem(patternType, patternLength);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates an empty typed array of the requested length.
        return new PatternItem[size];
    }
}
