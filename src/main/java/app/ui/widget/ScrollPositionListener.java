/*
 * One callback, given the position of the item now centred.
 */
package app.ui.widget;

/**
 * The item centred in an AutoLocateHorizontalView changed.
 */
public interface ScrollPositionListener {

    void onSelectedPositionChanged(int position);
}
