/*
 * A PermissionRequestHelper that removes permissions the activity already holds before starting
 * the request through AppHelpers.startFirstForResult. It can also ignore a set number of matching
 * result callbacks before it frees the request code and schedules the next step.
 */
package app.permission;

import android.app.Activity;
import android.os.BaseBundle;

import app.fragment.PermissionFragment;
import app.ids.UniqueIdGenerator;
import common.ActivityUtils;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import task.UiThreadSteps;
import common.AppHelpers;

/**
 * 先过滤权限列表，再交给 {@code AppHelpers.startFirstForResult} 发起请求的权限辅助类。
 */
public final class DialogPermissionHelper extends PermissionRequestHelper {

    /**
     * 剩余需忽略的结果回调次数：大于 0 时本次回调只减 1。
     */
    public int retryCount = 0;

    public DialogPermissionHelper(PermissionFragment host) {
        super(host);
    }

    /**
     * requestCode 与宿主的 {@code request_code} 一致时处理：
     *   - retryCount > 0：减 1 后返回；
     *   - 否则回收该 requestCode 并调用 {@code scheduleRequest()}。
     */
    @Override
    public void onPermissionResult(int permissionRequestCode) {
        PermissionFragment fragment = host;
        BaseBundle args = fragment.getArguments();
        // A host without arguments counts as code 0, so a callback carrying a real code is ignored
        // then.
        int currentCode = args == null ? 0 : args.getInt("request_code");
        if (permissionRequestCode != currentCode) {
            return;
        }

        if (retryCount > 0) {
            retryCount--;
            return;
        }

        ArrayList<Integer> usedIds = UniqueIdGenerator.usedIds;
        synchronized (UniqueIdGenerator.class) {
            // Integer.valueOf makes this remove the value, not the element at that index. The
            // shared list is guarded by the UniqueIdGenerator class lock.
            usedIds.remove(Integer.valueOf(permissionRequestCode));
        }

        scheduleRequest();
    }

    @Override
    public void dispatchRequest(Activity activity, ArrayList<IPermission> permissions,
                                int requestCode) {
        // Only the list that filterPermissions returns is passed on. scheduleRequest still reads
        // the full list from the arguments.
        List<IPermission> unauthorizedList = ActivityUtils.filterPermissions(activity, permissions);
        // Step 15 of UiThreadSteps, bound to this helper, is handed over as the callback.
        UiThreadSteps onAutomaticActionSelected = new UiThreadSteps(15, this);
        AppHelpers.startFirstForResult(activity, host, unauthorizedList, requestCode, onAutomaticActionSelected);
    }
}
