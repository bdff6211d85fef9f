package androidx.constraintlayout.motion.widget;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import app.ads.HttpClientProvider;
import app.callback.AdConfigTask;
import app.device.DeviceInfo;
import app.network.ServerSetting;

import com.google.gson.JsonObject;
import com.lorreria.jzmfsmgjj.utils.UrlUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's small UI-thread steps with an argument under one name (not ConstraintLayout's).
 * 23: the ad config request answered with an error status; 24: reading its answer failed;
 * 25: start the analytics SDK with the app key in arg for the context in target.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((AdConfigTask) target).onError("Error:" + ((Response) arg).code());
                break;
            case 25:
                UMConfigure.init((Context) target, (String) arg, DeviceInfo.getChannel((Context) target), 1, "");
                break;
            default:
                ((AdConfigTask) target).onError("Error:" + ((Exception) arg).getMessage());
                break;
        }
    }

    /**
     * POSTs the request as JSON to a conversion service that the code names (through the server
     * setting) and returns the answer's body; an error status throws with the body as its message.
     */
    public static String post(String address, JsonObject request) throws IOException {
        Request call = new Request.Builder().url(ServerSetting.url(address))
                .header("Authorization", "APPCODE " + UrlUtils.ALI_OCR_APPCODE)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString()))
                .build();
        try (Response response = HttpClientProvider.getClient().newBuilder().readTimeout(60, TimeUnit.SECONDS).build()
                .newCall(call).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(body.isEmpty() ? "HTTP " + response.code() : body);
            }
            return body;
        }
    }
}
