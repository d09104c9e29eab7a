/*
 * Read-only iterator base: subclasses supply primitive ints through nextInt, next boxes each one,
 * and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class IntIterator implements Iterator<Integer>, KMappedMarker {
   @Override
   public final Integer next() {
      return Integer.valueOf(this.nextInt());
   }

   public abstract int nextInt();

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
