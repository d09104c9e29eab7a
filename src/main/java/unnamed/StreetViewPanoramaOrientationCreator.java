/*
 * Rebuilds a StreetViewPanoramaOrientation from a safe-parcel: it reads the object header to find
 * the end position, then reads field headers until that position, taking field 2 as tilt and field
 * 3 as bearing and skipping any other ID. Missing fields stay 0; ensureAtEnd then verifies the
 * read position reached the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewPanoramaOrientationCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		float tilt = 0.0F;
		float bearing = 0.0F;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
			case 2:
				tilt = SafeParcelReader.readFloat(parcel, header);
				continue;
			case 3:
				bearing = SafeParcelReader.readFloat(parcel, header);
				continue;
			}
			SafeParcelReader.skipUnknownField(parcel, header);
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new StreetViewPanoramaOrientation(tilt, bearing);
	}

	@Override
	public final Object[] newArray(int size) {
		return new StreetViewPanoramaOrientation[size];
	}

}
