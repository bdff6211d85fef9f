/*
 * Switches the about screen's version label while it is touched: pressing shows the channel name
 * from app metadata and lifting shows the version name again. Returning true consumes the gesture,
 * so the later up event reaches this listener; cancel and move events leave the label unchanged.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.setting.AboutUsActivity;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

/**
 * 关于我们触摸事件监听
 */
public final class AboutUsTouchListener implements View.OnTouchListener {
    public final AboutUsActivity activity;

    public AboutUsTouchListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AboutUsActivity aboutUsActivity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            aboutUsActivity.versionText.setText(AppVersionUtil.getAppMetaData("channel_name"));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            aboutUsActivity.versionText.setText(CommonUtils.getVersionName(aboutUsActivity.activityInstance));
        }

        return true;
    }
}
