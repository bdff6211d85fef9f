/*
 * OkHttp callback base class. onResponse streams the body to dir/name on the calling thread, posts
 * a progress after every chunk and the saved file at the end, and sends an error status or an I/O
 * error to onFailure, which posts onError. Subclasses implement the three abstract hooks, and
 * those hooks run only through UiThread.post.
 */
package listener;

import app.common.UiThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import model.DownloadProgress;
import model.DownloadResult;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a download's body as dir/name and reports progress, the saved file or the failure (an error
 * status or an I/O error) on the main thread.
 */
public abstract class DownloadListener implements Callback {
    /**
     * If dir does not exist, FileOutputStream fails, and that failure is reported through onError.
     */
    public final String dir;
    public final String name;

    public DownloadListener(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    public abstract void onSuccess(DownloadResult result);

    public abstract void onError(DownloadResult result);

    public abstract void downloadProgress(DownloadProgress progress);

    @Override
    public void onFailure(Call call, IOException e) {
        DownloadResult result = new DownloadResult();
        result.exception = e;
        UiThread.post(() -> onError(result));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response body is closed however the method exits, including on the error paths.
        try (ResponseBody body = response.body()) {
            // A non-2xx status becomes an IOException, so it takes the same path as network
            // failures, with a message such as "HTTP 404 Not Found".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            File file = new File(dir, name);
            long saved = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read blocks until data arrives or the stream ends, so > 0 ends the loop only
                // when read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    saved += n;
                    // A new progress object is made for each chunk, because the posted lambda runs
                    // later and must not see later counts.
                    DownloadProgress progress = new DownloadProgress();
                    progress.currentSize = saved;
                    // contentLength is -1 when the server sends no length, so totalSize can be -1.
                    progress.totalSize = body.contentLength();
                    UiThread.post(() -> downloadProgress(progress));
                }
            }
            DownloadResult result = new DownloadResult();
            result.body = file;
            // Posted after the output stream is closed, so the file is complete when onSuccess
            // runs.
            UiThread.post(() -> onSuccess(result));
        } catch (IOException e) {
            // A failed write leaves the partly written file on disk, and onError receives only the
            // exception.
            onFailure(call, e);
        }
    }
}
