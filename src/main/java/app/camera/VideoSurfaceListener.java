/*
 * Reacts when the TextureView surface of CameraVideoActivity4 becomes available, choosing what to
 * do from the activity's playMode and playState. Only onSurfaceTextureAvailable does any work.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;

/**
 * {@link CameraVideoActivity4} 的 {@link TextureView.SurfaceTextureListener}。
 * <p>
 * Surface 可用时按 {@code playMode} 处理：
 * <ul>
 *   <li>{@code playMode==0 && playState==0}：调用 {@code initCamera(cameraParam)}；</li>
 *   <li>{@code playMode==0 && playState==3}：继续播放；</li>
 *   <li>以上两种情况都会把播放窗口设为当前 Surface；</li>
 *   <li>{@code playMode==1}：设置播放窗口并播放 {@code videoPath}，然后 playState=3。</li>
 * </ul>
 */
public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final CameraVideoActivity4 activity;

    public VideoSurfaceListener(CameraVideoActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CameraVideoActivity4 act = activity;
        // In playMode 0 the play window is attached after initCamera or play has run. In playMode
        // 1 it is attached before setDataSourceAndPlay, so the source starts with a surface
        // already set.
        if (act.playMode == 0) {
            if (act.playState == 0) {
                act.initCamera(act.cameraParam);
            } else if (act.playState == 3) {
                act.videoPlayer.play();
            }
            // A new Surface is wrapped around the texture each time the texture becomes available.
            act.videoPlayer.setVideoPlayWindow(new Surface(act.textureView.getSurfaceTexture()));
        } else if (act.playMode == 1) {
            act.videoPlayer.setVideoPlayWindow(new Surface(act.textureView.getSurfaceTexture()));
            Log.e("videoPath", "path:" + act.videoPath);
            act.videoPlayer.setDataSourceAndPlay(act.videoPath);
            act.getClass();
            // Set to 3 after playback starts, which is the state that mode 0 answers with play().
            act.playState = 3;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }
}
