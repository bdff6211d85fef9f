package app.callback;

import com.luck.picture.lib.entity.MediaExtraInfo;

/**
 * Receives the size of an image or video read in the background (ContextLoadTask).
 */
public interface MediaInfoCallback {
    void onResult(MediaExtraInfo info);
}
