package app.common;

/**
 * A toast that can be shown.
 */
public interface ToastView {
    void show();
}
