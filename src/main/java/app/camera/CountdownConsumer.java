/*
 * Drives a countdown display from an RxJava tick stream: each tick value t becomes 11 - t seconds.
 * That number is shown as "0:SS" text and as the progress-bar value on the host activity. The type
 * picks the host: 0 for CameraVidActivity2 and any other value for CameraVideActivity3, and the
 * cast fails if the activity does not match.
 */
package app.camera;

import app.tasks.TaskRunner;

import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;

import io.reactivex.functions.Consumer;

public final class CountdownConsumer implements Consumer {
    public final int type;
    public final BaseActivity activity;

    public CountdownConsumer(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        switch(this.type) {
            case 0:
                // The tick value arrives as a boxed Long, so t = 1 gives 10 and t = 5 gives 6,
                // which the zero-padding branch shows as "0:06".
                long remaining = 11L - (long)((Long)t).longValue();
                CameraVidActivity2 vidActivity = (CameraVidActivity2)this.activity;
                if (remaining < 10L) {
                    vidActivity.timeText.setText("0:0" + String.valueOf(remaining));
                } else {
                    vidActivity.timeText.setText("0:" + String.valueOf(remaining));
                }

                vidActivity.progressBar.setProgress((int)remaining);
                // The 10-second mark is reached at t = 1, so the follow-up task is posted once,
                // 300 ms later, with code 13 here and code 14 in the other host.
                if (remaining == 10L) {
                    vidActivity.timeText.postDelayed(new TaskRunner(13, this), 300L);
                }
                break;
            default:
                long secondsLeft = 11L - (long)((Long)t).longValue();
                CameraVideActivity3 videActivity = (CameraVideActivity3)this.activity;
                if (secondsLeft < 10L) {
                    videActivity.timeText.setText("0:0" + String.valueOf(secondsLeft));
                } else {
                    videActivity.timeText.setText("0:" + String.valueOf(secondsLeft));
                }

                videActivity.progressBar.setProgress((int)secondsLeft);
                if (secondsLeft == 10L) {
                    videActivity.timeText.postDelayed(new TaskRunner(14, this), 300L);
                }
        }

    }
}
