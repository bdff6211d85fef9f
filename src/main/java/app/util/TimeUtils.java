/*
 * Static time helpers built on shared SimpleDateFormat instances that use the default locale. They
 * cover a difference from now in milliseconds, clock-style duration text, and file names stamped
 * with the current time.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import common.UiHelpers;

public abstract class TimeUtils {
    public static final SimpleDateFormat millisFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static int timeDiffFromNow(long serverTimestamp) {
        try {
            // Takes the current time as text, keeps at most its first 10 characters, parses that
            // back to milliseconds and returns the absolute gap to serverTimestamp as an int. Any
            // exception makes it return -1.
            final String now = UiHelpers.millisToText(System.currentTimeMillis());
            String format = now;
            if (format.length() > 10) {
                format = format.substring(0, 10);
            }
            return (int) Math.abs(UiHelpers.textToMillis(format) - serverTimestamp);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatDuration(long milliseconds) {
        // The sign is applied once, and whole seconds are formatted from the magnitude, with the
        // sub-second remainder dropped. Example: -3,725,000 gives 3725 s, so 1 h 2 min 5 s and
        // "-1:02:05". 65,000 gives "01:05".
        final String sign = milliseconds < 0 ? "-" : "";
        final long totalSeconds = Math.abs(milliseconds) / 1000;
        final long seconds = totalSeconds % 60;
        final long minutes = totalSeconds / 60 % 60;
        final long hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.getDefault(), "%s%d:%02d:%02d", sign, hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%s%02d:%02d", sign, minutes, seconds);
    }

    public static String generateFileName(String suffix) {
        long timestamp = System.currentTimeMillis();
        // The argument goes first, followed by the 17-digit yyyyMMddHHmmssSSS stamp, so "IMG_"
        // gives "IMG_" plus the digits.
        return new StringBuilder(suffix).append(millisFormat.format(timestamp)).toString();
    }
}
