/*
 * Rebuilds PolygonOptions from a Parcel in the SafeParcelable field-id format. createFromParcel
 * loops while the parcel position is below end, reading one field header per pass and storing each
 * known field id in a local. Ids 2 and 3 carry points and holes, and ids 4 to 12 carry stroke,
 * fill, z-index, flags, joint type and pattern. Once the loop ends, all fields go to the
 * PolygonOptions constructor. newArray supplies the typed array Parcelable requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;

public final class PolygonOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.M(parcel);
      ArrayList holes = new ArrayList();
      ArrayList points = null;
      ArrayList pattern = null;
      float strokeWidth = 0.0F;
      int strokeColor = 0;
      int fillColor = 0;
      float zIndex = 0.0F;
      boolean visible = false;
      boolean geodesic = false;
      boolean clickable = false;
      int jointType = 0;

      // Fields may arrive in any order. Absent ones keep their starting values: 0, false, null
      // points and pattern, and an empty holes list.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.C(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            points = SafeParcelReader.s(parcel, header, LatLng.CREATOR);
            break;
         case 3:
            // Holes are read into the list created up front, so a parcel without id 3 still yields
            // an empty list rather than null.
            SafeParcelReader.readList(parcel, header, holes, PolygonOptionsCreator.class.getClassLoader());
            break;
         case 4:
            strokeWidth = SafeParcelReader.A(parcel, header);
            break;
         case 5:
            strokeColor = SafeParcelReader.E(parcel, header);
            break;
         case 6:
            fillColor = SafeParcelReader.E(parcel, header);
            break;
         case 7:
            zIndex = SafeParcelReader.A(parcel, header);
            break;
         case 8:
            visible = SafeParcelReader.v(parcel, header);
            break;
         case 9:
            geodesic = SafeParcelReader.v(parcel, header);
            break;
         case 10:
            clickable = SafeParcelReader.v(parcel, header);
            break;
         case 11:
            jointType = SafeParcelReader.E(parcel, header);
            break;
         case 12:
            pattern = SafeParcelReader.s(parcel, header, PatternItem.CREATOR);
            break;
         // Ids not listed here, such as 1, are passed on this branch rather than stored in any
         // field.
         default:
            SafeParcelReader.L(parcel, header);
         }
      }

      SafeParcelReader.t(parcel, end);
      // Argument order must match the constructor: points, holes, stroke width, stroke color, fill
      // color, z-index, visible, geodesic, clickable, joint type, pattern.
      return new PolygonOptions(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, jointType, pattern);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PolygonOptions[size];
   }
}
