/*
 * Writes an object, cast to MediaMetadata, into a Parcel with the given flags; any other type
 * fails the cast.
 */
package unnamed;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MediaMetadataWriter {
   public static void writeMediaMetadata(Object obj, Parcel parcel, int flags) {
      ((MediaMetadata)obj).writeToParcel(parcel, flags);
   }
}
