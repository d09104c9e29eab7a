/*
 * Base Observable that wraps an upstream source and rejects a null one at construction with a
 * NullPointerException saying "source is null". Unless a subclass overrides it, subscribing passes
 * the observer to that upstream through an unchecked cast.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class NonNullSource<T, U> extends Observable<U> {
    public final ObservableSource<T> upstream;

    public NonNullSource(ObservableSource<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        this.upstream = source;
    }

    /**
     * Hands each observer to the upstream source as it is.
     */
    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        upstream.subscribe((Observer) observer);
    }
}
