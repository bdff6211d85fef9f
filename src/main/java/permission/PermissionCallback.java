package permission;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * The answer to one permission request: the granted ones (all of them or some), and the denied
 * ones with whether the user chose not to be asked again.
 */
public interface PermissionCallback {

    void onGranted(List<IPermission> grantedPermissions, boolean allGranted);

    void onDenied(List<IPermission> deniedPermissions, boolean doNotAskAgain);
}
