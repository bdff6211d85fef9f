// Stands in for XXPermissions' WRITE_EXTERNAL_STORAGE permission (not served): its name and the version it came in with.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.base.BasePermission;

public class WriteExternalStoragePermission extends BasePermission {

    public WriteExternalStoragePermission(int unused) {
        super("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public int getFromAndroidVersion() {
        return 1;
    }
}
