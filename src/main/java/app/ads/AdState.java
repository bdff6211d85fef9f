/*
 * Holds a single static ad-enabled flag, false until assigned.
 */
package app.ads;

public abstract class AdState {

    public static boolean adEnabled;

}
