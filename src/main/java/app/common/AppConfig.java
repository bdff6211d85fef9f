package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's settings in SharedPreferences. Every name the code passes is "" (or none), so all
 * callers share one file.
 */
public final class AppConfig {
    public final SharedPreferences preferences;

    private AppConfig(String name) {
        // An empty name maps to "app_config".
        preferences = Utils.getApp().getSharedPreferences(name.isEmpty() ? "app_config" : name, Context.MODE_PRIVATE);
    }

    public static AppConfig getInstance() {
        return getInstance("");
    }

    public static AppConfig getInstance(String name) {
        return new AppConfig(name);
    }

    public static AppConfig scope(String name) {
        return getInstance(name);
    }

    public static AppConfig getPrefs(String name) {
        return getInstance(name);
    }

    public String getString(String key) {
        // A missing key reads as the empty string here and as false in getBoolean.
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
