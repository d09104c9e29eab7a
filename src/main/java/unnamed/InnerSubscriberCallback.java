package unnamed;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

/**
 * Evented commands to communicate with the outer type.
 *
 * @param <T> the value type
 */
public interface InnerSubscriberCallback<T> {

    void onSubscribe(InnerQueuedSubscriber<T> inner);

    void onNext(InnerQueuedSubscriber<T> inner, T value);

    void onError(InnerQueuedSubscriber<T> inner, Throwable e);

    /**
     * Completion carries no inner subscriber, unlike the other three callbacks.
     */
    void onComplete();
}
