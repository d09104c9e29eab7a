package unnamed;

public class LazyKt {
   /**
    * Rejects a null initializer and returns a SafeLazy around it.
    */
   public static final <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
      Intrinsics.checkParameterIsNotNull(initializer, "initializer");
      return new SafeLazy<>(initializer, (Object)null, 2, (DefaultConstructorMarker)null);
   }
}
