/*
 * Runnable posted to hide parts of a CameraVidActivity2 screen: type 0 hides the focus view, type
 * 1 the hint view, and any other value the playback controls.
 */
package app.camera;

import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;

public final class HideViewRunnable implements Runnable {
    public final int type;
    public final CameraVidActivity2 activity;

    public HideViewRunnable(CameraVidActivity2 activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch(this.type) {
            case 0:
                this.activity.focusView.setVisibility(View.GONE);
                break;
            case 1:
                this.activity.hintView.setVisibility(View.GONE);
                break;
            // The title bar, bottom bar, play button and seek-bar layout are all set to GONE, so
            // they also give up their layout space.
            default:
                CameraVidActivity2 host = this.activity;
                host.titleBar.setVisibility(View.GONE);
                host.bottomBar.setVisibility(View.GONE);
                host.playButton.setVisibility(View.GONE);
                host.seekBarLayout.setVisibility(View.GONE);
        }

    }
}
