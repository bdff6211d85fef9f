package app.media2;

import com.luck.picture.lib.permissions.PermissionResultCallback;

/**
 * Result of a permission request; onGranted also fires when nothing needed asking.
 */
public interface PermissionCallback extends PermissionResultCallback {
    /**
     * 权限已授予
     */
    void onGranted();

    /**
     * 权限被拒绝
     */
    void onDenied();
}
