/*
 * Platform hook that records exception as suppressed on cause through Throwable.addSuppressed;
 * both arguments must be non-null.
 */
package unnamed;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressingStrategy extends PlatformImplementations {
   @Override
   public void addSuppressed(Throwable cause, Throwable exception) {
      Intrinsics.checkParameterIsNotNull(cause, "cause");
      Intrinsics.checkParameterIsNotNull(exception, "exception");
      cause.addSuppressed(exception);
   }
}
