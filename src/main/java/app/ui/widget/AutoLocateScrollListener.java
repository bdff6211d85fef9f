/*
 * Performs the initial scroll once after layout: while pendingInitScroll is set, the next global
 * layout clamps the start index, reports it, scrolls there and clears the flag.
 */
package app.ui.widget;

import android.view.ViewTreeObserver;

import com.lorreria.jzmfsmgjj.ui.view.AutoLocateHorizontalView;

public final class AutoLocateScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AutoLocateHorizontalView view;

    public AutoLocateScrollListener(AutoLocateHorizontalView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        AutoLocateHorizontalView v = view;
        if (v.pendingInitScroll) {
            if (v.initPosition >= v.adapter.getItemCount()) {
                v.initPosition = v.adapter.getItemCount() - 1;
            }
            ScrollPositionListener listener = v.selectListener;
            if (listener != null) {
                listener.onSelectedPositionChanged(v.initPosition);
            }
            // The offset is index times item width, so index 3 with 216 px items scrolls -648 px
            // from position 0; with an empty adapter the clamp above gives -1.
            v.layoutManager.scrollToPositionWithOffset(0, -v.initPosition * v.wrapAdapter.itemWidth);
            v.pendingInitScroll = false;
        }
    }
}
