/*
 * Reports an ad eCPM value to the ad-user endpoint. It collects the device uuid, the app package,
 * the channel id, the given value and a timestamp in seconds into a map, then serializes the map
 * to JSON. It signs the JSON with a fresh random nonce and posts it asynchronously, with the
 * signature and the nonce as headers.
 */
package app.ads;

import app.network.LoggingCallback;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.common.GsonHolder;
import app.common.Logger;
import com.blankj.utilcode.util.Utils;

import app.network.ServerSetting;

import app.security.SignUtils;

import app.device.DeviceInfo;

public abstract class AdUserReporter {
    public static void reportEcpm(String ecpm) {
        Map<String, String> params = new HashMap<>();
        // Milliseconds are divided down to whole seconds, so 12345 ms becomes 12.
        long timestamp = System.currentTimeMillis() / 1000;
        String channelId = DeviceInfo.getChannelId();

        params.put("uuid", DeviceInfo.getUuid());
        params.put("pkgName", Utils.getApp().getApplicationContext().getPackageName());
        params.put("channelId", channelId);
        params.put("ecpm", ecpm);
        params.put("timestamp", String.valueOf(timestamp));

        String jsonBody = GsonHolder.getGson().toJson(params);
        Logger.log("jsonBody---->" + jsonBody);

        SecureRandom random = new SecureRandom();
        byte[] randomBytes = new byte[32];
        random.nextBytes(randomBytes);
        // 32 random bytes give 43 URL-safe Base64 characters without padding, and only the first
        // 32 are kept as the nonce.
        String nonStr = Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes).substring(0, 32);

        String jsonSign = SignUtils.sign(nonStr, jsonBody, params);
        Logger.log("jsonSign---->" + jsonSign);
        Logger.log("nonStr---->" + nonStr);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        OkHttpClient client = HttpClientProvider.getClient();

        Request request = new Request.Builder().url(ServerSetting.url("https://service.example/api/ads/user")).addHeader("x-sign", jsonSign).addHeader("x-nonstr", nonStr).addHeader("Content-Type", "application/json")
                .post(body)
                .build();
        try {
            // enqueue returns at once and the response goes to LoggingCallback, so the catch
            // covers only errors raised while the call is being enqueued.
            client.newCall(request).enqueue(new LoggingCallback(17));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
