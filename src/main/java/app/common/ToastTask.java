/*
 * Immutable pairing of a ToastView parent with an integer position, fixed at construction.
 */
package app.common;

public final class ToastTask extends ToastBase {

    public final ToastView parent;
    public final int       position;

    public ToastTask(ToastView parent, int position) {
        this.parent = parent;
        this.position = position;
    }
}
