/*
 * Returns an iterator over a non-null array by delegating to Kotlin's runtime array iterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayIteratorKt {
   public static final <T> Iterator<T> iteratorOf(T[] array) {
      Intrinsics.checkParameterIsNotNull(array, "array");
      return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
   }
}
