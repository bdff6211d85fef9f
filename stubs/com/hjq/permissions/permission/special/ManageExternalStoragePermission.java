// Stands in for XXPermissions' all-files access permission (not served): granted on a settings page, not in a dialog.
package com.hjq.permissions.permission.special;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.PermissionType;
import com.hjq.permissions.permission.base.BasePermission;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.ReadExternalStoragePermission;

import java.util.ArrayList;
import java.util.List;

public class ManageExternalStoragePermission extends BasePermission {

    public static final Parcelable.Creator<ManageExternalStoragePermission> CREATOR = new Parcelable.Creator<ManageExternalStoragePermission>() {
        @Override
        public ManageExternalStoragePermission createFromParcel(Parcel in) {
            in.readString();
            return new ManageExternalStoragePermission();
        }

        @Override
        public ManageExternalStoragePermission[] newArray(int size) {
            return new ManageExternalStoragePermission[size];
        }
    };

    public ManageExternalStoragePermission(int unused) {
        this();
    }

    public ManageExternalStoragePermission() {
        super("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Override
    public int getFromAndroidVersion() {
        return 30;
    }

    @Override
    public PermissionType getPermissionType() {
        return PermissionType.SPECIAL;
    }

    @Override
    public List<IPermission> getOldPermissions() {
        // Only reading storage stands in here below Android 11; the library's list also has
        // writing storage.
        List<IPermission> old = new ArrayList<>();
        old.add(new ReadExternalStoragePermission());
        return old;
    }

    @Override
    public boolean isGrantedPermission(Context context, boolean alsoOld) {
        if (Build.VERSION.SDK_INT >= getFromAndroidVersion()) {
            return Environment.isExternalStorageManager();
        }
        return super.isGrantedPermission(context, alsoOld);
    }

    /** A settings-page permission has no "don't ask again". */
    @Override
    public boolean isDoNotAskAgainPermission(Activity activity) {
        return false;
    }
}
