/*
 * Packs many steps into one class keyed by kind, with target and arg cast differently in each
 * branch. Upload kinds run off the main thread, call post, and then post a new ServiceSteps of a
 * UI kind through the activity's runOnUiThread. Network work thus stays off the main thread, while
 * dialog and screen changes stay on it. The same instance also serves as GraphicUtils'
 * SKRequestCallBack for kind 19.
 */
package task;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import app.ads.HttpClientProvider;
import app.callback.AdConfigTask;
import app.camera.CertificatePdfRequestCallback;
import app.camera.IdPhotoProcessor;
import app.camera.PdfConvertCallback;
import app.camera.PdfRequestCallback;
import app.camera.PhotoUploadCallback;
import app.camera.UploadFileListener;
import app.common.ToastUtils;
import app.device.DeviceInfo;
import app.network.ServerSetting;

import com.google.gson.JsonObject;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.bean.OfficeToPdfRequestBean;
import com.lorreria.jzmfsmgjj.bean.SKAdvancdeBean;
import com.lorreria.jzmfsmgjj.bean.pic.PicTextBean;
import com.lorreria.jzmfsmgjj.bean.pic.PicTextInfo;
import com.lorreria.jzmfsmgjj.ui.activity.TextsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.TailorsAdfActivity;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.UrlUtils;
import com.lorreria.jzmfsmgjj.utils.graphic.GraphicUtils;
import com.lorreria.jzmfsmgjj.utils.gson.GsonUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's small steps with an argument, most of them calls to the services. After an upload, off
 * the main thread, with the uploaded file's url as arg: 11 (PhotoUploadCallback), 13 (IdPhotoProcessor)
 * and 15 (UploadFileListener) have the page made into a PDF, 17 and 19 (UploadFileListener) have its
 * text recognised. On the UI thread: 12, 14 and 18 release the loading dialog and show the message arg;
 * 16 shows the recognised text arg. 23: the ad config request answered with an error status; 24:
 * reading its answer failed; 25: start the analytics SDK with the app key in arg for the context in
 * target.
 */
public final class ServiceSteps implements Runnable, SKRequestCallBack {
    /**
     * Selects the branch in run. target must be the type that branch casts to, or run throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ServiceSteps(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                // PdfRequestCallback wraps the upload callback and hears the PDF result; kind 12
                // later reaches the activity through its parent.
                toPdf(new PdfRequestCallback((PhotoUploadCallback) target));
                break;
            case 12:
                fail(((PdfRequestCallback) target).parent.activity);
                break;
            case 13:
                toPdf(new CertificatePdfRequestCallback((IdPhotoProcessor) target));
                break;
            case 14:
                fail(((CertificatePdfRequestCallback) target).parent.activity);
                break;
            case 15:
                toPdf(new PdfConvertCallback((UploadFileListener) target));
                break;
            case 16: {
                TailorsAdfActivity activity = ((UploadFileListener) target).activity;
                // Resources are released before TextsActivity opens with the text and the
                // scan_recognition title, and the capture screen then finishes.
                activity.releaseResources();
                TextsActivity.start(activity, (String) arg, activity.getString(R.string.scan_recognition));
                activity.finish();
                break;
            }
            case 17:
                // post blocks, so Android refuses this call on the main thread with
                // NetworkOnMainThreadException.
                recognise();
                break;
            case 18:
                fail(((UploadFileListener) target).activity);
                break;
            case 19:
                // This instance is the callback, so GraphicUtils' answer comes back to onSuccess
                // or onError below.
                GraphicUtils.picture2Text((String) arg, this);
                break;
            case 23:
                ((AdConfigTask) target).onError("Error:" + ((Response) arg).code());
                break;
            case 25:
                // The channel comes from DeviceInfo for the same context, and the device type is
                // phone.
                UMConfigure.init((Context) target, (String) arg, DeviceInfo.getChannel((Context) target), UMConfigure.DEVICE_TYPE_PHONE, "");
                break;
            // Kind 24 and any unlisted kind land here, with arg taken as an Exception.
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
        // The address passes through ServerSetting.url first, and every call carries an APPCODE
        // Authorization header built from UrlUtils.
        Request call = new Request.Builder().url(ServerSetting.url(address))
                .header("Authorization", "APPCODE " + UrlUtils.ALI_OCR_APPCODE)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString()))
                .build();
        // A per-call client derived from the shared one raises the read timeout to 60 seconds.
        // try-with-resources closes the response on every path.
        try (Response response = HttpClientProvider.getClient().newBuilder().readTimeout(60, TimeUnit.SECONDS).build()
                .newCall(call).execute()) {
            // The body is read before the status check, so an error answer's text becomes the
            // exception message. An empty error body gives, for example, HTTP 500.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(body.isEmpty() ? "HTTP " + response.code() : body);
            }
            return body;
        }
    }

    private void fail(BaseActivity activity) {
        // arg holds the message, which is shown once the activity's resources are released.
        activity.releaseResources();
        ToastUtils.show((String) arg);
    }

    /** The uploaded page becomes a PDF; the callback hears the PDF's url as the bean's path. */
    private void toPdf(SKRequestCallBack callback) {
        JsonObject request = new JsonObject();
        request.addProperty("url", (String) arg);
        OfficeToPdfRequestBean bean;
        try {
            bean = GsonUtils.fromJson(post(UrlUtils.ALI_OCR_PICTOPDF_HOST + UrlUtils.ALI_OCR_PICTOPDF_PATH, request),
                    OfficeToPdfRequestBean.class);
        } catch (Exception e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        // A missing data object counts as failure even with code 0, and then no tip is available
        // to pass on.
        if (bean.getCode() != 0 || bean.getData() == null) {
            callback.onError(bean.getCode(), bean.getData() == null ? "" : bean.getData().getTip());
            return;
        }
        // The PDF url is copied into the bean's path before the callback hears it.
        bean.setPath(bean.getData().getPdfUrl());
        callback.onSuccess(bean);
    }

    /** 17: the uploaded page's text, one line per word block, shown by 16; a failure's message by 18. */
    private void recognise() {
        JsonObject request = new JsonObject();
        request.addProperty("url", (String) arg);
        StringBuilder text = new StringBuilder();
        try {
            SKAdvancdeBean bean = GsonUtils.fromJson(
                    post(UrlUtils.ALI_OCR_ADVANCED_HOST + UrlUtils.ALI_OCR_ADVANCED_PATH, request), SKAdvancdeBean.class);
            for (SKAdvancdeBean.PrismWordsInfoBean word : bean.getPrism_wordsInfo()) {
                // A newline goes between lines but never at the start, so words A and B give A, a
                // newline, then B.
                text.append(text.length() == 0 ? "" : "\n").append(word.getWord());
            }
        } catch (Exception e) {
            // Any failure, including a missing word list, goes through onError to kind 18 on the
            // UI thread.
            onError(-1, e.getMessage());
            return;
        }
        ((UploadFileListener) target).activity.runOnUiThread(new ServiceSteps(16, target, text.toString()));
    }

    /** 19: GraphicUtils' answer; its lines are shown by 16, a refusal's message by 18. */
    @Override
    public void onSuccess(BaseBean baseBean) {
        PicTextBean bean = (PicTextBean) baseBean;
        // Only code 200 counts as success; any other code is shown through kind 18 with the
        // answer's message.
        if (bean.getCode() != 200) {
            onError(bean.getCode(), bean.getMsg());
            return;
        }
        StringBuilder text = new StringBuilder();
        for (PicTextInfo line : bean.getResult().getList()) {
            text.append(text.length() == 0 ? "" : "\n").append(line.getWords());
        }
        ((UploadFileListener) target).activity.runOnUiThread(new ServiceSteps(16, target, text.toString()));
    }

    /**
     * The error always routes through an UploadFileListener target, so this callback fits only
     * kinds 17 and 19.
     */
    @Override
    public void onError(int code, String msg) {
        ((UploadFileListener) target).activity.runOnUiThread(new ServiceSteps(18, target, msg));
    }
}
