// Stands in for XXPermissions' plain runtime permission (not served): a name, the version it came in with, a group.
package com.hjq.permissions.permission.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.base.BasePermission;

public class StandardDangerousPermission extends BasePermission {

    public static final Parcelable.Creator<StandardDangerousPermission> CREATOR = new Parcelable.Creator<StandardDangerousPermission>() {
        @Override
        public StandardDangerousPermission createFromParcel(Parcel in) {
            return new StandardDangerousPermission(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public StandardDangerousPermission[] newArray(int size) {
            return new StandardDangerousPermission[size];
        }
    };

    public final int fromVersion;
    public final String group;

    public StandardDangerousPermission(int fromVersion, String name, String group) {
        super(name);
        this.fromVersion = fromVersion;
        this.group = group;
    }

    @Override
    public int getFromAndroidVersion() {
        return fromVersion;
    }

    @Override
    public String getPermissionGroup() {
        return group;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fromVersion);
        dest.writeString(name);
        dest.writeString(group);
    }
}
