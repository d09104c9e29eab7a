package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * The app's JSON reader/writer (Gson): replies' bodies into models, models into JSON text.
 */
public final class JsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(JsonElement json, Class<T> modelClass) {
        return gson.fromJson(json, modelClass);
    }

    public <T> T fromJson(String json, Class<T> modelClass) {
        return gson.fromJson(json, modelClass);
    }
}
