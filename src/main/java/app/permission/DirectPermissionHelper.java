/*
 * Sends the permission names straight to the host fragment's requestPermissions. When the matching
 * result arrives, it frees the request code and schedules the next step. Unlike
 * DialogPermissionHelper, it filters nothing and never skips a result callback.
 */
package app.permission;

import android.app.Activity;
import android.os.BaseBundle;

import app.fragment.PermissionFragment;
import app.ids.UniqueIdGenerator;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;

/**
 * 通过 {@code Fragment.requestPermissions} 直接请求系统权限。
 * <p>
 * 1. {@link #onRequestFinished}：requestCode 与宿主的 {@code request_code} 一致时，
 *    从 {@link app.ids.UniqueIdGenerator#usedIds} 中回收该 code，并调用
 *    {@link PermissionRequestHelper#scheduleRequest()}；
 * <p>
 * 2. {@link #dispatchRequest}：把 ArrayList<IPermission> 转成 String[]（IPermission.getPermissionName()），
 *    调用 {@code host.requestPermissions(String[], requestCode)}（捕获异常）。
 */
public final class DirectPermissionHelper extends PermissionRequestHelper {

    public DirectPermissionHelper(PermissionFragment host) {
        super(host);
    }

    @Override
    public void onRequestFinished(int permissionRequestCode) {
        PermissionFragment fragment = host;
        BaseBundle args = fragment.getArguments();
        // Missing arguments read as code 0. That never matches a code startRequest sends, because
        // startRequest stops at codes of 0 or less.
        int currentCode = args == null ? 0 : args.getInt("request_code");
        if (permissionRequestCode != currentCode) {
            return;
        }

        // 回收已用 requestCode
        ArrayList<Integer> usedIds = UniqueIdGenerator.usedIds;
        synchronized (UniqueIdGenerator.class) {
            // Integer.valueOf makes this remove the value, not the element at that index; the
            // class lock guards the shared list.
            usedIds.remove(Integer.valueOf(permissionRequestCode));
        }

        scheduleRequest();
    }

    /**
     * 把 {@code ArrayList<IPermission>} 转为 {@code String[]} 后调用
     * {@code host.requestPermissions(String[], int)}，异常只打印。
     */
    @Override
    public void dispatchRequest(Activity activity,
                                ArrayList<IPermission> permissions,
                                int requestCode) {
        String[] names;
        // For an empty list, both branches produce a zero-length array.
        if (permissions.isEmpty()) {
            names = new String[0];
        } else {
            names = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                names[i] = permissions.get(i).getPermissionName();
            }
        }
        try {
            // Any exception here, such as the IllegalStateException Fragment throws when not
            // attached to an activity, is printed and nothing further happens.
            host.requestPermissions(names, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
