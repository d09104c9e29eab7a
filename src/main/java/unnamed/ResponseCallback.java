package unnamed;

/**
 * Pairs a success handler with the request context it answers.
 */
public interface ResponseCallback<T> {
	void onSuccess(Object response);

	RequestContext getRequest();

	/**
	 * Receives a finished request's outcome (see ResponseRunnable): the url, the status code, the
	 * failure if any, the body and the response headers.
	 */
	void onResponse(String url, int statusCode, Throwable exception, byte[] body, java.util.Map<String, java.util.List<String>> headers);
}
