/*
 * Adapts an upload result to TypedHolder. At construction it turns the event's path into a
 * PdfEvent with a cache save path and wraps it with the activity in a TypedHolder of type 24; both
 * callbacks are then forwarded unchanged.
 */
package listener;

import android.app.Activity;

import app.dispatch.TypedHolder;

import com.lorreria.jzmfsmgjj.bean.event.PdfEvent;
import com.lorreria.jzmfsmgjj.bean.event.PicEvent;
import com.lorreria.jzmfsmgjj.bean.event.WordEvent;
import com.lorreria.jzmfsmgjj.utils.file.UpAppFileListener;

import java.io.File;

/**
 * The main screen's upload listener for a PicEvent (kind 1) or a WordEvent (kind 0). The uploaded file
 * goes on as a PdfEvent's does (TypedHolder type 24: the server's conversion to pictures, fetched beside
 * a file of the cache), and a refused upload is reported the same way.
 */
public final class ConversionUploadListener implements UpAppFileListener {
    public final int kind;
    public final TypedHolder holder;

    public ConversionUploadListener(int kind, Activity activity, Object event) {
        this.kind = kind;
        PdfEvent pdfEvent = new PdfEvent();
        // Kind 1 reads a PicEvent and every other kind a WordEvent, so the event must be of that
        // class or the cast throws.
        pdfEvent.path = kind == 1 ? ((PicEvent) event).path : ((WordEvent) event).path;
        // Same rule as UiHelpers.openPdf: /sdcard/Docs/report.docx gives <cache>/report.docx.
        pdfEvent.savePath = activity.getCacheDir() + "/" + new File(pdfEvent.path).getName();
        holder = new TypedHolder(activity, pdfEvent, 24, false);
    }

    @Override
    public void onUpAppFileSuc(String url) {
        // Forwarded on whatever thread the upload reports from, which for UpLoadFileUtils is the
        // main thread.
        holder.onUpAppFileSuc(url);
    }

    @Override
    public void onUpAppFileFail(String message) {
        holder.onUpAppFileFail(message);
    }
}
