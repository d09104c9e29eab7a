/*
 * Rebuilds a StreetViewPanoramaOptions from a Parcel written in the SafeParcel layout. It reads
 * the object header to learn where the object ends. It then loops over tagged fields, stores each
 * one in a local chosen by field id, and finally passes all the locals to the constructor. A field
 * absent from the parcel keeps its null or 0 default. newArray supplies the typed array that the
 * Parcelable machinery requests.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Returns the parcel position where this object's data ends. The loop below must not read
      // past it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      StreetViewPanoramaCamera camera = null;
      String stringField = null;
      LatLng latLng = null;
      Integer integerField = null;
      StreetViewSource source = null;
      byte byteField6 = 0;
      byte byteField7 = 0;
      byte byteField8 = 0;
      byte byteField9 = 0;
      byte byteField10 = 0;

      // Fields can appear in any order, and each header tells which field follows and how long it
      // is.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 2:
               camera = SafeParcelReader.createParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
               break;
            case 3:
               stringField = SafeParcelReader.createString(parcel, header);
               break;
            case 4:
               latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               break;
            case 5:
               integerField = SafeParcelReader.readIntegerObject(parcel, header);
               break;
            case 6:
               byteField6 = SafeParcelReader.readByte(parcel, header);
               break;
            case 7:
               byteField7 = SafeParcelReader.readByte(parcel, header);
               break;
            case 8:
               byteField8 = SafeParcelReader.readByte(parcel, header);
               break;
            case 9:
               byteField9 = SafeParcelReader.readByte(parcel, header);
               break;
            case 10:
               byteField10 = SafeParcelReader.readByte(parcel, header);
               break;
            case 11:
               source = SafeParcelReader.createParcelable(parcel, header, StreetViewSource.CREATOR);
               break;
            default:
               // Ids not listed, including 1, are skipped by their length, so extra fields do not
               // break parsing.
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading stopped exactly at end and fails otherwise.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The argument order must match the constructor's parameter order, or values land in the
      // wrong fields.
      return new StreetViewPanoramaOptions(camera, stringField, latLng, integerField, byteField6, byteField7, byteField8, byteField9, byteField10, source);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of the requested size, with every element null.
      return new StreetViewPanoramaOptions[size];
   }
}
