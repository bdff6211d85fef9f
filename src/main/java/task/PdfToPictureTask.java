/*
 * Sends url to the picture conversion service through ServiceSteps.post, which blocks, and reports
 * to holder from the calling thread. Only the answer's url is passed on, set as the path of a new
 * BaseBean.
 */
package task;

import app.dispatch.TypedHolder;

import com.google.gson.JsonObject;
import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.bean.event.PdfEvent;
import com.lorreria.jzmfsmgjj.bean.file.FileUpBean;
import com.lorreria.jzmfsmgjj.utils.gson.GsonUtils;

/**
 * The conversion step after an upload, run off the main thread. Kind 5: the uploaded PDF (url) becomes
 * one picture of its pages; the holder hears the picture's url as the bean's path, or the server's
 * message.
 */
public final class PdfToPictureTask implements Runnable {
    public final TypedHolder holder;
    public final String url;
    public final int kind;
    public final PdfEvent event;

    public PdfToPictureTask(TypedHolder holder, String url, int kind, PdfEvent event) {
        this.holder = holder;
        this.url = url;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        FileUpBean answer;
        JsonObject request = new JsonObject();
        request.addProperty("url", url);
        try {
            answer = GsonUtils.fromJson(ServiceSteps.post("https://service.example/pdfToPic", request), FileUpBean.class);
        } catch (Exception e) {
            // Network, status and parse failures all reach the holder as code -1 with the
            // exception's message.
            holder.onError(-1, e.getMessage());
            return;
        }
        // A parsed answer with a non-zero code passes the server's own code and message to the
        // holder.
        if (answer.getCode() != 0) {
            holder.onError(answer.getCode(), answer.getMsg());
            return;
        }
        BaseBean bean = new BaseBean();
        bean.setPath(answer.getUrl());
        holder.onSuccess(bean);
    }
}
