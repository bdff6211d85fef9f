/*
 * Holds a shared int constant that the static block sets to zero.
 */
package app.common;

public abstract class LogConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        System.getProperty("line.separator");
    }
}
