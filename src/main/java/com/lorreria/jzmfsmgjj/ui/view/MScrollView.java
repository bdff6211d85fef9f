/*
 * A ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically past the system touch slop. Taps and smaller moves are left to the child under the
 * finger.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 这个控件为了可以使自己点击，却不影响点击其他控件.
 */
public class MScrollView extends ScrollView {

    /**
     * Raw screen Y captured at ACTION_DOWN; it is not updated on moves, so each delta is measured
     * from the press point.
     */
    public int lastTouchY;
    public int touchSlop;//判断是否产生了滚动的一个值

    public MScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public MScrollView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }


    private void setSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) ev.getRawY() - lastTouchY;
                // With a 24-pixel slop and a press at 500, a move to 530 gives a delta of 30 and
                // the gesture is intercepted; a move to 515 is not.
                if (Math.abs(deltaY) > touchSlop)
                    return true;
                break;
            default:
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

}
