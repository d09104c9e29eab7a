package unnamed;

/**
 * Has one method, so it can be supplied as a lambda.
 */
public interface ExceptionCallback {
    /**
     * Is called when an exception occurs.
     *
     * @param exception the exception that got thrown.
     */
    void onError(Exception exception);
}
