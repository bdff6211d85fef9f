/*
 * Writes one log record as a line in a per-day, per-process log file, creating the directory and
 * file when needed. The path is built from the logger config's directory, name, the current date,
 * the process name and the extension. The line holds the time, a level label from Logger.levels,
 * the tag and the message. It is a Runnable so the write can run off the caller's thread.
 */
package app.common;

import android.util.Log;

import app.log.LogRecord;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogWriter implements Runnable {
    public final String suffix;
    public final int priority;
    public final LogRecord entry;

    public LogWriter(int priority, LogRecord entry, String suffix) {
        this.priority = priority;
        this.entry = entry;
        this.suffix = suffix;
    }

    @Override
    public final void run() {
        String tag = (String) entry.tag;
        String msg = (String) entry.message + suffix;
        Date date = new Date();

        SimpleDateFormat dateFormat = Logger.dateFormat;

        String day;
        String fileDay;
        if (dateFormat == null) {
            // The formatter is created lazily and stored on Logger, so later writes reuse it.
            Logger.dateFormat = dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault());
        }
        String dateTag = dateFormat.format(date);
        // The first ten characters are the yyyy_MM_dd part of the pattern. The time part starts at
        // index 11, after the space, and feeds the line prefix below.
        day = dateTag.substring(0, 10);

        SimpleDateFormat dateFormatCrash = Logger.dateFormat;
        if (dateFormatCrash == null) {
            Logger.dateFormat = dateFormatCrash = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault());
        }
        fileDay = dateFormatCrash.format(date).substring(0, 10);
        StringBuilder sb = new StringBuilder();
        LogConfig config = Logger.config;
        sb.append(config.dir).append(config.name).append("_");
        sb.append(fileDay).append("_");
        String processTag = config.processName;
        // A missing process name becomes empty. Colons, as in a process name like app:remote,
        // become underscores so the file name holds no colon.
        processTag = processTag == null ? "" : processTag;
        processTag = processTag.replace(":", "_");
        sb.append(processTag).append(config.ext);
        String filePath = sb.toString();

        boolean fileExists = false;
        File file = new File(filePath);
        if (file.exists()) {
            fileExists = file.isFile();
        } else {
            File parentFile = file.getParentFile();
            int defaultValue = LogConstants.defaultValue;
            boolean dirExists = false;
            if (parentFile != null && parentFile.exists()) {
                dirExists = parentFile.isDirectory();
            } else if (parentFile != null) {
                dirExists = parentFile.mkdirs();
            }
            if (dirExists) {
                try {
                    Logger.writeHeader(filePath, day);
                    boolean created = file.createNewFile();
                    if (created) {
                        Logger.writeFirstLine(filePath, day);
                    }
                    fileExists = created;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The record is dropped after an error log in three cases: the path exists but is not a
        // file, the directory could not be made, or the file could not be created.
        if (!fileExists) {
            Log.e("LogUtils", "create " + filePath + " failed!");
            return;
        }
        String line = dateTag.substring(11);
        // priority - 2 indexes the level table, so priorities start at 2 and priority 2 maps to
        // the first label.
        line += Logger.levels[priority - 2];
        line += "/";
        line += tag;
        line += msg;
        line += Logger.lineEnd;
        Logger.writeLine(filePath, line);
    }
}
