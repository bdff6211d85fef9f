/*
 * Wraps the splash activity as the AdConfigTask that SplashInitTask and SplashStartCallback act
 * on; its error path logs the message and leaves the splash for the main screen.
 */
package app.splash;

import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;

import app.callback.AdConfigTask;
import app.common.Logger;

public final class SplashActivityTarget implements AdConfigTask {

    public final AppSplashActivity activity;

    public SplashActivityTarget(AppSplashActivity activity) {
        this.activity = activity;
    }

    public void onError(String error) {
        Logger.log("error----error---->" + error);
        this.activity.enterMainActivity();
    }
}
