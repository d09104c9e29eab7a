/*
 * Adapts an OwnerResolver to ThrowingFunction. apply casts its input to OwnerResolver.OwnerRequest
 * and passes it, with the stored resolver, to OwnerResolver.resolve. Input of any other type
 * throws ClassCastException.
 */
package unnamed;

public final class OwnerFunction implements ThrowingFunction {
   public final OwnerResolver owner;

   public OwnerFunction(OwnerResolver owner) {
      this.owner = owner;
   }

   public static ThrowingFunction create(OwnerResolver owner) {
      return new OwnerFunction(owner);
   }

   @Override
   public Object apply(Object request) {
      return OwnerResolver.resolve(this.owner, (OwnerResolver.OwnerRequest)request);
   }
}
