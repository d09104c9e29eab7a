/*
 * Minimal queue contract: offer adds, poll removes, plus emptiness check and clear.
 */
package unnamed;

public interface ItemQueue<T> {
  void clear();

  boolean offer(T t);

  boolean isEmpty();

  T poll();
}
