package app.common;

import app.json.JsonConverter;
import app.json.JsonConverterBuilder;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GsonHolder {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * A converter stored under delegateGson takes precedence. Otherwise a shared default is built
     * on first use, serialising nulls and leaving HTML unescaped.
     */
    public static JsonConverter getGson() {

        JsonConverter gson = (JsonConverter) cache.get("delegateGson");
        if (gson != null) {
            return gson;
        }
        gson = (JsonConverter) cache.get("defaultGson");
        if (gson == null) {
            JsonConverterBuilder gsonBuilder = new JsonConverterBuilder();
            gsonBuilder.serializeNulls = true;
            gsonBuilder.escapeHtml = false;
            gson = gsonBuilder.create();
            cache.put("defaultGson", gson);
        }
        return gson;
    }
}
