package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A request body built key by key. It is itself a JsonElement holding one JSON object, so it can be
 * nested in another RequestParams2 or added to a JsonArray, and Gson (and toString()) write it as
 * that object.
 */
public final class RequestParams2 extends JsonElement {
    private final JsonObject json;

    public RequestParams2() {
        this(new JsonObject());
    }

    /**
     * Wraps a body already built as a JsonObject (such as a request kept for a resend).
     */
    public RequestParams2(JsonObject json) {
        this.json = json;
    }

    public void add(String key, JsonElement value) {
        json.add(key, value);
    }

    public void add(String key, String value) {
        json.addProperty(key, value);
    }

    public void add(String key, Number value) {
        json.addProperty(key, value);
    }

    public void add(String key, Boolean value) {
        json.addProperty(key, value);
    }

    public void addProperty(String key, JsonElement value) {
        json.add(key, value);
    }

    public void addProperty(String key, String value) {
        json.addProperty(key, value);
    }

    public void addProperty(String key, Number value) {
        json.addProperty(key, value);
    }

    public void addProperty(String key, Boolean value) {
        json.addProperty(key, value);
    }

    public void addString(String key, String value) {
        json.addProperty(key, value);
    }

    public void addNumber(String key, Number value) {
        json.addProperty(key, value);
    }

    public void addObject(String key, JsonElement value) {
        json.add(key, value);
    }

    public void put(String key, JsonElement value) {
        json.add(key, value);
    }

    public void put(String key, String value) {
        json.addProperty(key, value);
    }

    public void put(String key, Number value) {
        json.addProperty(key, value);
    }

    public void put(String key, Boolean value) {
        json.addProperty(key, value);
    }

    public void putString(String key, String value) {
        json.addProperty(key, value);
    }

    public void putInt(String key, Number value) {
        json.addProperty(key, value);
    }

    public void putNumber(String key, Number value) {
        json.addProperty(key, value);
    }

    public void putValue(String key, Number value) {
        json.addProperty(key, value);
    }

    public void putBoolean(String key, Boolean value) {
        json.addProperty(key, value);
    }

    public void putObject(String key, JsonElement value) {
        json.add(key, value);
    }

    @Override
    public boolean isJsonObject() {
        return true;
    }

    @Override
    public JsonObject getAsJsonObject() {
        return json;
    }

    @Override
    public RequestParams2 deepCopy() {
        return new RequestParams2(json.deepCopy());
    }
}
