package app.camera;

import android.app.AlertDialog;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.common.StandardDangerousPermission;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.utils.PermissionUtils;

import app.action.ActionCallback;
import app.permission.cache.PermissionCache;
import common.UiHelpers;

/**
 * Shows the explanation dialog and requests the camera permission, and the dialog closes when the
 * request ends either way.
 */
public final class CameraPermissionRequester implements ActionCallback {

    public final CameraActivity activity;

    public CameraPermissionRequester(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void proceed() {
        CameraActivity activity = this.activity;
        // explanation dialog shown while the camera permission is requested
        AlertDialog dialog = UiHelpers.showExplanation(activity, "\u62cd\u7167\u6743\u9650\u4f7f\u7528\u8bf4\u660e",
                "\u8be5\u6743\u9650\u7528\u4e8e\u62cd\u6444\u7167\u7247\uff0c\u76f8\u5173\u7167\u7247\u7528\u4e8e\u76f8\u5e94\u529f\u80fd");
        DialogDismissListener listener = new DialogDismissListener(dialog);
        IPermission permission = PermissionCache.getCachedPermission("android.permission.CAMERA");
        // On a cache miss the permission is built and stored. Later calls only hit the cache if
        // the key returned by getPermissionName() matches the literal name used for the lookup.
        if (permission == null) {
            StandardDangerousPermission cameraPermission = new StandardDangerousPermission(23, "android.permission.CAMERA", null);
            permission = cameraPermission;
            PermissionCache.cache.put(cameraPermission.getPermissionName(), permission);
        }
        PermissionUtils.applicationPermissions(activity, listener, permission);
    }
}
