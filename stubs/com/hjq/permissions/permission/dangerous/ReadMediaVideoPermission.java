// Stands in for XXPermissions' READ_MEDIA_VIDEO permission (not served): its name and the version it came in with.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.base.BasePermission;

public class ReadMediaVideoPermission extends BasePermission {

    public ReadMediaVideoPermission(int unused) {
        super("android.permission.READ_MEDIA_VIDEO");
    }

    /**
     * Unlike the library, no storage permission stands for it below Android 13 here.
     */
    @Override
    public int getFromAndroidVersion() {
        return 33;
    }
}
