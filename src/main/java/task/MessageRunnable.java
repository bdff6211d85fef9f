/*
 * Wraps ToastUtils.show so a message can be queued wherever a Runnable is accepted, such as a
 * Handler post or runOnUiThread.
 */
package task;

import app.common.ToastUtils;

/**
 * Shows a message as a toast when run (kind 0).
 */
public final class MessageRunnable implements Runnable {
    public final String message;
    public final int kind;

    public MessageRunnable(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastUtils.show(message);
    }
}
