package unnamed;

/**
 * Pairs a success handler with the request context it answers.
 */
public interface ResponseCallback<T> {
	void onSuccess(Object response);

	RequestContext getRequest();
}
