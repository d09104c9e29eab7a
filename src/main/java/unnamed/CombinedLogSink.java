/*
 * Merges the PropertySource and LogFormatter contracts into one type without adding members.
 */
package unnamed;

public interface CombinedLogSink extends PropertySource, LogFormatter {
}
