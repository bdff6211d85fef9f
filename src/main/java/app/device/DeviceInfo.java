package app.device;

import android.content.Context;

import com.lorreria.jzmfsmgjj.utils.sys.AppVersionUtil;

/**
 * The device id the splash screen works out (stored as "androidId") and the app's channel.
 */
public final class DeviceInfo {

    /**
     * The field is public and static, so any code can set it.
     */
    public static String androidId = "";

    public static String getUuid() {
        return androidId;
    }

    public static String getChannelId() {
        return AppVersionUtil.getAppMetaData("channel_num");
    }

    public static String getChannel(Context context) {
        return AppVersionUtil.getAppMetaData("channel_name");
    }
}
