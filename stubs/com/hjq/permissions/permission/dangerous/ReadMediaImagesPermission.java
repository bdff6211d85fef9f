// Stands in for XXPermissions' READ_MEDIA_IMAGES permission (not served): below Android 13 reading storage stands for it.
package com.hjq.permissions.permission.dangerous;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.base.BasePermission;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public class ReadMediaImagesPermission extends BasePermission {

    public static final Parcelable.Creator<ReadMediaImagesPermission> CREATOR = new Parcelable.Creator<ReadMediaImagesPermission>() {
        @Override
        public ReadMediaImagesPermission createFromParcel(Parcel in) {
            in.readString();
            return new ReadMediaImagesPermission();
        }

        @Override
        public ReadMediaImagesPermission[] newArray(int size) {
            return new ReadMediaImagesPermission[size];
        }
    };

    public ReadMediaImagesPermission(int unused) {
        this();
    }

    public ReadMediaImagesPermission() {
        super("android.permission.READ_MEDIA_IMAGES");
    }

    @Override
    public int getFromAndroidVersion() {
        return 33;
    }

    @Override
    public List<IPermission> getOldPermissions() {
        List<IPermission> old = new ArrayList<>();
        old.add(new ReadExternalStoragePermission());
        return old;
    }

    @Override
    public String getPermissionGroup() {
        return "storage";
    }
}
