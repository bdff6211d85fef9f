package app.camera;

import android.content.Context;

/**
 * Screen measures of the camera2 video screens.
 */
public final class DisplayHelper {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
