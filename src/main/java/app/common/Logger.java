package app.common;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * The app's log. Messages go to logcat under one tag; LogWriter appends records to files with the
 * settings kept here.
 */
public final class Logger {

    public static final String TAG = "Scanner";
    /**
     * It has no initializer, so it is null until assigned.
     */
    public static SimpleDateFormat dateFormat;
    public static final LogConfig config = new LogConfig();
    // Indexed by priority - 2: VERBOSE(2) to ASSERT(7).
    public static final String[] levels = {"V", "D", "I", "W", "E", "A"};
    public static final String lineEnd = System.getProperty("line.separator");

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void writeHeader(String filePath, String day) {
        // This only reports to logcat; nothing is written to the file.
        Log.i(TAG, "new log file " + filePath + " for " + day);
    }

    public static void writeFirstLine(String filePath, String day) {
        writeLine(filePath, "Log of " + day + lineEnd);
    }

    public static void writeLine(String filePath, String line) {
        // The file is opened in append mode and closed after each line. An IOException is logged,
        // not thrown, so one failed write loses just that line.
        try (FileWriter writer = new FileWriter(filePath, true)) {
            writer.write(line);
        } catch (IOException e) {
            Log.e("LogUtils", "log to " + filePath + " failed!", e);
        }
    }
}
