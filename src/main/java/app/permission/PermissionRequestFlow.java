/*
 * Holds one batch of permission work: the permissions, the activity, the requester that sends
 * requests, an interceptor, a MediaHelper passed into each group request, and the listener for
 * results. requestGroup sends one group and carries the continuation along. resolveResults checks
 * every permission once the groups are done and reports the split to the listener. Both result
 * paths end by posting UiThreadSteps step 16 for the activity after 100 ms.
 */
package app.permission;

import android.app.Activity;

import app.media.MediaHelper;
import app.requester.PermissionRequester;
import common.ActivityUtils;
import app.util.PermissionHandlerHolder;

import com.hjq.permissions.permission.PermissionType;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import permission.PermissionCallback;
import task.UiThreadSteps;

/**
 * 一次批量权限请求：按权限组发起请求，并在结束后把已授权 / 被拒绝的权限回调给
 * {@link PermissionCallback}。
 */
public final class PermissionRequestFlow {

    public final List permissions;

    public final Activity activity;

    public final PermissionRequester requester;

    public final PermissionInterceptor interceptor;

    public final MediaHelper chain;

    public final PermissionCallback resultListener;

    public PermissionRequestFlow(Activity activity, List<IPermission> permissions,
                                 PermissionRequester requester,
                                 PermissionInterceptor interceptor,
                                 MediaHelper chain,
                                 PermissionCallback resultListener) {
        this.activity = activity;
        this.permissions = permissions;
        this.requester = requester;
        this.interceptor = interceptor;
        this.chain = chain;
        this.resultListener = resultListener;
    }

    /**
     * 请求一个权限组：
     * 1. 组为空时直接执行 runnable；
     * 2. 组内任一权限的 {@code getPermissionType()} 为 SPECIAL 时请求类型为 2，否则为 1；
     * 3. 交给 requester 发起请求，完成后由 {@link PermissionGroupRequest} 继续执行 runnable。
     */
    public static void requestGroup(Activity activity, List<IPermission> group,
                                    PermissionRequester requester,
                                    MediaHelper chain,
                                    Runnable runnable) {
        // An empty group still calls the runnable, so the caller's walk keeps moving.
        if (group.isEmpty()) {
            runnable.run();
            return;
        }

        // Take a group of two normal permissions and one SPECIAL one: i becomes 2 at the third and
        // the loop stops. With no SPECIAL permission it stays 1.
        int i = 1;
        for (IPermission permission : group) {
            // One permission with getPermissionType() == SPECIAL makes the whole group type 2. Otherwise the
            // group is type 1.
            if (permission.getPermissionType() == PermissionType.SPECIAL) {
                i = 2;
                break;
            }
        }
        chain.getClass();
        // The PermissionGroupRequest carries the runnable, so the next group runs after this one completes.
        requester.request(group, i, new PermissionGroupRequest(chain, activity, group, runnable));
    }

    /**
     * 汇总结果：
     * 1. 按 {@code isGrantedPermission(activity, false)} 把权限分为 granted / denied 两个列表；
     * 2. 全部授权时回调 onGranted(granted, true)；
     *    否则回调 onDenied(denied, 是否有权限满足 {@code isDoNotAskAgainPermission(activity)})，
     *    有部分授权时再回调 onGranted(granted, false)；
     * 3. 最后延迟 100ms 投递收尾任务。
     */
    public final void resolveResults() {

        Activity activity = this.activity;
        // An invalid activity ends here, with no listener call and no finishing step posted.
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }

        // Both lists are sized to the full batch, and every permission lands in exactly one of
        // them.
        List granted = new ArrayList(permissions.size());
        List denied = new ArrayList(permissions.size());

        Iterator iterator = permissions.iterator();
        while (iterator.hasNext()) {
            IPermission permission = (IPermission) iterator.next();
            if (permission.isGrantedPermission(activity, false)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }

        // Equal sizes mean nothing was denied. An empty batch also takes this path and reports
        // onGranted with an empty list and true.
        if (granted.size() == permissions.size()) {
            interceptor.getClass();
            PermissionCallback listener = resultListener;
            if (listener != null) {
                listener.onGranted(granted, true);
            }

            UiThreadSteps finish = new UiThreadSteps(16, activity);
            PermissionHandlerHolder.handler.postDelayed(finish, 100L);
            return;
        }

        // Example: with denied [A, B] where only B is marked do-not-ask-again, the flag becomes
        // true. It stays false only when no denied permission is so marked.
        boolean showRationale = false;
        for (IPermission permission : (List<IPermission>) denied) {
            // True as soon as any denied permission's isDoNotAskAgainPermission(activity) holds.
            if (permission.isDoNotAskAgainPermission(activity)) {
                showRationale = true;
                break;
            }
        }

        interceptor.getClass();
        PermissionCallback listener = resultListener;
        if (listener != null) {
            listener.onDenied(denied, showRationale);
        }

        // With a partial grant, the listener hears onDenied first, then onGranted with false as
        // the all-granted flag.
        if (!granted.isEmpty() && listener != null) {
            listener.onGranted(granted, false);
        }

        // Posted whether or not a listener exists, with the same 100 ms delay as the all-granted
        // path.
        UiThreadSteps finish = new UiThreadSteps(16, activity);
        PermissionHandlerHolder.handler.postDelayed(finish, 100L);
    }
}
