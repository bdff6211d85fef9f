// Stands in for XXPermissions' permission interface (not served); only the members the app calls.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.hjq.permissions.permission.PermissionType;

import java.util.List;

public interface IPermission extends Parcelable {

    /** The permission's name, e.g. android.permission.CAMERA. */
    String getPermissionName();

    /** The Android version the permission came in with; below it the old permissions of getOldPermissions() stand for it. */
    int getFromAndroidVersion();

    /** The permissions that stand for this one below getFromAndroidVersion(), or null. */
    List<IPermission> getOldPermissions();

    /** DANGEROUS for a runtime permission asked in the system dialog, SPECIAL for one granted on a settings page. */
    PermissionType getPermissionType();

    /** The permission group, or null. */
    String getPermissionGroup();

    /** Whether it is granted now; below getFromAndroidVersion() the old permissions decide when alsoOld is true. */
    boolean isGrantedPermission(Context context, boolean alsoOld);

    /** Whether the user chose "don't ask again" (denied and no rationale is to be shown). */
    boolean isDoNotAskAgainPermission(Activity activity);

    /** How long to wait after the answer before reading the grant, in ms. */
    int getResultWaitTime(Activity activity);
}
