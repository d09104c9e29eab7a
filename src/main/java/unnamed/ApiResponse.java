package unnamed;

import android.a2a.com.bso.model.responses.Header;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The content of the server's reply envelope "A2AResponse": the Header with the result code and
 * messages, and the operation's Body.
 */
public final class ApiResponse {
    @SerializedName("Header")
    private Header header;
    @SerializedName("Body")
    private JsonObject body;

    public Header getHeader() {
        return header;
    }

    public JsonObject getBody() {
        return body;
    }

    /**
     * The Body, as fed to Gson to parse the operation's model.
     */
    public JsonObject getData() {
        return body;
    }
}
