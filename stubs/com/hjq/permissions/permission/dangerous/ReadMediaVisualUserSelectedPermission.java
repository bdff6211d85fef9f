// Stands in for XXPermissions' READ_MEDIA_VISUAL_USER_SELECTED permission (not served): its name and the version it came in with.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.base.BasePermission;

public class ReadMediaVisualUserSelectedPermission extends BasePermission {

    public ReadMediaVisualUserSelectedPermission(int unused) {
        super("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    @Override
    public int getFromAndroidVersion() {
        return 34;
    }
}
