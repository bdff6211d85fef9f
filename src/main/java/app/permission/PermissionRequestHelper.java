/*
 * Base for helpers that run one permission request on behalf of a PermissionFragment, whose
 * arguments hold the request code and the permission list. startRequest reads them once and passes
 * them to the subclass's dispatchRequest. scheduleRequest posts UiThreadSteps step 14 after the
 * longest wait any permission asks for. finishRequest runs the pending group callback and removes
 * the fragment, and cancelRequest drops what is still queued. These methods share the three flags
 * and pendingCallback as their state.
 */
package app.permission;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import app.bundle.PermissionBundles;
import app.fragment.PermissionFragment;
import app.ids.RequestCleaner;
import app.media.MediaHelper;
import common.ActivityUtils;
import app.util.PermissionHandlerHolder;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import task.UiThreadSteps;

/**
 * 权限请求辅助基类：从宿主 Fragment 的参数中读取 requestCode 与权限列表，
 * 子类实现 {@link #dispatchRequest} 发起实际请求，并可覆写
 * {@link #onPermissionResult} / {@link #onRequestFinished}。
 */
public abstract class PermissionRequestHelper {

    public final PermissionFragment host;

    /**
     * 已通过 {@link #finishRequest()} 完成；为 true 时 {@link #cancelRequest()} 不再做清理。
     */
    public boolean finished;

    /**
     * 保证 {@link #startRequest()} 只发起一次请求。
     */
    public boolean requestSent;

    /**
     * 为 false 时 {@link #startRequest()} 直接移除宿主 Fragment。
     */
    public boolean resultDelivered;

    /**
     * A token private to this helper, so cancelRequest can remove exactly this helper's posts from
     * the shared handler.
     */
    public final Object callbackToken = new Object();

    /**
     * The group request waiting for this helper to finish. It is cleared before it runs in
     * finishRequest, so it runs at most once.
     */
    public PermissionGroupRequest pendingCallback;

    public PermissionRequestHelper(PermissionFragment host) {
        this.host = host;
    }

    /**
     * 宿主仍挂载时：执行并清除待处理的回调，标记完成并移除宿主 Fragment。
     */
    public final void finishRequest() {
        PermissionFragment fragment = host;
        // Acts only while the fragment is attached and not already being removed, so a call after
        // removal does nothing.
        if (fragment.isAdded() && !fragment.isRemoving()) {
            // An invalid activity returns before the callback runs and before finished is set, so
            // a later cancelRequest still does its cleanup.
            if (ActivityUtils.isActivityInvalid(fragment.getActivity())) {
                return;
            }
            PermissionGroupRequest pending = pendingCallback;
            pendingCallback = null;
            if (pending != null) {
                ((MediaHelper) pending.helper).getClass();
                ((Runnable) pending.callback).run();
            }
            // Set before the fragment is removed; from then on, cancelRequest skips
            // RequestCleaner.
            finished = true;
            fragment.removeFragment();
        }
    }

    /**
     * 权限结果回调钩子，默认不处理。
     */
    public void onPermissionResult(int permissionRequestCode) {
    }

    /**
     * 请求结束回调钩子，默认不处理。
     */
    public void onRequestFinished(int permissionRequestCode) {
    }

    /**
     * 取各权限 {@code getResultWaitTime(activity)} 中的最大值作为延迟，
     * 以 {@link #callbackToken} 为 token 投递下一步回调。
     */
    public final void scheduleRequest() {
        PermissionFragment fragment = host;
        Activity activity = fragment.getActivity();
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        UiThreadSteps callback =
                new UiThreadSteps(14, this);
        Bundle arguments = fragment.getArguments();
        List<IPermission> permissions;
        if (arguments == null) {
            permissions = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = PermissionBundles.getPermissions(arguments);
        } else {
            //noinspection deprecation
            permissions = arguments.getParcelableArrayList("request_permissions");
        }
        int delay = 0;
        if (permissions != null) {
            for (IPermission permission : permissions) {
                int permissionDelay = permission.getResultWaitTime(activity);
                // Zero waits are skipped, and the result is the largest wait. For waits of 0, 300
                // and 150, the delay is 300 ms.
                if (permissionDelay == 0) {
                    continue;
                }
                delay = Math.max(delay, permissionDelay);
            }
        }

        long delayMillis = delay;
        Object token = callbackToken;
        Handler handler = PermissionHandlerHolder.handler;
        long clampedDelay = delayMillis < 0 ? 0 : delayMillis;
        // postAtTime takes an uptime-based time, so the delay is added to
        // SystemClock.uptimeMillis(). The token tags the post so cancelRequest can remove it.
        long time = SystemClock.uptimeMillis() + clampedDelay;
        handler.postAtTime(callback, token, time);
    }

    /**
     * 取消权限请求：
     * 1. 清空 {@link app.util.PermissionHandlerHolder#handler} 中绑定到 {@link #callbackToken} 的消息；
     * 2. 丢弃待处理的回调；
     * 3. 若还未 finished 则调用 {@link app.ids.RequestCleaner#cleanUp(Activity)}。
     */
    public final void cancelRequest() {
        // 清理未执行的 Handler 消息
        Object token = callbackToken;
        PermissionHandlerHolder.handler.removeCallbacksAndMessages(token);

        PermissionGroupRequest pending = pendingCallback;
        if (pending != null) {
            ((MediaHelper) pending.helper).getClass();
            // Only the reference is dropped. Unlike in finishRequest, the pending callback is not
            // run.
            pendingCallback = null;
        }

        // Once finishRequest has completed, the request has ended normally, so no cleanup is done.
        if (finished) {
            return;
        }
        Activity activity = host.getActivity();
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        RequestCleaner.cleanUp(activity);
    }

    /**
     * 发起权限请求（只发起一次）：
     * 读取 requestCode 与权限列表，有效时交给 {@link #dispatchRequest} 处理。
     */
    public final void startRequest() {
        PermissionFragment fragment = host;
        // If resultDelivered is false, the fragment is removed, nothing is sent, and requestSent
        // stays false.
        if (!resultDelivered) {
            fragment.removeFragment();
            return;
        }
        if (requestSent) {
            return;
        }
        // Set before the checks below, so a later call returns here even if this call stops on a
        // bad activity, code or list.
        requestSent = true;

        Activity activity = fragment.getActivity();
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }

        // 获取 requestCode 参数
        BaseBundle args = fragment.getArguments();
        int requestCode = args == null ? 0 : args.getInt("request_code");
        // Missing arguments give code 0, which stops here like any other non-positive code.
        if (requestCode <= 0) {
            return;
        }

        Bundle arguments = fragment.getArguments();
        List<IPermission> permissions = null;
        if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = PermissionBundles.getPermissions(arguments);
            } else {
                //noinspection deprecation
                permissions = arguments.getParcelableArrayList("request_permissions");
            }
        }
        // A missing or empty list sends nothing and leaves the fragment in place.
        if (permissions == null || permissions.isEmpty()) {
            return;
        }

        // 子类进行实际的权限请求
        dispatchRequest(activity, (ArrayList<IPermission>) permissions, requestCode);

        // After dispatching, the pending callback is only read here; it is neither run nor
        // cleared.
        PermissionGroupRequest pending = pendingCallback;
        if (pending == null) {
            return;
        }
        ((MediaHelper) pending.helper).getClass();
    }

    /**
     * 子类实现的实际请求分发。
     */
    public abstract void dispatchRequest(Activity activity, ArrayList<IPermission> permissions,
                                         int requestCode);

}
