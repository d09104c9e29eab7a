package unnamed;

/**
 * Receives a value of type T through its one method, onResult.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
