package unnamed;

/**
 * A source whose output type is the same as its upstream input type.
 */
public final class ChainedSource<T> extends NonNullSource<T, T> {

    public ChainedSource(UpstreamSource<T> source,
                         int bufferSize,
                         boolean delayError,
                         boolean disposeFuture,
                         StreamAction onFinally) {

        super(source);

    }
}
