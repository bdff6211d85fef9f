/*
 * Shows a toast by handing a ToastMessage to the main thread. Null or empty text is replaced by a
 * fixed placeholder message.
 */
package app.common;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    public static WeakReference contextRef;
    public Drawable[] drawableCache = new Drawable[4];
    public static final ToastUtils instance = new ToastUtils();

    public static void show(CharSequence text) {
        if (text == null) {
            text = "toast null";
        } else if (text.length() == 0) {
            text = "toast nothing";
        }
        MainThreadUtils.send(new ToastMessage(text));
    }
}
