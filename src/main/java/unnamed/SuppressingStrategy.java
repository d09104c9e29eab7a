package unnamed;

public class SuppressingStrategy extends SuppressingStrategyBase {
   @Override
   public void addSuppressed(Throwable cause, Throwable exception) {
      Intrinsics.checkParameterIsNotNull(cause, "cause");
      Intrinsics.checkParameterIsNotNull(exception, "exception");
      cause.addSuppressed(exception);
   }
}
