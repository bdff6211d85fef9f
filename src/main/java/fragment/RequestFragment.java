/*
 * Holds a fragment manager, a kind and the activity. On request it builds a PermissionFragment
 * whose arguments hold a fresh request code and the permission group, pairs the fragment with a
 * helper chosen by type, and adds it to the activity in a transaction. Only kind 1 may request,
 * and the constructors store whatever kind the caller passes.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.fragment.PermissionFragment;
import app.ids.UniqueIdGenerator;
import app.permission.DialogPermissionHelper;
import app.permission.DirectPermissionHelper;
import app.permission.PermissionRequestHelper;
import app.permission.PermissionGroupRequest;
import app.requester.PermissionRequester;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a permission group through a PermissionFragment added to the activity: type 1 in the
 * system dialog, type 2 on the settings pages.
 */
public final class RequestFragment implements PermissionRequester {

    /**
     * Kept as Object so that both the androidx and the framework FragmentManager fit; request
     * casts it back to the androidx type.
     */
    public final Object fragmentManager;
    public final int kind;
    public final Activity activity;

    public RequestFragment(FragmentManager fragmentManager, int kind, Activity activity) {
        this.fragmentManager = fragmentManager;
        this.kind = kind;
        this.activity = activity;
    }

    public RequestFragment(android.app.FragmentManager fragmentManager, int kind, Activity activity) {
        this.fragmentManager = fragmentManager;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void request(List<IPermission> group, int type, PermissionGroupRequest record) {
        // Only kind 1 gets past this check; request then casts fragmentManager to the androidx
        // type, so kind 1 goes with the androidx constructor.
        if (kind != 1) {
            throw new IllegalStateException("Permissions are asked for from a FragmentActivity");
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle arguments = new Bundle();
        // Each request asks UniqueIdGenerator for a new code, passing 65535.
        arguments.putInt("request_code", UniqueIdGenerator.nextUniqueId(65535));
        // Copied into a new ArrayList because Bundle stores an ArrayList, not a List; this
        // compiles only because IPermission is Parcelable.
        arguments.putParcelableArrayList("request_permissions", new ArrayList<>(group));
        fragment.setArguments(arguments);
        // Type 2 gets DialogPermissionHelper and every other type gets DirectPermissionHelper, so
        // types other than 1 and 2 behave like 1.
        PermissionRequestHelper helper = type == 2 ? new DialogPermissionHelper(fragment) : new DirectPermissionHelper(fragment);
        // Both helper fields are set before the fragment is attached, so they are in place
        // whenever the fragment starts.
        helper.pendingCallback = record;
        helper.resultDelivered = true;
        fragment.helper = helper;
        ((FragmentManager) fragmentManager).beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }
}
