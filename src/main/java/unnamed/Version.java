/*
 * Immutable three-part version number packed into one int, one byte per part, so comparison,
 * equality and hashing all use only that packed code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable<Version> {
   public static final Version CURRENT = new Version(1, 3, 72);
   public final int major;
   public final int minor;
   public final int patch;
   public final int code;

   public Version(int major, int minor, int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      this.code = this.encode(this.major, this.minor, this.patch);
   }

   /**
    * Each part must lie in 0..255, or an IllegalArgumentException names all three; 1.3.72 packs to
    * 1<<16 | 3<<8 | 72 = 66376.
    */
   public final int encode(int major, int minor, int patch) {
      boolean inRange;
      if (major >= 0 && 255 >= major ? (minor >= 0 && 255 >= minor ? patch >= 0 && 255 >= patch : false) : false) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (!inRange) {
         String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
         throw new IllegalArgumentException(message.toString());
      } else {
         return major << 16 | minor << 8 | patch;
      }
   }

   @Override
   public int compareTo(Version other) {
      Intrinsics.checkParameterIsNotNull(other, "other");
      // Codes are at most 16777215, so the subtraction cannot overflow and its sign gives the
      // order.
      return this.code - other.code;
   }

   public String toString() {
      return "" + this.major + '.' + this.minor + '.' + this.patch;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         // A null or non-Version argument becomes null here and compares unequal.
         if (!(other instanceof Version)) {
            other = null;
         }

         Version version = (Version)other;
         if (version != null) {
            result = this.code == version.code;
            return result;
         } else {
            result = false;
            return result;
         }
      }
   }

   public int hashCode() {
      return this.code;
   }
}
