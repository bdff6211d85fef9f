/*
 * Returns a view's current laid-out height, or 0 for null; before layout, getHeight is also 0.
 */
package common;

import android.view.View;

/**
 * Height helper for the pinned view of StickyScrollView.
 */
public final class ViewHeights {
    /**
     * The view's height, 0 while there is no view.
     */
    public static int heightOf(View view) {
        return view == null ? 0 : view.getHeight();
    }
}
