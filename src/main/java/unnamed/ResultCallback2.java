/*
 * Callback for an asynchronous result: subscription, success value, error or cancellation.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultCallback2<T> {
    void onCancel();

    void onError(Throwable throwable);

    void onResult(T t);

    void onSubscribe(Disposable disposable);
}
