/*
 * Adapts a Kotlin Function1 to ResultCallback: each result is passed to the function, and the
 * return value is discarded after a non-null check, which throws if the function returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements ResultCallback {
   public final Function1 delegate;

   public ResultConsumer(Function1 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onResult(Object value) {
      Intrinsics.checkNotNullExpressionValue(this.delegate.invoke(value), "invoke(...)");
   }
}
