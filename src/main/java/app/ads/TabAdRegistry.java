package app.ads;

import java.util.HashMap;

/**
 * The main screen's tabs that have already shown their interstitial in this run (by tab index);
 * the splash screen clears it at each start.
 */
public final class TabAdRegistry {
    public static final HashMap<Integer, Boolean> tabAdMap = new HashMap<>();
    public static final HashMap<Integer, Boolean> cache = tabAdMap;
}
