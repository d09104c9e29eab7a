package unnamed;

import com.google.gson.JsonObject;

/**
 * Wraps a request body into the envelope the server reads:
 * {"A2ARequest": {"Header": {"ServiceID": operation, "SessionID": session}, "Body": body}}.
 * The session is the one the Login reply gave (UtilityCacheData), empty before login.
 */
public final class RequestClient {
    public static final Companion companion = new Companion();
    private static final RequestClient instance = new RequestClient();

    public static RequestClient getInstance() {
        return instance;
    }

    /**
     * Every caller passes false for the flag; the envelope does not depend on it.
     */
    public RequestParams2 buildRequest(String operation, boolean flag, RequestParams2 body) {
        String sessionID = UtilityCacheData.getInstance().getSessionID();
        JsonObject header = new JsonObject();
        header.addProperty("ServiceID", operation);
        header.addProperty("SessionID", sessionID != null ? sessionID : "");
        RequestParams2 envelope = new RequestParams2();
        envelope.add("Header", header);
        envelope.add("Body", body);
        RequestParams2 request = new RequestParams2();
        request.add("A2ARequest", envelope);
        return request;
    }

    public static final class Companion {
        public RequestClient getInstance() {
            return RequestClient.getInstance();
        }
    }
}
