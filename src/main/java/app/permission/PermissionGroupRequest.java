/*
 * Bundles the helper, activity, permission list and callback of one pending group request. All
 * fields are final and stored exactly as passed.
 */
package app.permission;

import android.app.Activity;

import java.util.List;

/**
 * What is left to do after one permission group is answered: callback runs then.
 */
public final class PermissionGroupRequest {

    public final Object helper;
    public final Activity activity;
    public final List permissions;
    /**
     * The field is typed Object although the constructor accepts only a Runnable, so a reader must
     * cast it back to Runnable before running it.
     */
    public final Object callback;

    public PermissionGroupRequest(Object helper, Activity activity, List permissions, Runnable callback) {
        this.helper = helper;
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }
}
