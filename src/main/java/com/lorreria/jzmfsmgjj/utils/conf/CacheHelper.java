/*
 * Static accessors that save and read back app state through the shared AppConfig store: the
 * start-page and guide flags, the user id, the token, a user profile kept as JSON, two timestamp
 * strings and an ad count. Each save and get pair uses the same key field. Timestamps are
 * formatted from the current clock when they are saved, so the getters return stored strings, not
 * the live time.
 */
package com.lorreria.jzmfsmgjj.utils.conf;

import android.text.TextUtils;

import com.lorreria.jzmfsmgjj.bean.SKUserInfo;

import app.common.AppConfig;
import app.common.DateFormatUtils;
import app.common.GsonHolder;

public class CacheHelper {

    /**
     * Key names under which values are stored; changing one of these strings leaves data saved
     * under the old key unreachable.
     */
    private static String is_start_page = "is_start_page";
    private static String is_guide = "is_guide";
    private static String USER_ID = "USER_ID";
    private static String userToken = "user_token";
    private static String USER_INFO = "USER_INFO";
    private static String currentDate = "currentDate";
    private static String currentHHmmss = "currentHHmmss";
    private static String currentAdsNum = "currentAdsNum";

    /**
     * 未保存时返回 -1
     */
    public static int getCurrentAdsNum() {
        // Reads the int straight from the preferences object with -1 as the default, so a count
        // that was never saved differs from a stored 0.
        return AppConfig.getInstance().preferences.getInt(currentAdsNum, -1);
    }

    public static String getCurrentDate() {
        return AppConfig.getInstance().getString(currentDate);
    }

    /**
     * Returns the full date-time string written by saveCurrentYmdHms, even though its key is named
     * currentHHmmss.
     */
    public static String getCurrentYmdHms() {
        return AppConfig.getInstance().getString(currentHHmmss);
    }

    public static String getToken() {
        return AppConfig.getInstance().getString(userToken);
    }

    public static boolean isStartPageBl() {
        return AppConfig.getInstance().getBoolean(is_start_page);
    }

    public static boolean isGuideBl() {
        return AppConfig.getInstance().getBoolean(is_guide);
    }

    public static String getUserId() {
        return AppConfig.getInstance().getString(USER_ID);
    }

    public static SKUserInfo getUserInfo() {
        String json = AppConfig.getInstance().getString(USER_INFO);
        // An absent or empty stored string yields null instead of being handed to Gson.
        if (TextUtils.isEmpty(json)) return null;
        return GsonHolder.getGson().fromJson(json, SKUserInfo.class);
    }

    public static void saveCurrentAdsNum(int num) {
        AppConfig.getInstance("").preferences
                .edit()
                .putInt(currentAdsNum, num)
                .apply();
    }

    public static void saveCurrentDate() {
        // Stores today's date as yyyy-MM-dd from the current clock; each call overwrites the
        // previous value.
        AppConfig.getInstance().putString(currentDate, DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    public static void saveCurrentYmdHms() {
        AppConfig.getInstance().putString(currentHHmmss, DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    public static void saveUserInfo(SKUserInfo user) {
        // The whole profile is written as one Gson JSON string, which getUserInfo parses back into
        // SKUserInfo.
        AppConfig.getInstance("")
                .putString(USER_INFO, GsonHolder.getGson().toJson(user));
    }

    public static void saveToken(String token) {
        AppConfig.getInstance().putString(userToken, token);
    }

    public static void saveUserId(String userId) {
        AppConfig.getInstance().putString(USER_ID, userId);
    }

    public static void saveStartPageBl(boolean is) {
        AppConfig.getInstance().putBoolean(is_start_page, is);
    }

    public static void saveGuideBl(boolean is) {
        AppConfig.getInstance().putBoolean(is_guide, is);
    }
}
