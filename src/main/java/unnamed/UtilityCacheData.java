package unnamed;

import android.location.Location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the app keeps for the running session: the logged-in user (userInfo), the session ID of
 * the Login reply that RequestClient puts in every request, requests kept for a later step (the
 * Login request for the OTP step, the last transfer request), the customer keys a Forgot-password
 * reply gives, and the last known location. Setting instance to null drops all of it except
 * userInfo.
 */
public final class UtilityCacheData {
    public static UtilityCacheData instance;
    public static UserInfo userInfo;

    public JsonObject jsonReq;
    public JsonObject jsonExReq;
    public Location lastLocation;
    public String lastAddress;
    public double latitude;
    public double longitude;
    private String sessionID;
    private JsonElement custId;
    private JsonElement cid;
    private JsonElement rid;
    private JsonElement custMnemonic;

    public static UtilityCacheData getInstance() {
        if (instance == null) {
            instance = new UtilityCacheData();
        }
        return instance;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Keeps the built Login request, read back by the OTP step.
     */
    public void saveRequest(RequestParams2 request) {
        jsonReq = request.getAsJsonObject();
    }

    /**
     * Keeps the last transfer request body, resent with the OTP.
     */
    public void setLastRequest(RequestParams2 request) {
        jsonExReq = request.getAsJsonObject();
    }

    public JsonElement getCustId() {
        return custId;
    }

    public void setCustId(JsonElement custId) {
        this.custId = custId;
    }

    public JsonElement getCid() {
        return cid;
    }

    public void setCid(JsonElement cid) {
        this.cid = cid;
    }

    public JsonElement getRid() {
        return rid;
    }

    public void setRid(JsonElement rid) {
        this.rid = rid;
    }

    public void setCustMnemonic(JsonElement custMnemonic) {
        this.custMnemonic = custMnemonic;
    }
}
