/*
 * Looks up the size information of an image or video file off the main thread, then hands the
 * resulting MediaExtraInfo to an optional callback. Kind 0 selects the image lookup through
 * MediaUtils.getImageSize, and any other kind selects getVideoSize. The result of doInBackground
 * is the object that onPostResult casts.
 */
package app.util;

import android.content.Context;

import app.callback.MediaInfoCallback;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import app.thread.ThreadTask;
import app.thread.ThreadUtils;

public final class ContextLoadTask extends ThreadTask {
    /**
     * 0 means image, and every other value, negative ones included, means video.
     */
    public final int kind;
    public final Context context;
    public final String path;
    public final MediaInfoCallback callback;

    public ContextLoadTask(Context context, String path, MediaInfoCallback callback, int kind) {
        super();
        this.kind = kind;
        this.context = context;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        switch (this.kind) {
            case 0:
                return MediaUtils.getImageSize(this.context, this.path);
            default:
                return MediaUtils.getVideoSize(this.context, this.path);
        }
    }

    @Override
    public final void onPostResult(Object obj) {
        MediaExtraInfo mediaExtraInfo;
        switch (this.kind) {
            case 0:
                mediaExtraInfo = (MediaExtraInfo) obj;
                // The task is cancelled through ThreadUtils before the callback is invoked. A null
                // callback is skipped, so the result is then dropped. The default branch does the
                // same steps.
                ThreadUtils.cancelTask(this);
                MediaInfoCallback callback1 = this.callback;
                if (callback1 != null) {
                    callback1.onResult(mediaExtraInfo);
                }
                break;
            default:
                mediaExtraInfo = (MediaExtraInfo) obj;
                ThreadUtils.cancelTask(this);
                MediaInfoCallback callback2 = this.callback;
                if (callback2 != null) {
                    callback2.onResult(mediaExtraInfo);
                }
        }

    }
}
