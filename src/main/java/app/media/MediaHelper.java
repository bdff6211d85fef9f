/*
 * Answers several library callback interfaces with one class: EventBus log messages go to Android
 * Log, lifecycle listeners are started at once, an RxJava function subtracts from 10, and
 * Gson-style construction hands out empty collections. The `type` field chooses which collection
 * `construct` builds and which descriptor kind the media setup methods expect. Static helpers
 * check runtime permissions, including per-media-type rules that depend on the Android version,
 * and request the missing ones through a picker fragment whose callback gets the result. Bitmap
 * methods allocate a new bitmap on each call, and the memory hooks do nothing.
 */
package app.media;


import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;



import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.permissions.PermissionResultCallback;


import io.reactivex.functions.Function;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;



import org.greenrobot.eventbus.Logger;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.google.gson.internal.ObjectConstructor;

/**
 * 媒体帮助类，实现了多个接口方法
 */
public class MediaHelper implements Logger, Lifecycle, Function, ObjectConstructor {

    /**
     * 2 means the media setup methods expect an AssetFileDescriptor; 7 and 8 pick the set and the
     * sorted map in construct; any other value takes the default branches.
     */
    public final int type;

    /**
     * Set once by getInstance, always with type 0.
     */
    public static MediaHelper instance;

    public MediaHelper(int type) {
        this.type = type;
    }

    // 检查权限是否已授予
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null or empty array counts as granted; the loop stops at the first permission not
        // granted.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // 获取单例实例
    public static MediaHelper getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops a second
        // thread that also saw null from building another one.
        if (instance == null) {
            synchronized (MediaHelper.class) {
                if (instance == null) {
                    instance = new MediaHelper(0);
                }
            }
        }
        return instance;
    }

    // 检查媒体权限
    public static boolean hasMediaPermission(int mediaType, Context context) {
        // From API 33 (TIRAMISU) each media type needs its own permission: 1 images, 2 video, 3
        // audio, and any other value needs both images and video; older versions need only
        // READ_EXTERNAL_STORAGE for every type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (mediaType == 1) {
                return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
            } else if (mediaType == 2) {
                return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_VIDEO});
            } else if (mediaType == 3) {
                return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_AUDIO});
            } else {
                return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_IMAGES}) &&
                        hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_VIDEO});
            }
        } else {
            return hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Maps java.util.logging levels by value: SEVERE 1000 to ERROR, WARNING 900 to WARN, INFO 800
     * to INFO, FINE 500 and CONFIG 700 to DEBUG, and FINER 400 or lower to VERBOSE; for example,
     * CONFIG gives DEBUG.
     */
    public static int toLogLevel(Level level) {
        int n = level.intValue();
        if (n >= 800) {
            if (n >= 900) {
                return n >= 1000 ? Log.ERROR : Log.WARN;
            }
            return Log.INFO;
        }
        if (n >= 500) return Log.DEBUG;
        return Log.VERBOSE;
    }

    /**
     * 请求媒体权限
     *
     * @param fragment    Fragment实例
     * @param permissions 权限数组
     * @param callback    权限回调
     */
    public static void requestMediaPermissions(Fragment fragment, String[] permissions, PermissionResultCallback callback) {
        ArrayList<String[]> arrayList = new ArrayList<>();
        arrayList.add(permissions);

        // In these two cases the method returns without calling the callback, so the caller gets
        // no answer at all.
        if (ActivityCompatHelper.isDestroy(fragment.getActivity())) return;
        if (!(fragment instanceof PictureCommonFragment)) return;

        FragmentActivity activity = fragment.getActivity();
        List<String> deniedPermissions = new ArrayList<>();
        for (String[] permissionArray : arrayList) {
            for (String permission : permissionArray) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
        }

        // The callback is stored on the fragment before the request, so the fragment's permission
        // result can reach it; only denied permissions are requested, under code 10086, and when
        // none are denied onGranted runs at once, in the same call.
        if (deniedPermissions.size() > 0) {
            ((PictureCommonFragment) fragment).setPermissionsResultAction(callback);
            String[] deniedPermissionsArray = new String[deniedPermissions.size()];
            deniedPermissions.toArray(deniedPermissionsArray);
            fragment.requestPermissions(deniedPermissionsArray, 10086);
        } else {
            callback.onGranted();
        }
    }

    // 实现各种接口的方法
    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) Log.println(toLogLevel(level), "EventBus", msg);
    }

    @Override
    public Object apply(Object value) {
        // The value must be a Long, since the cast unboxes it; any other type throws
        // ClassCastException. An input of 3 returns 7.
        return 10L - (long) value;
    }

    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void addListener(LifecycleListener lifecycleListener) {
        // Calls onStart at once and keeps no reference, so removeListener has nothing to undo and
        // the listener never gets later lifecycle calls from here.
        lifecycleListener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener lifecycleListener) {
    }

    /**
     * For type 2 the offset and length limit reading to the asset's slice of its file; every other
     * type reads the whole ParcelFileDescriptor. A descriptor of the other kind throws
     * ClassCastException.
     */
    public void initializeExtractor(MediaExtractor mediaExtractor, Object fileDescriptor) throws IOException {
        if (this.type != 2) {
            mediaExtractor.setDataSource(((android.os.ParcelFileDescriptor) fileDescriptor).getFileDescriptor());
            return;
        }

        android.content.res.AssetFileDescriptor assetFileDescriptor = ((AssetFileDescriptor) fileDescriptor);
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void trimMemory(int trimMemoryLevel) {
    }

    /**
     * Applies the same type split as initializeExtractor to a metadata retriever.
     */
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object fileDescriptor) {
        if (this.type != 2) {
            mediaMetadataRetriever.setDataSource(((android.os.ParcelFileDescriptor) fileDescriptor).getFileDescriptor());
            return;
        }

        android.content.res.AssetFileDescriptor assetFileDescriptor = ((AssetFileDescriptor) fileDescriptor);
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    public void clearMemory() {
    }

    @Override
    public void log(Level level, String msg, Throwable t) {
        if (level != Level.OFF) {
            // The stack trace goes after a newline in the same log entry, so message and trace
            // appear together.
            String stackTrace = Log.getStackTraceString(t);
            Log.println(toLogLevel(level), "EventBus", new StringBuilder(msg).append("\n").append(stackTrace).toString());
        }
    }

    @Override
    public Object construct() {
        // 7 gives an insertion-ordered set, 8 a sorted thread-safe map, and any other type,
        // including the singleton's 0, an insertion-ordered map.
        switch (this.type) {
            case 7:
                return new LinkedHashSet();
            case 8:
                return new ConcurrentSkipListMap();
            default:
                return new LinkedHashMap();
        }
    }
}
