/*
 * Observable source whose input and output are both T. The constructor passes only the upstream
 * source to NonNullSource.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;

public final class ChainedSource<T> extends NonNullSource<T, T> {

    public ChainedSource(ObservableSource<T> source,
                         int bufferSize,
                         boolean delayError,
                         boolean disposeFuture,
                         Action onFinally) {

        super(source);

    }
}
