// Stands in for XXPermissions' permission type (not served); only the members the app calls, under the names it calls them.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import java.util.List;

public interface IPermission extends Parcelable {

    /** The permission's name, e.g. android.permission.CAMERA. */
    String z();

    /** The Android version the permission came in with; below it the old permissions of y() stand for it. */
    int u();

    /** The permissions that stand for this one below u(), or null. */
    List<IPermission> y();

    /** 1 for a runtime (dangerous) permission asked in the system dialog, 2 for a special one granted on a settings page. */
    int t();

    /** The permission group, or null. */
    String x();

    /** Whether it is granted now; below u() the old permissions decide when alsoOld is true. */
    boolean B(Context context, boolean alsoOld);

    /** Whether the user chose "don't ask again" (denied and no rationale is to be shown). */
    boolean A(Activity activity);

    /** How long to wait after the answer before reading the grant, in ms. */
    int v(Activity activity);
}
