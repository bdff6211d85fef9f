/*
 * Requests one runtime permission for a context and reports the outcome through a
 * PermissionListener, falling back to toasts when no listener is given. In debuggable apps it
 * first checks that the context is a live activity, reads the installed manifest through an
 * AssetManager cookie obtained by reflection, and checks each permission class's Parcelable
 * CREATOR, minimum target SDK and declarations. It then adds older equivalent permissions on older
 * systems, returns early if everything is already granted, and splits the rest into request
 * groups. It locks the screen orientation and requests the first group, leaving the remaining
 * groups to a PermissionGroupRunnable that shares the request flow's requester and chain. The
 * debuggable flag in AppHelpers and the orientation map in RequestCleaner are static state shared
 * with other code.
 */
package com.lorreria.jzmfsmgjj.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import common.AppHelpers;
import com.hjq.permissions.permission.PermissionType;
import com.hjq.permissions.permission.base.BasePermission;
import com.hjq.permissions.permission.base.IPermission;
import com.lorreria.jzmfsmgjj.R;

import permission.PermissionCallback;

import common.ActivityUtils;

import app.delegate.TaskDelegate;

import app.permission.PermissionGroupRunnable;
import app.permission.PermissionRequestFlow;

import fragment.RequestFragment;

import app.permission.PermissionInterceptor;

import manifest.AndroidManifest;

import app.media.MediaHelper;

import parser.ResourceParser;

import app.requester.PermissionRequester;

import app.ids.RequestCleaner;

import app.common.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class PermissionUtils {
    public static void showSettingDialog(Context context, int requestCode, List<String> permissions) {

    }

    /***
     * 权限请求回调接口
     */
    public interface PermissionListener {
        /**
         * Called with the original context only when the callback reports every permission
         * granted, including the early path where all were already held; a null listener gets a
         * success toast instead.
         */
        void onSuccess(Context context);

        /**
         * Called after every denial, once the denial toast and any settings screen launch have
         * run; partial grants never reach this method.
         */
        void onFailed(Context context);
    }

    /***
     * 应用程序运行时，动态申请权限
     */
    @SuppressLint("WrongConstant")
    public static void applicationPermissions(final Context context,
                                              PermissionListener listener, IPermission permission) {

        ArrayList<IPermission> permissions = new ArrayList<>();
        permissions.remove(permission);
        // The list starts empty, so the remove has nothing to drop and the list always holds
        // exactly this one permission.
        permissions.add(permission);

        // The callback is built before the null context check and only captures context and
        // listener, so nothing here touches the context until a result arrives.
        PermissionCallback callback = new PermissionCallback() {

            @Override
            public void onGranted(@NonNull List<IPermission> grantedPermissions,
                                  boolean allGranted) {
                if (allGranted) {
                    if (listener != null) {
                        listener.onSuccess(context);
                    } else {
                        ToastUtils.show(context.getString(R.string.permission_success));
                    }
                    return;
                }
                // A partial grant only shows this toast; neither listener method runs in this
                // case.
                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
            }

            @Override
            public void onDenied(@NonNull List<IPermission> list,
                                 boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    ToastUtils
                            .show(context.getString(R.string.permission_denied));

                    // From here the settings screen is opened in one of two ways, depending on
                    // whether the context resolves to an activity.
                    Context settingContext = context;

                    Activity settingActivity = ActivityUtils.getActivity(settingContext);
                    if (settingActivity == null) {

                        List<Intent> settingIntents = ActivityUtils.getSettingIntents(
                                settingContext, list);

                        // Intents that nothing can resolve are removed first, so the start loop
                        // below only tries launchable screens.
                        Iterator<Intent> filterIterator = settingIntents.iterator();
                        while (filterIterator.hasNext()) {
                            if (!ActivityUtils.canResolveIntent(settingContext,
                                    filterIterator.next())) {
                                filterIterator.remove();
                            }
                        }

                        Iterator<Intent> startIterator = settingIntents.iterator();

                        // Starts the first intent that launches without throwing: a thrown
                        // exception moves on to the next intent, while a null entry ends the
                        // search with nothing started.
                        while (startIterator.hasNext()) {
                            Intent intent = startIterator.next();
                            if (intent == null) {
                                break;
                            }

                            try {
                                settingContext.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {

                        List<Intent> settingIntents = ActivityUtils.getSettingIntents(
                                settingActivity, list);
                        TaskDelegate taskDelegate = new TaskDelegate(
                                4, settingActivity);

                        // With an activity, the candidate intents go to
                        // AppHelpers.startFirstForResult under request code 1025 instead of a
                        // plain start.
                        AppHelpers.startFirstForResult(settingActivity, taskDelegate, settingIntents,
                                1025, null);
                    }

                } else {
                    ToastUtils.show(context.getString(R.string.permission_denied));
                }

                // Runs for both the permanent and the ordinary denial branch.
                if (listener != null) {
                    listener.onFailed(context);
                }
            }

        };

        // A null context returns silently, so neither the callback nor the listener is ever
        // called.
        if (context == null) {
            return;
        }

        // Both objects are handed to PermissionRequestFlow below, and the media helper is later
        // read back from the flow as its chain.
        PermissionInterceptor interceptor = new PermissionInterceptor(13);

        MediaHelper mediaHelper = new MediaHelper(12);

        // 需要申请的权限集合
        List<IPermission> requestList = new ArrayList<>(permissions);

        // May be null for a non-activity context; only the debuggable branch rejects that with an
        // exception, otherwise the isActivityInvalid check decides.
        Activity activity = ActivityUtils.getActivity(context);

        // 缓存当前应用是否为可调试状态
        if (AppHelpers.debuggable == null) {
            // Computed once per process from the FLAG_DEBUGGABLE bit and cached in the shared
            // static field; every check in the block below runs only in debuggable apps.
            AppHelpers.debuggable = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (AppHelpers.debuggable) {
            // 仅在可调试状态下检查请求参数是否合法
            if (activity == null) {
                throw new IllegalArgumentException(
                        "The instance of the context must be an activity object");
            }

            if (activity.isFinishing()) {
                throw new IllegalStateException(
                        "The activity has been finishing, please manually determine the status of the activity");
            }

            if (activity.isDestroyed()) {
                throw new IllegalStateException(
                        "The activity has been destroyed, please manually determine the status of the activity");
            }

            // 获取当前 App 安装的 apk 路径
            String sourceDir = context.getApplicationInfo().sourceDir;
            AssetManager assets = context.getAssets();
            Integer cookie = null;

            // On devices with API 28 or 29 and a target SDK of at least 28, findCookieForPath is
            // looked up by calling Class.getDeclaredMethod itself through reflection, then invoked
            // with the apk path.
            try {
                // 获取 AssetManager 加载指定资源路径的 cookie（应用程序安装目录下的 base.apk 的 cookie）
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.P
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Method getDeclaredMethod = Class.class.getDeclaredMethod(
                            "getDeclaredMethod", String.class, Class[].class);
                    getDeclaredMethod.setAccessible(true);
                    Method findCookieMethod = (Method) getDeclaredMethod.invoke(
                            AssetManager.class, "findCookieForPath",
                            new Class[]{String.class});
                    if (findCookieMethod != null) {
                        findCookieMethod.setAccessible(true);
                        cookie = (Integer) findCookieMethod.invoke(
                                context.getAssets(), sourceDir);
                    }
                }

                // When that branch does not apply or yields null, addAssetPath is invoked with the
                // apk path and its return value is taken as the cookie.
                if (cookie == null) {
                    cookie = (Integer) assets.getClass().getDeclaredMethod("addAssetPath", String.class).invoke(assets, sourceDir);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Any reflection failure only prints and leaves the cookie null, which becomes 0; a 0
            // cookie skips manifest parsing, so the manifest checks further down are skipped too.
            if (cookie == null) {
                cookie = 0;
            }

            AndroidManifest manifest = null;
            if (cookie != 0) {
                try {
                    manifest = ResourceParser.parseResource(cookie, context);

                    // A parsed manifest whose package does not match this app is discarded, and IO
                    // or XML errors also leave it null, again skipping the manifest checks.
                    if (!ActivityUtils
                            .isPackageInManifest(context.getPackageName(),
                                    manifest.packageName)) {
                        manifest = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            }

            // 如果没有配置权限，就抛出异常
            if (requestList.isEmpty()) {
                throw new IllegalArgumentException(
                        "The requested permission cannot be empty");
            }

            // 必须要让每一个权限都必须符合官方规范
            for (IPermission item : requestList) {
                Class<? extends IPermission> itemClass = item.getClass();
                String className = itemClass.getName();

                // 必须实现 Parcelable 接口，并且必须有一个 public static final 修饰的 CREATOR 字段
                Field creatorField = null;
                // The CREATOR field must be declared on the permission's own class; a missing
                // field is printed and then rejected with an exception.
                try {
                    creatorField = item.getClass()
                            .getDeclaredField("CREATOR");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                if (creatorField == null) {
                    throw new IllegalArgumentException(
                            "This permission class does not define the CREATOR field");
                }

                Object creator;
                try {
                    // Reading with a null receiver only works for a static, accessible field; an
                    // instance or inaccessible field throws and is rethrown as
                    // IllegalArgumentException.
                    creator = creatorField.get(null);
                } catch (Exception e) {
                    throw new IllegalArgumentException(
                            "The CREATOR field in the " + className
                                    + " has an access exception. Please modify CREATOR field with \"public static final\"");
                }

                // 判断一下 CREATOR 字段对象是否合法
                if (!(creator instanceof Parcelable.Creator)) {
                    throw new IllegalArgumentException(
                            "The CREATOR field in this " + className
                                    + " is not of type "
                                    + Parcelable.Creator.class.getName());
                }
                // The field must be declared with exactly one type argument that is a class
                // assignable to the permission class, for example a Creator of Foo declared inside
                // Foo; a raw Creator fails the parameterized check.
                Type genericType = creatorField.getGenericType();
                if (!(genericType instanceof ParameterizedType)) {
                    throw new IllegalArgumentException(
                            "The generic type defined for the CREATOR field in this "
                                    + className + " is empty");
                }

                Type[] typeArguments = ((ParameterizedType) genericType)
                        .getActualTypeArguments();
                if (typeArguments.length != 1) {
                    throw new IllegalArgumentException(
                            "The number of generics defined in the CREATOR field of this "
                                    + className + " can only be one");
                }

                Type typeArgument = typeArguments[0];
                if (!(typeArgument instanceof Class<?>)
                        || !itemClass.isAssignableFrom((Class<?>) typeArgument)) {
                    throw new IllegalArgumentException(
                            "The generic type defined in the CREATOR field of this "
                                    + className + " is incorrect");
                }

                // Calling newArray with length 0 must return a non-null array, or the class is
                // rejected.
                Object[] createdArray = ((Parcelable.Creator<?>) creator)
                        .newArray(0);
                if (createdArray == null) {
                    throw new IllegalArgumentException("The newArray method of the CREATOR field in this "
                            + className
                            + " returns an empty value. This method cannot return an empty value");
                }

                // Every requested permission must extend BasePermission; the cast throws
                // ClassCastException otherwise.
                BasePermission basePermission = (BasePermission) item;

                List<IPermission> checkList = requestList;

                // 检测当前 targetSdk 是否满足不了当前要申请的权限
                int requiredTargetSdk = basePermission.getMinTargetSdkVersion();
                // For example, a permission needing target SDK 33 in an app targeting 31 throws
                // here, before any prompt is shown.
                if (activity.getApplicationInfo().targetSdkVersion < requiredTargetSdk) {
                    throw new IllegalStateException("Request \"" + basePermission.getPermissionName()
                            + "\" permission, The targetSdkVersion SDK must be "
                            + requiredTargetSdk
                            + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission");
                }

                // 解析到清单文件时才进行检查
                if (manifest != null) {
                    // Only runs when a matching manifest was parsed; the request-list check below
                    // runs regardless.
                    List<String> manifestItems = manifest.items;
                    basePermission.checkSelfByManifestFile(activity, checkList, manifest, manifestItems,
                            BasePermission.findPermissionInfoByList(basePermission.getPermissionName(), manifestItems));
                }

                basePermission.checkSelfByRequestPermissions(activity, checkList);
            }
        }

        // An invalid activity ends the call without invoking the callback or the listener.
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        // 当前系统版本低于权限要求的版本时，补充其旧版本权限
        synchronized (ActivityUtils.class) {
            // Old permissions are inserted directly after their item and the index is advanced
            // past each one, so inserted entries are never expanded themselves. For example, with
            // list [A], a system older than A's version and old permissions [B, C] not yet
            // present, the list becomes [A, B, C] and the loop stops with index 3.
            for (int index = -1; ++index < requestList.size(); ) {
                IPermission item = requestList.get(index);

                if (Build.VERSION.SDK_INT >= item.getFromAndroidVersion()) {
                    continue;
                }

                List<IPermission> oldPermissions = item.getOldPermissions();
                if (oldPermissions == null || oldPermissions.isEmpty()) {
                    continue;
                }

                for (IPermission oldPermission : oldPermissions) {
                    if (!ActivityUtils.containsPermission(requestList, oldPermission)) {
                        requestList.add(++index, oldPermission);
                    }
                }
            }
        }

        // 判断这些权限是否全部授予过
        if (ActivityUtils.hasAllPermissions(context, requestList)) {
            // If every permission is already held, success is reported synchronously with
            // allGranted true and no fragment or request flow is created.
            callback.onGranted(requestList, true);
            return;
        }

        // 请求入口处理
        RequestFragment requestFragment;
        // A FragmentActivity gets a RequestFragment on its support fragment manager with mode 1;
        // any other activity uses the platform fragment manager with mode 0.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;

            // 优先使用 support 包下的 fragment
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            requestFragment = new RequestFragment(supportFragmentManager, 1, fragmentActivity);
        } else {
            // 否则使用系统 Fragment
            android.app.FragmentManager fragmentManager = activity
                    .getFragmentManager();
            requestFragment = new RequestFragment(fragmentManager, 0, activity);
        }

        PermissionRequestFlow requestFlow = new PermissionRequestFlow(activity, requestList, requestFragment, interceptor, mediaHelper, callback);
        if (requestList.isEmpty()) {
            return;
        }

        // 对当前要申请的权限进行分组
        List<List<IPermission>> groups = new ArrayList<>(requestList.size());
        List<IPermission> handled = new ArrayList<>(requestList.size());
        // Each iteration yields at most one group, and the handled list ensures a permission
        // already placed in a group is never grouped again.
        for (int index = 0; index < requestList.size(); ++index) {
            IPermission item = requestList.get(index);
            if (ActivityUtils.containsPermission(handled, item)) {
                continue;
            }
            handled.add(item);

            // 查询这个权限的目标 SDK 版本是否需要动态申请
            if (item.getFromAndroidVersion() > Build.VERSION.SDK_INT) {
                continue;
            }

            // 查询这个权限是否已经授予过
            if (item.isGrantedPermission(activity, true)) {
                continue;
            }

            // 这类权限单独作为一组申请
            if (item.getPermissionType() == PermissionType.SPECIAL) {
                groups.add(ActivityUtils.toPermissionList(new IPermission[]{item}));
                continue;
            }

            // 没有权限组的权限单独作为一组申请
            String groupName = item.getPermissionGroup();
            if (TextUtils.isEmpty(groupName)) {
                groups.add(ActivityUtils.toPermissionList(new IPermission[]{item}));
                continue;
            }

            List<IPermission> group = null;

            // 查询同一个权限组的其他权限
            for (int otherIndex = index; otherIndex < requestList.size(); ++otherIndex) {
                IPermission other = requestList.get(otherIndex);
                if (!ActivityUtils.isSamePermissionGroup(
                        other.getPermissionGroup(), groupName)) {
                    continue;
                }

                // 查询这个权限的目标 SDK 版本是否需要动态申请
                if (other.getFromAndroidVersion() > Build.VERSION.SDK_INT) {
                    continue;
                }

                // 查询这个权限是否已经授予过
                if (other.isGrantedPermission(activity, true)) {
                    continue;
                }

                if (group == null) {
                    group = new ArrayList<>();
                }
                group.add(other);

                if (!ActivityUtils.containsPermission(handled,
                        other)) {
                    handled.add(other);
                }
            }

            // 如果同一组没有需要申请的权限
            if (group == null || group.isEmpty()) {
                continue;
            }

            // 如果同一组权限都已经授予过
            if (ActivityUtils
                    .hasAllPermissions(activity, group)) {
                continue;
            }

            if (group.isEmpty()) {
                continue;
            }
            groups.add(group);
        }

        // 没有需要申请的权限（可能是权限已经申请过了）
        if (groups.isEmpty()) {
            // With nothing left to prompt for, the flow resolves its results directly with no
            // dialog shown.
            requestFlow.resolveResults();
            return;
        }

        List<IPermission> firstGroup = null;

        Iterator<List<IPermission>> groupIterator = groups.iterator();
        // Advances to the first non-empty group and leaves the iterator just past it, so the
        // runnable below receives only the groups still to be requested.
        while (groupIterator.hasNext()
                && (firstGroup == null || firstGroup.isEmpty())) {
            firstGroup = groupIterator.next();
        }

        if (firstGroup == null || firstGroup.isEmpty()) {
            requestFlow.resolveResults();
            return;
        }

        Activity flowActivity = requestFlow.activity;
        PermissionRequester requester = requestFlow.requester;
        MediaHelper chain = requestFlow.chain;

        // 申请期间锁定当前的屏幕方向
        synchronized (RequestCleaner.class) {
            // The orientation is locked only when the activity has not requested one, using the
            // current portrait or landscape and its reverse variant when isReverseOrientation says
            // so; the applied value is stored in the shared map keyed by the activity's hashCode.
            if (flowActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                try {
                    int orientation = flowActivity.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        int requestedOrientation = RequestCleaner.isReverseOrientation(flowActivity) ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        flowActivity.setRequestedOrientation(requestedOrientation);
                        RequestCleaner.lockedOrientations.put(flowActivity.hashCode(), requestedOrientation);
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int requestedOrientation = RequestCleaner.isReverseOrientation(flowActivity) ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        flowActivity.setRequestedOrientation(requestedOrientation);
                        RequestCleaner.lockedOrientations.put(flowActivity.hashCode(), requestedOrientation);
                    }
                } catch (IllegalStateException e) {
                    // A failure to set the orientation is only printed, and the request continues
                    // unlocked.
                    e.printStackTrace();
                }
            }
        }

        PermissionGroupRunnable nextGroupRunnable = new PermissionGroupRunnable(requestFlow, groupIterator, flowActivity, requester, chain);
        // Only the first group is requested here; the runnable holds the iterator with the
        // remaining groups and the same requester and chain.
        PermissionRequestFlow.requestGroup(flowActivity, firstGroup, requester, chain, nextGroupRunnable);
    }

}
