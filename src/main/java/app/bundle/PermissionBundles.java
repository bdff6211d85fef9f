package app.bundle;

import android.os.Bundle;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Reads the permissions put in a request's arguments (the typed read of Android 13 and later).
 */
public final class PermissionBundles {

    public static List<IPermission> getPermissions(Bundle arguments) {
        return arguments.getParcelableArrayList("request_permissions", IPermission.class);
    }
}
