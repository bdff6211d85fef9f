/*
 * Resolves the app's external picture, movie and music directories once and keeps their paths in a
 * static map shared by all callers. getDirectory fills the map lazily on its first miss.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.io.File;
import java.util.HashMap;

/**
 * Caches the paths of the app's picture (1), movie (2) and music (3) directories.
 */
public abstract class StoragePathCache {

    /**
     * Only keys 1, 2 and 3 are ever filled. A stored path stays until the process ends and is
     * never refreshed.
     */
    public static final HashMap<Integer, String> pathCache = new HashMap<>();

    public static String getDirectory(int type, Context context) {
        // Returns null for any type other than 1 to 3, and also when initDirectories bailed out
        // because the context failed its validity check.
        String path = pathCache.get(type);
        if (path == null) {
            initDirectories(context);
            path = pathCache.get(type);
        }
        return path;
    }

    public static void initDirectories(Context context) {
        // An invalid context leaves the map untouched, so a later call with a valid context can
        // still fill it.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        if (pathCache.get(1) == null) {
            File imageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // When the external directory is null or does not exist, the internal cache directory
            // is used instead, and that fallback stays cached as well.
            String imagePath = imageDir != null && imageDir.exists() ? imageDir.getPath()
                    : context.getCacheDir().getPath();
            pathCache.put(1, imagePath);
        }
        if (pathCache.get(2) == null) {
            File videoDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            String videoPath = videoDir != null && videoDir.exists() ? videoDir.getPath()
                    : context.getCacheDir().getPath();
            pathCache.put(2, videoPath);
        }
        if (pathCache.get(3) == null) {
            File audioDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            String audioPath = audioDir != null && audioDir.exists() ? audioDir.getPath()
                    : context.getCacheDir().getPath();
            pathCache.put(3, audioPath);
        }
    }
}
