/*
 * An Observable that hands each subscriber straight to the wrapped source, adding no operators, so
 * subscribers see exactly its events.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ResultTask<T> extends Observable<T> {
  public final ObservableSource<T> wrapped;

  public ResultTask(ObservableSource<T> wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  protected void subscribeActual(Observer<? super T> observer) {
    wrapped.subscribe(observer);
  }
}
