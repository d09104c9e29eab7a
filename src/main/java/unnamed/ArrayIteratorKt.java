package unnamed;

import java.util.Iterator;

public final class ArrayIteratorKt {
   /**
    * Returns an iterator over the array's elements. A null array is rejected.
    */
   public static final <T> Iterator<T> iteratorOf(T[] array) {
      Intrinsics.checkParameterIsNotNull(array, "array");
      return new ArrayIterator<>(array);
   }
}
