/*
 * Each instance performs one fixed hide when run. It only sets visibility to GONE, so running it
 * again has the same effect as running it once.
 */
package app.camera;

import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;

/**
 * 隐藏 {@link CameraVideoActivity4} 中视图的任务，按 task 选择要隐藏的视图：
 * <ul>
 *   <li>task 0：隐藏 tipView</li>
 *   <li>task 1：隐藏 hintView</li>
 *   <li>其他：隐藏 topPanel、bottomPanel、sidePanel、maskView</li>
 * </ul>
 */
public final class ViewHideRunnable implements Runnable {

    public final int task;

    public final CameraVideoActivity4 activity;

    public ViewHideRunnable(CameraVideoActivity4 activity, int task) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        CameraVideoActivity4 act = activity;
        switch (task) {
            case 0: {
                act.tipView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                act.hintView.setVisibility(View.GONE);
                return;
            }

            // Any task other than 0 or 1 lands here and hides all four views in one pass.
            default: {
                act.topPanel.setVisibility(View.GONE);
                act.bottomPanel.setVisibility(View.GONE);
                act.sidePanel.setVisibility(View.GONE);
                act.maskView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
