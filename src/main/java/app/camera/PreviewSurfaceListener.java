/*
 * Starts camera preview or video playback once the TextureView of a CameraVidActivity2 has a
 * surface. The activity's viewMode and playState decide which, and the other texture events are
 * ignored.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import app.common.Logger;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CameraVidActivity2 activity;

    public PreviewSurfaceListener(CameraVidActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        CameraVidActivity2 host = this.activity;
        // With viewMode 0, playState 0 opens the preview on cameraId and playState 3 resumes the
        // player. In both cases the player is then given the texture's surface.
        if(host.viewMode == 0) {
            if(host.playState == 0) {
                host.startPreview(host.cameraId);
            } else if(host.playState == 3) {
                host.player.play();
            }

            host.player.setVideoPlayWindow(new Surface(host.textureView.getSurfaceTexture()));
        } else if(host.viewMode == 1) {
            host.player.setVideoPlayWindow(new Surface(host.textureView.getSurfaceTexture()));
            Logger.log("videoPath", "path:" + host.videoPath);
            host.player.setDataSourceAndPlay(host.videoPath);
            host.getClass();
            host.playState = 3;
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the TextureView release the SurfaceTexture itself once it is
        // destroyed.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
