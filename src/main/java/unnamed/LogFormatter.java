package unnamed;

/**
 * Formats log output (see CombinedLogSink); callers name it only as a type.
 */
public interface LogFormatter {
}
