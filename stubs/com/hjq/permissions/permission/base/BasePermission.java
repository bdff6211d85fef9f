// Stands in for XXPermissions' base permission (not served): name, versions, grant state, manifest checks.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;

import com.hjq.permissions.permission.PermissionType;

import java.util.List;

public abstract class BasePermission implements IPermission {

    public final String name;

    protected BasePermission(String name) {
        this.name = name;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public List<IPermission> getOldPermissions() {
        return null;
    }

    @Override
    public String getPermissionGroup() {
        return null;
    }

    @Override
    public PermissionType getPermissionType() {
        return PermissionType.DANGEROUS;
    }

    /** The lowest targetSdkVersion that may ask for it. */
    public int getMinTargetSdkVersion() {
        return getFromAndroidVersion();
    }

    @Override
    public boolean isGrantedPermission(Context context, boolean alsoOld) {
        List<IPermission> old = getOldPermissions();
        if (alsoOld && Build.VERSION.SDK_INT < getFromAndroidVersion() && old != null) {
            for (IPermission permission : old) {
                if (!permission.isGrantedPermission(context, false)) {
                    return false;
                }
            }
            return true;
        }
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isDoNotAskAgainPermission(Activity activity) {
        return !isGrantedPermission(activity, true) && !activity.shouldShowRequestPermissionRationale(name);
    }

    @Override
    public int getResultWaitTime(Activity activity) {
        return 0;
    }

    /** The entry of the manifest's permission list that declares this name, or null. */
    public static String findPermissionInfoByList(String permissionName, List manifestPermissions) {
        // Here the list holds plain names and the name itself comes back; the library matches
        // parsed manifest entries and returns one.
        for (Object declared : manifestPermissions) {
            if (permissionName.equals(declared)) {
                return permissionName;
            }
        }
        return null;
    }

    /** A permission the app asks for must be declared in its manifest. */
    public void checkSelfByManifestFile(Activity activity, List<IPermission> requested, Object manifest, List manifestPermissions, String declared) {
        // Only a missing declaration fails here; the library also checks the declaration's
        // attributes, such as maxSdkVersion.
        if (declared == null) {
            throw new IllegalStateException("Please register " + name + " in the AndroidManifest.xml file");
        }
    }

    /** The old permissions that stand for this one on older systems must be asked for with it. */
    public void checkSelfByRequestPermissions(Activity activity, List<IPermission> requested) {
        List<IPermission> old = getOldPermissions();
        if (old == null || Build.VERSION.SDK_INT >= getFromAndroidVersion()) {
            return;
        }
        for (IPermission permission : old) {
            boolean asked = false;
            for (IPermission item : requested) {
                asked |= item.getPermissionName().equals(permission.getPermissionName());
            }
            if (!asked) {
                throw new IllegalArgumentException("On this Android version " + name + " needs " + permission.getPermissionName() + " too");
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
