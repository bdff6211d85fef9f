/*
 * Extends NestedScrollView so that content views whose tag text contains "sticky" stay pinned to
 * the top edge once scrolled past. Each layout rebuilds the list of such views from the first
 * child. Each scroll change then chooses the pinned view and how far the next sticky view pushes
 * it up. dispatchDraw paints the pinned view, with an optional shadow, over the scrolled content.
 * dispatchTouchEvent moves touches that land on it to the view's real place, and onTouchEvent
 * moves them back before the scrolling logic runs. Flags can switch off touch scrolling and
 * flinging.
 */
package com.lanrovex.ads.view;

import app.tasks.TaskRunner;
import listener.ScrollViewListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.lanrovex.ads.R$styleable;

import java.util.ArrayList;

import app.common.Logger;

import common.ViewHeights;

public class StickyScrollView extends NestedScrollView {
    /**
     * Painted just below the pinned view. It stays null unless attribute index 0 names a resource,
     * and then no shadow is drawn.
     */
    public Drawable shadowDrawable;
    public int shadowHeight;
    /**
     * Whether top padding is treated as a clip edge. onLayout forces this to true unless
     * setClipToPadding has been called.
     */
    public boolean clipToPadding;
    public boolean clipToPaddingSet;
    /**
     * True while the current gesture lands on the pinned view. Both touch methods use it to shift
     * coordinates.
     */
    public boolean touchingSticky;
    /**
     * The pinned view, or null. It is swapped only through clearStickyView, so a hidden
     * transparent view gets its alpha back.
     */
    public View stickyView;
    public int stickyLeft;
    /**
     * Zero or negative: how far the next sticky view pushes the pinned one up. The next view 30px
     * below the top with a pinned height of 50 gives -20.
     */
    public float stickyOffsetY;
    /**
     * Posted when a view tagged -nonconstant becomes pinned, and removed in clearStickyView.
     */
    public final TaskRunner stickyRunnable = new TaskRunner(0, this);
    /**
     * True until this view sees the gesture's ACTION_DOWN, and reset after ACTION_UP or
     * ACTION_CANCEL.
     */
    public boolean needsDownEvent = true;
    public boolean scrollEnabled = true;
    public boolean flingEnabled = true;

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Default shadow height is 10dp rounded to pixels: density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        int defaultValue = (int) ((10 * dm.density) + 0.5f);

        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.StickyScrollView, defStyleAttr, 0);
        shadowHeight = a.getDimensionPixelSize(1, defaultValue);

        // A resource id of -1 means no drawable was given.
        int shadowDrawableId = a.getResourceId(0, -1);
        if (shadowDrawableId != -1)
            shadowDrawable = ContextCompat.getDrawable(context, shadowDrawableId);

        a.recycle();
    }

    @Override
    public final void addView(View view) {
        // Each addView overload registers sticky views from the new view after super adds it.
        super.addView(view);
        collectStickyViews(view);
    }

    @Override
    public final void addView(View view, int index) {
        super.addView(view, index);
        collectStickyViews(view);
    }

    @Override
    public final void addView(View view, int width, int height) {
        super.addView(view, width, height);
        collectStickyViews(view);
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        collectStickyViews(view);
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, layoutParams);
        collectStickyViews(view);
    }

    /**
     * Measures each sticky view against the visible top, adding top padding when clipToPadding is
     * false. The view at or above the top with the largest offset is pinned, and the nearest view
     * below sets the push. For example, offsets -120, -10 and 40 pin the -10 view, and the 40 view
     * pushes it if the pinned view is taller than 40px.
     */
    public final void updateStickyView() {

        View topView = null;
        View bottomView = null;

        for (View stickyView : this.stickyViews) {
            int viewOffset = getTopOffset(stickyView) - this.getScrollY()
                    + (this.clipToPadding ? 0 : this.getPaddingTop());
            if (viewOffset <= 0
                    && (topView == null || viewOffset > (getTopOffset(topView) - this.getScrollY() + (this.clipToPadding
                    ? 0
                    : this
                    .getPaddingTop()))))
                topView = stickyView;
            else if (viewOffset > 0
                    && (bottomView == null || viewOffset < (getTopOffset(bottomView) - this.getScrollY() + (this.clipToPadding
                    ? 0
                    : this
                    .getPaddingTop()))))
                bottomView = stickyView;
        }

        if (topView != null) {

            // With no following view there is no push. Otherwise the push is the gap minus the
            // pinned height, capped at 0.
            this.stickyOffsetY = (bottomView == null) ? 0
                    : Math.min(0,
                    getTopOffset(bottomView) - this.getScrollY()
                            + (this.clipToPadding ? 0 : this.getPaddingTop())
                            - topView.getHeight());

            // The pinned view is replaced only when it changes, so an unchanged one keeps its
            // alpha and its posted runnable.
            if (topView != this.stickyView) {

                if (this.stickyView != null) {
                    this.clearStickyView();
                }
                this.stickyLeft = getLeftOffset(topView);
                this.stickyView = topView;
                // A view tagged -hastransparancy is hidden in place, because dispatchDraw paints
                // it at full alpha at the pinned spot.
                if (String.valueOf(topView.getTag()).contains("-hastransparancy")) {
                    this.stickyView.setAlpha(0);
                }

                if (((String) this.stickyView.getTag()).contains("-nonconstant"))
                    this.post(this.stickyRunnable);
            }
        } else if (this.stickyView != null) {
            this.clearStickyView();
        }
    }

    // method for collecting sticky views recursively
    public final ArrayList<View> stickyViews = new ArrayList<>();

    /**
     * For a ViewGroup, each child whose tag text contains sticky is added and not searched
     * further, and other group children are searched recursively; the group's own tag is not
     * checked. A non-group view is added if its own tag contains sticky. Duplicates are not
     * filtered, but onLayout clears the list first.
     */
    public final void collectStickyViews(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup groupView = (ViewGroup) view;
            for (int i = 0; i < groupView.getChildCount(); i++) {
                if (String.valueOf(groupView.getChildAt(i).getTag()).contains("sticky")) {
                    this.stickyViews.add(groupView.getChildAt(i));
                } else if (groupView.getChildAt(i) instanceof ViewGroup) {
                    collectStickyViews(groupView.getChildAt(i));
                }
            }
        } else {
            String tag = (String) view.getTag();
            if (tag != null && tag.contains("sticky")) {
                this.stickyViews.add(view);
            }
        }
    }

    // utility methods for getting true coordinates of a view
    public final int getLeftOffset(View view) {
        // Sums getLeft over the view and each ancestor below the first child, giving x in that
        // child's coordinates. The view must lie inside that child, because the walk stops only
        // there.
        int offsetX = view.getLeft();
        while (view.getParent() != getChildAt(0)) {
            view = ((View) (view.getParent()));
            offsetX += view.getLeft();
        }
        return offsetX;
    }

    /**
     * Same walk using getTop: a view at top 40 inside a group at top 100 yields 140.
     */
    public final int getTopOffset(View view) {


        int offsetY = view.getTop();
        while (view.getParent() != getChildAt(0)) {
            view = ((View) (view.getParent()));
            offsetY += view.getTop();

        }

        return offsetY;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {

    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.updateStickyView();
    }

    // draw the current sticky view on top of the scrolled content
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (this.stickyView != null) {
            canvas.save();
            // Moves the origin to the pinned spot: the current scroll position, shifted up by the
            // push, and below the top padding when clipToPadding is true.
            canvas.translate(this.getPaddingLeft() + this.stickyLeft,
                    this.getScrollY() + this.stickyOffsetY + (this.clipToPadding ? this.getPaddingTop() : 0));
            // With clipToPadding, clipping starts at minus the push, so a view pushed up 20px
            // loses its top 20px instead of covering the padding. The height leaves room for the
            // shadow plus one pixel.
            canvas.clipRect(0, (this.clipToPadding ? -this.stickyOffsetY : 0),
                    this.getWidth() - this.stickyLeft, ViewHeights.heightOf(this.stickyView) + shadowHeight + 1);
            if (shadowDrawable != null) {
                shadowDrawable.setBounds(0, ViewHeights.heightOf(this.stickyView), (this.stickyView != null ? this.stickyView.getWidth() : 0), (ViewHeights.heightOf(this.stickyView)) + shadowHeight);
                shadowDrawable.draw(canvas);
            }
            canvas.clipRect(0, (this.clipToPadding ? -this.stickyOffsetY : 0), this.getWidth(), ViewHeights.heightOf(this.stickyView));

            // A transparent view gets alpha 1 only for this draw, so the copy left in place stays
            // invisible.
            if (String.valueOf(this.stickyView.getTag()).contains("-hastransparancy")) {
                stickyView.setAlpha(1);
                stickyView.draw(canvas);
                stickyView.setAlpha(0);
            } else
                stickyView.draw(canvas);

            canvas.restore();
        }
    }

    // find the touched view
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionevent) {

        // ACTION_DOWN restarts the hit test. Later events are retested only while they still land
        // on the pinned view, so leaving it ends the shift for the rest of the gesture.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) this.touchingSticky = true;
        else if (motionevent.getAction() == MotionEvent.ACTION_CANCEL) ;

        if (this.touchingSticky) {
            this.touchingSticky = this.stickyView != null;
            if (this.touchingSticky) {
                // Hit test against the drawn area: y within the pinned height plus the push, and x
                // between the left offset and the right edge summed the same way.
                boolean inside = motionevent.getY() <= (ViewHeights.heightOf(this.stickyView) + this.stickyOffsetY)
                        && motionevent.getX() >= getLeftOffset(this.stickyView);
                if (inside) {
                    // right edge of the sticky view relative to the content child
                    View view = this.stickyView;
                    int right = view.getRight();
                    while (view.getParent() != getChildAt(0)) {
                        view = (View) view.getParent();
                        right += view.getLeft();
                    }
                    inside = motionevent.getX() <= right;
                }
                this.touchingSticky = inside;
            }
        }

        if (this.touchingSticky) {
            // Shifts the event to the pinned view's real place. A top offset of 500, scroll 600
            // and no push give -100, so a tap at y 10 reaches the children at -90.
            motionevent.offsetLocation(
                    0,
                    ((this.getScrollY() + this.stickyOffsetY) - getTopOffset(this.stickyView))
                            * -1);
        }

        return super.dispatchTouchEvent(motionevent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the base class is logged and treated as not
        // intercepting.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.error("ImageOriginPager-error", "IllegalArgumentException 错误被活捉了！");
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!this.clipToPaddingSet) {
            this.clipToPadding = true;
        }

        // remove current sticky view and redo the procedure.
        if (this.stickyView != null) {
            // Clearing first restores a hidden transparent view before the list is rebuilt from
            // the first child and a view is pinned again.
            this.clearStickyView();
        }
        this.stickyViews.clear();
        collectStickyViews(getChildAt(0));
        this.updateStickyView();

        this.invalidate();
    }

    // if using transparant sticky view, release pointer
    public final void clearStickyView() {
        // Needs a non-null stickyView, which every caller checks. It restores a transparent view's
        // alpha and drops any posted stickyRunnable.
        if (String.valueOf(this.stickyView.getTag()).contains("-hastransparancy")) {
            this.stickyView.setAlpha(1);
        }
        this.stickyView = null;
        this.removeCallbacks(this.stickyRunnable);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            if (this.touchingSticky) {
                // Undoes the dispatchTouchEvent shift, so scrolling follows the finger's real
                // position.
                ev.offsetLocation(0, this.getScrollY() + this.stickyOffsetY - getTopOffset(this.stickyView));
            }

            if (ev.getAction() == MotionEvent.ACTION_DOWN) this.needsDownEvent = false;


            // When a gesture reaches here without its ACTION_DOWN, a DOWN copy of the event is fed
            // to the base class once so drag tracking has a start point. The copy is then
            // recycled.
            if (this.needsDownEvent) {
                MotionEvent temp = MotionEvent.obtain(ev);
                temp.setAction(MotionEvent.ACTION_DOWN);
                super.onTouchEvent(temp);
                temp.recycle();
                this.needsDownEvent = false;
            }

            if ((ev.getAction() == MotionEvent.ACTION_UP) || (ev.getAction() == MotionEvent.ACTION_CANCEL))
                this.needsDownEvent = true;

            // With scrolling off, the event is consumed but never reaches the scroll logic.
            return this.scrollEnabled ? super.onTouchEvent(ev) : true;
        } catch (IllegalArgumentException e) {
            Logger.error("ImageOriginPager-error", "IllegalArgumentException 错误被活捉了！");
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void setClipToPadding(boolean b) {
        // Records the choice so onLayout stops forcing clipToPadding to true.
        super.setClipToPadding(b);
        this.clipToPadding = b;
        this.clipToPaddingSet = true;
    }

    public void setShadowHeight(int height) {
        // Takes effect on the next draw, since nothing here invalidates the view.
        shadowHeight = height;
    }

    public void setScroll(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setFlingEnable(boolean enabled) {
        flingEnabled = enabled;
    }

    @Override
    public final void fling(int velocityY) {
        // With flinging off, the base fling still runs, but with zero velocity.
        if (!flingEnabled) {
            super.fling(0);
        } else
            super.fling(velocityY);
    }
}
