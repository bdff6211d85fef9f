package tabs;

import android.view.View;

/**
 * View size helper of the sticky header (StickyScrollView, TaskRunner kind 0).
 */
public final class TabSelectListener {

    public static int heightOf(View view) {
        return view.getHeight();
    }
}
