package com.lorreria.jzmfsmgjj.utils;

/**
 * Small helpers shared by the screens.
 */
public final class CommonUtils {

    public static boolean isEmptyObj(Object obj) {
        return obj == null;
    }
}
