/*
 * Closes the explanation dialog shown while a permission is requested, once the request ends.
 * Success and failure both only dismiss it.
 */
package app.camera;

import android.app.AlertDialog;
import android.content.Context;

import com.lorreria.jzmfsmgjj.utils.PermissionUtils;

public final class DialogDismissListener implements PermissionUtils.PermissionListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailed(Context context) {
        dialog.dismiss();
    }

    @Override
    public final void onSuccess(Context context) {
        dialog.dismiss();
    }
}
