/*
 * Stateless static helpers used across screens. They cover timestamp names, recursive walks that
 * sum or empty the internal and external cache folders, the version name, dp to pixel conversion,
 * zip unpacking, the wlan0 hardware address and a phone number pattern. Failures become fallback
 * values such as empty strings, zero sizes or a fixed address, rather than exceptions.
 */
package com.lorreria.jzmfsmgjj.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Small helpers of the screens: cache size and clearing, version name, dp to px, input checks.
 */
public final class CommonUtils {

    /**
     * SimpleDateFormat keeps mutable state, so this shared instance must not be used from several
     * threads at once.
     */
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    /** A file name from the current time, e.g. 20240102030405123. */
    public static String getName() {
        // A new formatter per call keeps this usable from any thread. Two calls within the same
        // millisecond return equal names.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /** The size of the app's cache folders, as shown in Mine and Settings (for example "12.0KB"). */
    public static String getTotalCacheSize(Context context) {
        // Either folder may be null or missing, which folderSize counts as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size < 1024) return size + "B";
        // Example: 1,572,864 bytes is 1572864 / 1048576 = 1.5 and is shown as 1.5MB, while 1,023
        // bytes stays 1023B. Locale.US keeps a dot as the decimal separator.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fKB", size / 1024f);
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }

    /** Deletes everything in the app's cache folders, keeping the folders. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static String getVersionName(Context context) {
        try {
            // Returns "" when the package manager can't find this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        // Uses the application Context held by Utils, for callers that have no Context at hand.
        return dp2px(Utils.getApp(), dp);
    }

    /**
     * Unpacks the zip file's entries into the folder; returns the first unpacked file's path, or "" when
     * the zip can't be read or holds no file.
     */
    public static String unzipFile(String zipPath, String dirPath) {
        String first = "";
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Only the last part of the entry's name is kept, so entries from subfolders all
                // land flat in dirPath. A later entry with the same name overwrites the earlier
                // file.
                File out = new File(dirPath, new File(entry.getName()).getName());
                // Directory entries are skipped, so first names the first real file.
                if (entry.isDirectory()) continue;
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the entry.
                    for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
                }
                if (first.isEmpty()) first = out.getPath();
            }
        } catch (IOException e) {
            // Any I/O failure, including one partway through an entry, returns "" even though
            // earlier files may already be on disk.
            return "";
        }
        return first;
    }

    /**
     * The Wi-Fi MAC address as AA:BB:..., or "02:00:00:00:00:00" (what Android gives apps) when it
     * can't be read.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // A missing wlan0 interface, or one without a hardware address, falls through to the
            // fixed address.
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                StringBuilder text = new StringBuilder();
                // Each byte becomes two uppercase hex digits, with a colon between bytes. Bytes
                // 0x0A and 0xFF become 0A:FF.
                for (byte b : mac) text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                return text.toString();
            }
        } catch (SocketException ignored) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobilePhone(String number) {
        // matches requires the whole string to fit. An 11-digit string starting with 13 passes,
        // while a leading +86 or a twelfth digit fails.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmptyObj(Object obj) {
        // Only null counts as empty. An empty string or collection returns false.
        return obj == null;
    }

    private static long folderSize(File f) {
        // Recurses through subfolders. A null from listFiles, such as for an unreadable folder,
        // adds nothing.
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) size += folderSize(c);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteContents(f);
            // Children are emptied first because File.delete can't remove a folder that still has
            // contents.
            f.delete();
        }
    }
}
