/*
 * Returns one shared Gson for the app. A Gson stored under the delegate key wins on every call.
 * Otherwise a default Gson is built once and cached; it writes null fields and leaves HTML
 * characters unescaped.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GsonHolder {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static Gson getGson() {

        Gson gson = (Gson) cache.get("delegateGson");
        if (gson != null) {
            return gson;
        }
        gson = (Gson) cache.get("defaultGson");
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            gsonBuilder.disableHtmlEscaping();
            gson = gsonBuilder.create();
            cache.put("defaultGson", gson);
        }
        return gson;
    }
}
