/*
 * Declares a two-argument callback that returns a result, extending ResultHolder.
 */
package unnamed;

public interface BiFunctionCallback<P1, P2, R> extends ResultHolder<R> {
   R apply(P1 first, P2 second);
}
