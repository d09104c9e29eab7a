/*
 * Generic one-argument function type with an extra exception type parameter.
 */
package unnamed;

public interface ThrowingFunction<TInput, TResult, TException extends java.lang.Throwable> {
    TResult invoke(TInput p);
}
