/*
 * Maps the device's configured locale to a numeric language code and logs the choice.
 */
package com.lorreria.jzmfsmgjj.utils;

import android.content.Context;

import java.util.Locale;

import app.common.Logger;

public class LocalUtils {




    /**
     * Returns 1 for Simplified Chinese, 2 for Traditional Chinese, 3 for any other language.
     */
    public static int getLocLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.equals("zh")) {
            // The script subtag is checked first, so zh-Hans-HK still yields 1 and zh-Hant-CN
            // yields 2.
            if (locale.toLanguageTag().contains("zh-Hans")) {
                Logger.log("当前手机语言环境是 简体");
                return 1;
            } else if (locale.toLanguageTag().contains("zh-Hant")) {
                Logger.log("当前手机语言环境是 繁体");
                return 2;
            }else if (locale.getCountry().equals("CN")) {
                Logger.log("当前手机语言环境是 简体");
                return 1;
            }
            // Any other Chinese locale, such as zh-TW or a bare zh, falls through to Traditional.
            Logger.log("当前手机语言环境是 繁体");
            return 2;
        } else {
            Logger.log("当前手机语言环境是 不是中文");
            return 3;
        }
    }
}
