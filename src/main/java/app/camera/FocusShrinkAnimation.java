package app.camera;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideoActivity4;

/**
 * Shrinks the focus frame from 150 dp to 65 dp. The constructor used sets the type, which picks
 * the host class.
 */
public final class FocusShrinkAnimation extends Animation {
    /**
     * Set these to the tap point before starting, because both default to 0.
     */
    public int centerX;
    public int centerY;
    /**
     * 0 is CameraVidActivity2, 1 is CameraVideActivity3 and 2 is CameraVideoActivity4.
     */
    public final int type;
    public final BaseActivity activity;
    /**
     * In pixels, worked out once from 150 dp; 450 at density 3.
     */
    public final int maxSize;
    /**
     * In pixels, from 65 dp; 195 at density 3.
     */
    public final int minSize;

    /**
     * Each constructor fixes type, so one instance always serves one screen.
     */
    public FocusShrinkAnimation(CameraVideoActivity4 activity) {
        this.type = 2;
        this.activity = activity;
        // getClass only checks that displayHelper is not null; dp2px is static, so no instance is
        // needed.
        activity.displayHelper.getClass();
        // Both sizes are converted to pixels once, here.
        this.maxSize = DisplayHelper.dp2px(activity, 150.0F);
        activity.displayHelper.getClass();
        this.minSize = DisplayHelper.dp2px(activity, 65.0F);
    }

    public FocusShrinkAnimation(CameraVidActivity2 activity) {
        this.type = 0;
        this.activity = activity;
        activity.displayHelper.getClass();
        this.maxSize = DisplayHelper.dp2px(activity, 150.0F);
        activity.displayHelper.getClass();
        this.minSize = DisplayHelper.dp2px(activity, 65.0F);
    }

    public FocusShrinkAnimation(CameraVideActivity3 activity) {
        this.type = 1;
        this.activity = activity;
        activity.displayHelper.getClass();
        this.maxSize = DisplayHelper.dp2px(activity, 150.0F);
        activity.displayHelper.getClass();
        this.minSize = DisplayHelper.dp2px(activity, 65.0F);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Type 2 takes the default branch.
        switch(this.type) {
            case 0: {
                CameraVidActivity2 vidActivity = (CameraVidActivity2)this.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)vidActivity.focusView.getLayoutParams();
                // The size shrinks linearly and is clamped at minSize. With maxSize 450 and
                // minSize 195, t of 0.2 gives 360, and any t of about 0.567 or more gives 195.
                int size = (int)((float)this.maxSize * (1.0F - interpolatedTime));
                size = size < this.minSize? this.minSize: size;
                // Width and height get the same value, so the frame stays square.
                layoutParams.width = size;
                layoutParams.height = size;
                // At the minimum size, the margins keep their last values, so the frame stops
                // moving.
                if(size == this.minSize) {
                    // setLayoutParams is still called at the final size so the new width and
                    // height take effect. The params object is edited in place, and only this call
                    // makes the view lay out again.
                    vidActivity.focusView.setLayoutParams(layoutParams);
                } else {
                    // Centres the frame horizontally on centerX and sets its top to centerY plus
                    // size/8. For example, size 360 gives left centerX-180 and top centerY+45.
                    layoutParams.leftMargin = this.centerX - size / 2;
                    // Integer division applies here. Size 450 gives size/8 of 56, so with centerY
                    // 800 the top is 856, and size/2 of 225 puts the left at centerX minus 225.
                    layoutParams.topMargin = this.centerY + size / 8;
                    vidActivity.focusView.setLayoutParams(layoutParams);
                }
                break;
            }
            // Same steps as type 0, for CameraVideActivity3.
            case 1: {
                CameraVideActivity3 videActivity = (CameraVideActivity3)this.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)videActivity.focusView.getLayoutParams();
                int size = (int)((float)this.maxSize * (1.0F - interpolatedTime));
                size = size < this.minSize? this.minSize: size;
                layoutParams.width = size;
                layoutParams.height = size;
                if(size == this.minSize) {
                    videActivity.focusView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.leftMargin = this.centerX - size / 2;
                    layoutParams.topMargin = this.centerY + size / 8;
                    videActivity.focusView.setLayoutParams(layoutParams);
                }
                break;
            }
            // Same steps as type 0, for CameraVideoActivity4.
            default: {
                CameraVideoActivity4 videoActivity = (CameraVideoActivity4)this.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)videoActivity.focusView.getLayoutParams();
                int size = (int)((float)this.maxSize * (1.0F - interpolatedTime));
                size = size < this.minSize? this.minSize: size;
                layoutParams.width = size;
                layoutParams.height = size;
                if(size == this.minSize) {
                    videoActivity.focusView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.leftMargin = this.centerX - size / 2;
                    layoutParams.topMargin = this.centerY + size / 8;
                    videoActivity.focusView.setLayoutParams(layoutParams);
                }
            }
        }

    }
}
