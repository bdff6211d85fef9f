/*
 * Turns a uri from a file picker into a usable path or extension, and orders files newest first.
 * getPath tries three sources in order: the uri's own path for file uris, the _data column of the
 * resolver's row, and a copy of the stream into the cache directory under the display name, made
 * by FileUtils.inputStreamToFile. getFileExtension asks the resolver for the MIME type first and
 * falls back to the uri text.
 */
package com.lorreria.jzmfsmgjj.utils.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Paths and extensions of the files that pickers hand back.
 */
public final class FileUtil {

    /**
     * The file's path: a file uri's own path, else the data column of a content uri; a picked
     * file without one is copied into the app's cache under its display name.
     */
    public static String getPath(Context context, Uri uri) throws Exception {
        // File uris need no resolver query, since their path is already on disk.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor on every return, including the copy branch, which
        // runs while the cursor is still open.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                // The column can exist yet hold null; then the copy branch is used instead.
                if (data >= 0 && cursor.getString(data) != null) {
                    return cursor.getString(data);
                }
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (name >= 0) {
                    // Two picks with the same display name land on the same cache file, and the
                    // later copy overwrites the earlier one.
                    String path = context.getCacheDir() + "/" + cursor.getString(name);
                    return FileUtils.inputStreamToFile(context.getContentResolver().openInputStream(uri), path).getPath();
                }
            }
        }
        // Null when the query yields no row or neither column is present; callers must handle it.
        return null;
    }

    /** The extension of the picked file, from its type or its name, without the dot; or null. */
    public static String getFileExtension(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type != null) {
            // getExtensionFromMimeType returns null for a type it does not know, and no name
            // fallback is tried after that.
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // getFileExtensionFromUrl gives an empty string when the last segment has no extension;
        // that becomes null, like an unknown MIME type.
        return extension == null || extension.isEmpty() ? null : extension;
    }

    /**
     * Newest first, by last change.
     */
    public static int compareFiles(File first, File second) {
        // The arguments are swapped so the larger timestamp sorts first: first at 2000 ms and
        // second at 1000 ms give Long.compare(1000, 2000) = -1, which puts first ahead.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
