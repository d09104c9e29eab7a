/*
 * Value holder for two description-value pairs, prefixed A and E, with equals, hashCode and
 * toString covering all four strings. Only the two descriptions have getters; the values are read
 * through the public fields. The fields stay mutable, so changing one after the object is stored
 * as a hash key changes its hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StopReasonDescriptions {
   public String ADesc;
   public String AValue;
   public String EDesc;
   public String EValue;

   /**
    * Returns ADesc, while getSecondDescription returns EDesc.
    */
   public final String getFirstDescription() {
      return this.ADesc;
   }

   public final String getSecondDescription() {
      return this.EDesc;
   }

   @Override
   public boolean equals(Object other) {
      // Equal when it is the same reference, or when all four fields match pairwise, with null
      // matching only null.
      if(this != other) {
         boolean same;
         if(other instanceof StopReasonDescriptions) {
            StopReasonDescriptions reason = (StopReasonDescriptions)other;
            if(Intrinsics.areEqual(this.ADesc, reason.ADesc) && Intrinsics.areEqual(this.AValue, reason.AValue) && Intrinsics.areEqual(this.EDesc, reason.EDesc) && Intrinsics.areEqual(this.EValue, reason.EValue)) {
               same = true;
            } else {
               same = false;
            }
         } else {
            same = false;
         }

         if(!same) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // A null field adds 0, and the parts combine as ((ADesc * 31 + AValue) * 31 + EDesc) * 31 +
      // EValue. So all four null gives 0, and only EValue set gives just its hash.
      int eValueHash = 0;
      String value = this.ADesc;
      int aDescHash;
      if(value != null) {
         aDescHash = value.hashCode();
      } else {
         aDescHash = 0;
      }

      value = this.AValue;
      int aValueHash;
      if(value != null) {
         aValueHash = value.hashCode();
      } else {
         aValueHash = 0;
      }

      value = this.EDesc;
      int eDescHash;
      if(value != null) {
         eDescHash = value.hashCode();
      } else {
         eDescHash = 0;
      }

      value = this.EValue;
      if(value != null) {
         eValueHash = value.hashCode();
      }

      return ((aDescHash * 31 + aValueHash) * 31 + eDescHash) * 31 + eValueHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label lists all four fields in declaration order, each as name=value.
      builder.append("DebitCardStopReason(ADesc=");
      builder.append(this.ADesc);
      builder.append(", AValue=");
      builder.append(this.AValue);
      builder.append(", EDesc=");
      builder.append(this.EDesc);
      builder.append(", EValue=");
      builder.append(this.EValue);
      builder.append(")");
      return builder.toString();
   }
}
