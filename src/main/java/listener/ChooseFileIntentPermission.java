/*
 * Connects a storage permission answer to the file picker: both outcomes dismiss the explanation
 * dialog, and only a grant starts the chooser, whose result returns to the activity under request
 * code 10014.
 */
package listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.lorreria.jzmfsmgjj.utils.PermissionUtils;

/**
 * Once the storage permission is answered the explanation dialog goes; when it is granted the
 * system picker opens for request 10014.
 */
public final class ChooseFileIntentPermission implements PermissionUtils.PermissionListener {

    public final Activity activity;
    public final AlertDialog dialog;
    public final Intent chooser;

    public ChooseFileIntentPermission(Activity activity, AlertDialog dialog, Intent chooser) {
        this.activity = activity;
        this.dialog = dialog;
        this.chooser = chooser;
    }

    @Override
    public void onSuccess(Context context) {
        dialog.dismiss();
        // Started from the held activity rather than the callback's context, so that activity's
        // onActivityResult receives the pick.
        activity.startActivityForResult(chooser, 10014);
    }

    @Override
    public void onFailed(Context context) {
        dialog.dismiss();
    }
}
