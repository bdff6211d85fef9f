/*
 * Reads the version name through AppUtils and a manifest meta-data value through the package
 * manager. The application comes from Utils.getApp, so callers pass no context.
 */
package com.lorreria.jzmfsmgjj.utils.sys;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app's version name and the meta-data of its manifest (channel_num, channel_name).
 */
public final class AppVersionUtil {

    public static String getVersion() {
        return AppUtils.getAppVersionName();
    }

    public static String getAppMetaData(String key) {
        Context context = Utils.getApp();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle gives an empty string, but a missing key gives "null",
            // because that is what String.valueOf returns for a null value; a numeric value comes
            // back as its decimal text.
            return metaData == null ? "" : String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            // The empty string is also the answer when the package lookup throws.
            return "";
        }
    }
}
