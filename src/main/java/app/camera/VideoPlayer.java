package app.camera;

import android.view.Surface;

/**
 * Plays a recorded video on the camera2 video screens.
 */
public interface VideoPlayer {

    void play();

    void setVideoPlayWindow(Surface surface);

    void setDataSourceAndPlay(String path);

    void seekTo(int position);
}
