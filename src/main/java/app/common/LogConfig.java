package app.common;

/**
 * Where LogWriter puts its files: dir + name + "_" + day + "_" + process + ext.
 */
public final class LogConfig {
    public String dir = "";
    public String name = "util";
    public String processName;
    public String ext = ".txt";
}
