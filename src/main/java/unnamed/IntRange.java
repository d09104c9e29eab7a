/*
 * Closed int range with step 1, built on IntProgression. A range is empty when first is greater
 * than last. All empty ranges are equal to each other and hash to -1, whatever their bounds.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
   /**
    * 1..0 is empty because 1 > 0.
    */
   public static final IntRange EMPTY = new IntRange(1, 0);
   public static final IntRange.Companion Companion = new IntRange.Companion((DefaultConstructorMarker)null);

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   public Integer getStart() {
      return this.getFirst();
   }

   public Integer getEndInclusive() {
      return this.getLast();
   }

   public boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   public boolean equals(Object other) {
      if (!(other instanceof IntRange)) {
         return false;
      } else {
         // Bounds are compared unless both ranges are empty. For example, IntRange(5, 2) equals
         // EMPTY, while 2..5 does not equal 2..6.
         if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
            int first = this.getFirst();
            IntRange range = (IntRange)other;
            if (first != range.getFirst() || this.getLast() != range.getLast()) {
               return false;
            }
         }

         return true;
      }
   }

   public int hashCode() {
      // Example: 2..5 hashes to 31*2+5 = 67.
      return this.isEmpty() ? -1 : 31 * this.getFirst() + this.getLast();
   }

   /**
    * Empty ranges still print their real bounds, so EMPTY prints "1..0".
    */
   public String toString() {
      return this.getFirst() + ".." + this.getLast();
   }

   public static final IntRange getEMPTY() {
      return EMPTY;
   }

   public static final class Companion {
      public Companion() {
      }

      public final IntRange getEmpty() {
         return IntRange.getEMPTY();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
