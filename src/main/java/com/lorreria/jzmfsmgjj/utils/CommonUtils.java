package com.lorreria.jzmfsmgjj.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public final class CommonUtils {

    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    public static boolean isEmptyObj(Object obj) {
        return obj == null;
    }

    /** A file name from the current time, e.g. 20240102030405123. */
    public static String getName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The Wi-Fi MAC address as AA:BB:..., or "02:00:00:00:00:00" (what Android gives apps) when it
     * can't be read.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                StringBuilder text = new StringBuilder();
                for (byte b : mac) text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                return text.toString();
            }
        } catch (SocketException ignored) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobilePhone(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
