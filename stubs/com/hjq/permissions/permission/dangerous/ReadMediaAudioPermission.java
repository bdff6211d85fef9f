// Stands in for XXPermissions' READ_MEDIA_AUDIO permission (not served): its name and the version it came in with.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.base.BasePermission;

public class ReadMediaAudioPermission extends BasePermission {

    public ReadMediaAudioPermission(int unused) {
        super("android.permission.READ_MEDIA_AUDIO");
    }

    /**
     * Unlike the library, no storage permission stands for it below Android 13 here.
     */
    @Override
    public int getFromAndroidVersion() {
        return 33;
    }
}
