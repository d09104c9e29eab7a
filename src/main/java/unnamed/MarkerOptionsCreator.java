/*
 * Rebuilds MarkerOptions from a Parcel written in the Play services SafeParcelable layout. The
 * object header gives the position where this object ends. The loop reads one field header at a
 * time until that point and stores each known field id into its local variable. All fourteen
 * values then go to the MarkerOptions constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new MarkerOptions[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      LatLng position = null;
      String title = null;
      String snippet = null;
      IBinder icon = null;
      // These are the values used when a field is absent: the info window anchor starts at 0.5
      // horizontally and alpha at 1, everything else at zero, false or null. A parcel carrying
      // only ids 2 and 14 yields that position and alpha with every other default.
      float anchorU = 0.0F;
      float anchorV = 0.0F;
      boolean draggable = false;
      boolean visible = false;
      boolean flat = false;
      float rotation = 0.0F;
      float infoWindowAnchorU = 0.5F;
      float infoWindowAnchorV = 0.0F;
      float alpha = 1.0F;
      float zIndex = 0.0F;

      // The loop stops at the end position from the header, not at the end of the parcel, so data
      // written after this object is left unread.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            break;
         case 3:
            title = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            snippet = SafeParcelReader.createString(parcel, header);
            break;
         case 5:
            icon = SafeParcelReader.readIBinder(parcel, header);
            break;
         case 6:
            anchorU = SafeParcelReader.readFloat(parcel, header);
            break;
         case 7:
            anchorV = SafeParcelReader.readFloat(parcel, header);
            break;
         case 8:
            draggable = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 9:
            visible = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 10:
            flat = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 11:
            rotation = SafeParcelReader.readFloat(parcel, header);
            break;
         case 12:
            infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
            break;
         case 13:
            infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
            break;
         case 14:
            alpha = SafeParcelReader.readFloat(parcel, header);
            break;
         case 15:
            zIndex = SafeParcelReader.readFloat(parcel, header);
            break;
         default:
            // Unknown ids, including 1, are skipped by their encoded length, so parcels with extra
            // fields still read.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws unless reading stopped exactly at end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, draggable, visible, flat, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
   }
}
