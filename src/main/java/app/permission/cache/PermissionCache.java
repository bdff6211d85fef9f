/*
 * Keeps shared permission objects in a least-recently-used cache keyed by the Android permission
 * name, so repeated lookups reuse one instance. The two typed getters build and store their
 * permission on a miss. The generic lookup only reads, and returns null for any name not yet
 * stored.
 */
package app.permission.cache;

import androidx.collection.LruCache;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.ReadExternalStoragePermission;
import com.hjq.permissions.permission.dangerous.ReadMediaImagesPermission;

/**
 * 权限缓存类
 */
public abstract class PermissionCache {

    /**
     * With LruCache's default size of one per entry, this holds 54 permissions. Adding a 55th
     * evicts the least recently used one, which a typed getter rebuilds on its next call.
     */
    public static final LruCache cache = new LruCache(54);

    public static IPermission getCachedPermission(String permissionName) {
        return (IPermission) cache.get(permissionName);
    }

    public static IPermission getReadExternalStoragePermission() {
        IPermission readExternalStoragePermission = (IPermission) cache.get("android.permission.READ_EXTERNAL_STORAGE");
        if (readExternalStoragePermission == null) {
            readExternalStoragePermission = new ReadExternalStoragePermission();
            cache.put("android.permission.READ_EXTERNAL_STORAGE", readExternalStoragePermission);
        }
        return readExternalStoragePermission;
    }

    public static IPermission getReadMediaImagesPermission() {
        IPermission readMediaImagesPermission = (IPermission) cache.get("android.permission.READ_MEDIA_IMAGES");
        if (readMediaImagesPermission == null) {
            readMediaImagesPermission = new ReadMediaImagesPermission();
            cache.put("android.permission.READ_MEDIA_IMAGES", readMediaImagesPermission);
        }
        return readMediaImagesPermission;
    }

}
