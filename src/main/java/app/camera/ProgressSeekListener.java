/*
 * Seek-bar handler shared by three video screens, picked by type: 0 for CameraVidActivity2, 1 for
 * CameraVideActivity3, and any other value for CameraVideoActivity4. Dragging records the target
 * position, and touching the bar cancels the pending auto-hide of the controls. Releasing the bar
 * seeks the player there and schedules hiding again after 3 seconds.
 */
package app.camera;

import android.widget.SeekBar;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the last position set by the user. It keeps its earlier value, 0 at first, when the
     * bar is touched without being moved.
     */
    public int progress;
    public final int type;
    public final BaseActivity activity;

    public ProgressSeekListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user-driven changes are kept, so progress set by playback does not replace the
        // target of a drag, and all three types behave the same here.
        switch(this.type) {
            case 0:
                if (fromUser) {
                    this.progress = progress;
                }

                return;
            case 1:
                if (fromUser) {
                    this.progress = progress;
                }

                return;
            default:
                if(fromUser) {
                    this.progress = progress;
                }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch(this.type) {
            case 0:
                CameraVidActivity2 vidActivity = (CameraVidActivity2)this.activity;
                // Removing the posted hideControlsRunnable keeps the controls visible while the
                // finger is on the bar.
                vidActivity.textureView.removeCallbacks(vidActivity.hideControlsRunnable);
                break;
            case 1:
                CameraVideActivity3 videActivity = (CameraVideActivity3)this.activity;
                videActivity.textureView.removeCallbacks(videActivity.hideControlsRunnable);
                break;
            default:
                CameraVideoActivity4 videoActivity = (CameraVideoActivity4)this.activity;
                videoActivity.textureView.removeCallbacks(videoActivity.hideControlsRunnable);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch(this.type) {
            case 0:
                CameraVidActivity2 vidActivity = (CameraVidActivity2)this.activity;
                // The seek happens once, on release rather than on each change, using the value
                // stored by onProgressChanged.
                vidActivity.player.seekTo(this.progress);
                vidActivity.textureView.postDelayed(vidActivity.hideControlsRunnable, 3000L);
                break;
            case 1:
                CameraVideActivity3 videActivity = (CameraVideActivity3)this.activity;
                videActivity.videoPlayer.seekTo(this.progress);
                videActivity.textureView.postDelayed(videActivity.hideControlsRunnable, 3000L);
                break;
            default:
                CameraVideoActivity4 videoActivity = (CameraVideoActivity4)this.activity;
                videoActivity.videoPlayer.seekTo(this.progress);
                videoActivity.textureView.postDelayed(videoActivity.hideControlsRunnable, 3000L);
        }

    }
}
