/*
 * Resolves a string resource id through the application context from Utils.getApp, so it works
 * outside activities; an unknown id makes getString throw.
 */
package com.lorreria.jzmfsmgjj.utils.videocamera;

import com.blankj.utilcode.util.Utils;

/**
 * A string resource of the app, read without a context at hand.
 */
public final class ResToStringUtil {
    public static String getResToString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
