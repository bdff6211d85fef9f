package app.common;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows one short toast; ToastUtils sends it to the main thread.
 */
public final class ToastMessage implements Runnable {
    public final CharSequence text;

    public ToastMessage(CharSequence text) {
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
