/*
 * Passes an Observable to NonNullSource, keeping the same element type.
 */
package unnamed;

import io.reactivex.Observable;

public final class IdentityTransform<T> extends NonNullSource<T, T> {
  public IdentityTransform(Observable<T> source) {
    super(source);
  }
}
