package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

/**
 * Receives signals from inner observers. Each signal carries its sender, so one listener can tell
 * several inner sources apart.
 */
public interface InnerQueuedListener<T> {

    /**
     * Notify the listener about a new item.
     * @param sender the sender InnerQueuedObserver
     * @param value the item
     */
    void onInnerNext(InnerQueuedObserver<T> sender, T value);

    /**
     * Notify the listener about an error.
     * @param sender the sender InnerQueuedObserver
     * @param t the Throwable
     */
    void onInnerError(InnerQueuedObserver<T> sender, Throwable t);

    /**
     * Notify the listener about a completion.
     * @param sender the sender InnerQueuedObserver
     */
    void onInnerComplete(InnerQueuedObserver<T> sender);

    /**
     * Drain the queue(s).
     */
    void drain();
}
