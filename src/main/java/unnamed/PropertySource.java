package unnamed;

/**
 * A source of properties for logging (see CombinedLogSink); callers name it only as a type.
 */
public interface PropertySource {
}
