/*
 * Handles a click on one of the options in CameraActivity's option panel. Every branch hides
 * optionLayout. The actionIndex fixed at construction then decides whether firstOptionIcon is
 * shown with a given icon or hidden. One instance is built per option, so the index is the only
 * thing that tells the branches apart.
 */
package app.camera;

import android.view.View;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;

/**
 * {@link CameraActivity} 中各选项的 OnClickListener，按 actionIndex 区分：
 * 隐藏 optionLayout，并显示带对应图标的 firstOptionIcon 或把它隐藏。
 */
public final class CameraModeClickListener implements View.OnClickListener {

    /**
     * Set when the listener is built. Indexes 0, 1, 4 and 5 show an icon; 2, 3, 6 and any other
     * value only hide views.
     */
    public final int actionIndex;

    public final CameraActivity activity;

    public CameraModeClickListener(CameraActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CameraActivity act = activity;
        switch (actionIndex) {
            // Indexes 0, 1, 4 and 5 also hide secondOptionIcon, so only firstOptionIcon stays
            // visible, with the icon set right after.
            case 0: {
                act.optionLayout.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.VISIBLE);
                act.secondOptionIcon.setVisibility(View.GONE);
                act.firstOptionIcon.setImageResource(R.mipmap.icon_option_driving_front);
                return;
            }
            case 1: {
                act.optionLayout.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.VISIBLE);
                act.secondOptionIcon.setVisibility(View.GONE);
                act.firstOptionIcon.setImageResource(R.mipmap.icon_option_id_front);
                return;
            }
            // Here secondOptionIcon keeps whatever visibility it had; only optionLayout and
            // firstOptionIcon are hidden.
            case 2: {
                act.optionLayout.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.GONE);
                return;
            }
            case 3: {
                act.optionLayout.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.GONE);
                return;
            }
            case 4: {
                act.optionLayout.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.VISIBLE);
                act.secondOptionIcon.setVisibility(View.GONE);
                act.firstOptionIcon.setImageResource(R.mipmap.icon_option_single);
                return;
            }
            case 5: {
                act.optionLayout.setVisibility(View.GONE);
                act.secondOptionIcon.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.VISIBLE);
                // Gives the same result as index 4; only the order of the visibility calls
                // differs, which changes nothing on screen.
                act.firstOptionIcon.setImageResource(R.mipmap.icon_option_single);
                return;
            }
            case 6: {
                act.optionLayout.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.GONE);
                return;
            }
            default: {
                act.optionLayout.setVisibility(View.GONE);
                act.firstOptionIcon.setVisibility(View.GONE);
                return;
            }
        }
    }
}
