/*
 * Walks the permission groups one at a time. Each run finds the next group that is non-empty and
 * not fully granted, requests it with itself as the continuation, and returns. Once the iterator
 * is exhausted, it posts UiThreadSteps step 17 for the owning flow after 100 ms. The iterator is
 * shared across runs, so each group is looked at once.
 */
package app.permission;

import android.app.Activity;

import app.media.MediaHelper;
import app.requester.PermissionRequester;
import common.ActivityUtils;
import app.util.PermissionHandlerHolder;

import com.hjq.permissions.permission.base.IPermission;

import java.util.Iterator;
import java.util.List;
import task.UiThreadSteps;

/**
 * 依次取出下一个仍需请求的权限组并发起请求，请求完成后以自身作为后续回调继续遍历；
 * 所有组处理完后延迟 100ms 投递收尾任务。
 */
public final class PermissionGroupRunnable implements Runnable {

    public final PermissionRequestFlow owner;

    public final Iterator groups;

    public final Activity activity;

    public final PermissionRequester requester;

    public final MediaHelper chain;

    public PermissionGroupRunnable(PermissionRequestFlow owner, Iterator groups, Activity activity,
                                   PermissionRequester requester, MediaHelper chain) {
        this.owner = owner;
        this.groups = groups;
        this.activity = activity;
        this.requester = requester;
        this.chain = chain;
    }

    @Override
    public void run() {
        List group = null;
        // 跳过空组以及 isAllGranted 返回 true 的组
        while (groups.hasNext()) {
            group = (List) groups.next();
            if (group == null || group.isEmpty()) {
                continue;
            }
            if (ActivityUtils.hasAllPermissions(activity, group)) {
                // Cleared so that, if this was the last group, the check below sees null and moves
                // on to the finishing step.
                group = null;
                continue;
            }
            break;
        }

        if (group != null && !group.isEmpty()) {
            IPermission first = (IPermission) group.get(0);
            first.getClass();
            for (IPermission permission : (List<IPermission>) group) {
                permission.getClass();
            }
            // Passing this as the runnable makes the search for the next group resume after this
            // group's request completes.
            PermissionRequestFlow.requestGroup(activity, group, requester, chain, this);
            return;
        }

        // 所有组都处理完：延迟投递收尾任务
        PermissionRequestFlow flow = owner;
        flow.getClass();
        UiThreadSteps finish = new UiThreadSteps(17, flow);
        PermissionHandlerHolder.handler.postDelayed(finish, 100L);
    }
}
