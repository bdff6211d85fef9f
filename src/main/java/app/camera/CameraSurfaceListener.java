/*
 * Hooks the TextureView's surface into the activity: when the surface appears it either starts the
 * camera preview or feeds the video player, chosen by the activity's pageMode and state. pageMode
 * 1 loads videoPath and sets state to 3, the value that makes a later pageMode 0 callback resume
 * playback instead.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;

public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CameraVideActivity3 activity;

    public CameraSurfaceListener(CameraVideActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        switch (activity.pageMode) {
            case 0: {
                switch (activity.state) {
                    case 0: {
                        activity.startPreview(activity.previewConfig);
                        break;
                    }
                    case 3: {
                        activity.videoPlayer.play();
                        break;
                    }
                }
                // Built from textureView's own surface texture rather than the callback argument,
                // and set for every state, including states with no case above.
                activity.videoPlayer.setVideoPlayWindow(new Surface(activity.textureView.getSurfaceTexture()));
                break;
            }
            case 1: {
                activity.videoPlayer.setVideoPlayWindow(new Surface(activity.textureView.getSurfaceTexture()));
                Log.e("videoPath", "path:" + activity.videoPath);
                activity.videoPlayer.setDataSourceAndPlay(activity.videoPath);
                activity.state = 3;
                break;
            }
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the framework release the SurfaceTexture once this callback returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
