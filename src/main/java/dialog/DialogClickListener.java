/*
 * Handles a protocol dialog button: it always dismisses the dialog first, then either calls
 * requestConfig on the splash activity held by the controller or finishes that activity.
 */
package dialog;

import android.app.AlertDialog;
import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;

/**
 * A button of the splash screen's protocol dialog: index 1 agrees and goes on to the config
 * request, index 0 refuses and leaves the app. Either way the dialog closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ProtocolDialogController controller;
    public final AlertDialog dialog;
    public final int index;

    public DialogClickListener(ProtocolDialogController controller, AlertDialog dialog, int index) {
        this.controller = controller;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The controller keeps splash as Object, so this cast requires that the controller was
        // built with an AppSplashActivity; anything else throws ClassCastException.
        AppSplashActivity splash = (AppSplashActivity) controller.splash;
        if (index == 1) {
            splash.requestConfig();
        } else {
            splash.finish();
        }
    }
}
