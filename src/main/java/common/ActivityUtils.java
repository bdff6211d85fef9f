/*
 * Stateless helpers used around permission requests: unwrapping a context to its activity,
 * checking that an activity is still usable, comparing names, checking lists of IPermission for
 * grants, and building settings intents. filterPermissions keeps the permissions not yet granted
 * and hands them to getSettingIntents, so its raw List holds Intents: one all-files page per
 * matching permission, plus the details page.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the permission request: the activity behind a context, grant checks over lists, and
 * the settings pages where a permission is granted by hand.
 */
public final class ActivityUtils {

    public static Activity getActivity(Context context) {
        // Walks the chain of base contexts, so a ContextThemeWrapper around an activity still
        // yields it; an application context, or null, ends the loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityInvalid(Activity activity) {
        // Null counts as invalid, so getActivity's result can be passed in directly.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isPackageInManifest(String packageName, String manifestPackage) {
        // TextUtils.equals treats two nulls as equal, so two missing names match.
        return TextUtils.equals(packageName, manifestPackage);
    }

    public static boolean isSamePermissionGroup(String group, String otherGroup) {
        return TextUtils.equals(group, otherGroup);
    }

    public static boolean containsPermission(List<IPermission> permissions, IPermission permission) {
        for (IPermission item : permissions) {
            // Permissions match by name, not by object identity, so two objects with the same name
            // count as the same.
            if (item.getPermissionName().equals(permission.getPermissionName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAllPermissions(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            // This check passes true as the second argument, while filterPermissions passes false;
            // an empty list gives true.
            if (!permission.isGrantedPermission(context, true)) {
                return false;
            }
        }
        return true;
    }

    public static List<IPermission> toPermissionList(IPermission[] permissions) {
        // Returns a new ArrayList, so the caller can add to it without touching the array.
        List<IPermission> list = new ArrayList<>();
        for (IPermission permission : permissions) {
            list.add(permission);
        }
        return list;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        // Null when no installed activity handles the intent, so callers can skip it instead of
        // starting it.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * The pages where these permissions are granted by hand: all-files access has its own page,
     * and the app's details page comes last for every permission.
     */
    public static List<Intent> getSettingIntents(Context context, List<IPermission> permissions) {
        ArrayList<Intent> intents = new ArrayList<>();
        // The package: uri points both settings pages at this app.
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        for (IPermission permission : permissions) {
            // The all-files access page exists from API 30, so below that only the details page is
            // offered.
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission.getPermissionName()) && Build.VERSION.SDK_INT >= 30) {
                intents.add(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri));
            }
        }
        // Always appended last, so the list is never empty and the details page is the fallback
        // when a more specific page cannot be started by AppHelpers.startFirstForResult.
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
        return intents;
    }

    /**
     * The settings pages of those permissions that are still not granted.
     */
    public static List filterPermissions(Activity activity, List<IPermission> permissions) {
        List<IPermission> notGranted = new ArrayList<>();
        for (IPermission permission : permissions) {
            // Granted permissions drop out; if all are granted, the result still holds the details
            // page alone.
            if (!permission.isGrantedPermission(activity, false)) {
                notGranted.add(permission);
            }
        }
        return getSettingIntents(activity, notGranted);
    }
}
