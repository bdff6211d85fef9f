// Stands in for XXPermissions' base permission (not served): name, versions, grant state, manifest checks.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;

import java.util.List;

public abstract class BasePermission implements IPermission {

    public final String name;

    protected BasePermission(String name) {
        this.name = name;
    }

    @Override
    public String z() {
        return name;
    }

    @Override
    public List<IPermission> y() {
        return null;
    }

    @Override
    public String x() {
        return null;
    }

    @Override
    public int t() {
        return 1;
    }

    /** The lowest targetSdkVersion that may ask for it. */
    public int w() {
        return u();
    }

    @Override
    public boolean B(Context context, boolean alsoOld) {
        List<IPermission> old = y();
        if (alsoOld && Build.VERSION.SDK_INT < u() && old != null) {
            for (IPermission permission : old) {
                if (!permission.B(context, false)) {
                    return false;
                }
            }
            return true;
        }
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean A(Activity activity) {
        return !B(activity, true) && !activity.shouldShowRequestPermissionRationale(name);
    }

    @Override
    public int v(Activity activity) {
        return 0;
    }

    /** The entry of the manifest's permission list that declares this name, or null. */
    public static String h(String permissionName, List manifestPermissions) {
        for (Object declared : manifestPermissions) {
            if (permissionName.equals(declared)) {
                return permissionName;
            }
        }
        return null;
    }

    /** A permission the app asks for must be declared in its manifest. */
    public void f(Activity activity, List<IPermission> requested, Object manifest, List manifestPermissions, String declared) {
        if (declared == null) {
            throw new IllegalStateException("Please register " + name + " in the AndroidManifest.xml file");
        }
    }

    /** The old permissions that stand for this one on older systems must be asked for with it. */
    public void g(Activity activity, List<IPermission> requested) {
        List<IPermission> old = y();
        if (old == null || Build.VERSION.SDK_INT >= u()) {
            return;
        }
        for (IPermission permission : old) {
            boolean asked = false;
            for (IPermission item : requested) {
                asked |= item.z().equals(permission.z());
            }
            if (!asked) {
                throw new IllegalArgumentException("On this Android version " + name + " needs " + permission.z() + " too");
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
