/*
 * Wraps a non-null initializer in a SafeLazy, letting mask 2 default its second constructor
 * argument, and returns it as a Kotlin Lazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LazyKt {
   public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
      Intrinsics.checkParameterIsNotNull(initializer, "initializer");
      return new SafeLazy<>(initializer, (Object)null, 2, (DefaultConstructorMarker)null);
   }
}
