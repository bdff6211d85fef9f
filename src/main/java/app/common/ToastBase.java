package app.common;

/**
 * Base of the toast helpers.
 */
public abstract class ToastBase {
}
