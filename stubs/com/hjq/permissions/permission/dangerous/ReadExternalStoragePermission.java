// Stands in for XXPermissions' READ_EXTERNAL_STORAGE permission (not served).
package com.hjq.permissions.permission.dangerous;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.base.BasePermission;

public class ReadExternalStoragePermission extends BasePermission {

    public static final Parcelable.Creator<ReadExternalStoragePermission> CREATOR = new Parcelable.Creator<ReadExternalStoragePermission>() {
        @Override
        public ReadExternalStoragePermission createFromParcel(Parcel in) {
            in.readString();
            return new ReadExternalStoragePermission();
        }

        @Override
        public ReadExternalStoragePermission[] newArray(int size) {
            return new ReadExternalStoragePermission[size];
        }
    };

    public ReadExternalStoragePermission(int unused) {
        this();
    }

    public ReadExternalStoragePermission() {
        super("android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public int getFromAndroidVersion() {
        return 23;
    }

    @Override
    public String getPermissionGroup() {
        return "storage";
    }
}
