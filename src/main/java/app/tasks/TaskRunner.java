package app.tasks;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.artifex.mupdf.viewer.PageView;
import com.artifex.mupdf.viewer.o_2;
import com.blankj.utilcode.util.NetworkUtils$NetworkChangedReceiver;
import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.c_2;
import com.gyf.immersionbar.d_2;
import com.gyf.immersionbar.f_2;
import com.gyf.immersionbar.g_2;
import com.gyf.immersionbar.h_2;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.adapter.PicturePreviewAdapter;
import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.magical.ViewParams;
import com.luck.picture.lib.widget.SlideSelectTouchListener;
import com.lanrovex.ads.view.StickyScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVidActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraVideActivity3;

import app.camera.CountdownConsumer;
import app.common.NetworkConstants;
import app.common.ScreenUtils;
import app.common.ToastView;
import app.flush.FlushTask;
import app.magical.ViewParamsCache;
import app.preview.PreviewMagicalListener;
import app.refresh.RefreshAction;
import app.refs.TrackedReference;
import app.support.SubscriptionUtils;
import app.tabs.TabSelectListener;
import app.thread2.ThreadTask;
import app.util.TimeUtils;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A single Runnable that branches on kind. The type of target must match kind, or the cast in
 * run() throws a ClassCastException.
 */
public final class TaskRunner implements Runnable {

    // Selects which task run() performs.
    public final int kind;

    public Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Creates the immersion bar for an activity or fragment host.
    public TaskRunner(Object object) {
        this.kind = 4;
        if (object instanceof Activity) {
            if (this.target == null) {
                this.target = new f_2((Activity) object);
                return;
            }
            return;
        }
        if (object instanceof Fragment) {
            if (this.target == null) {
                if (object instanceof DialogFragment) {
                    this.target = new f_2((DialogFragment) object);
                    return;
                } else {
                    this.target = new f_2((Fragment) object);
                    return;
                }
            }
            return;
        }
        if ((object instanceof android.app.Fragment) && this.target == null) {
            if (object instanceof android.app.DialogFragment) {
                this.target = new f_2((android.app.DialogFragment) object);
            } else {
                this.target = new f_2((android.app.Fragment) object);
            }
        }
    }

    public void updateNavigationBar() {
        f_2 bar = (f_2) this.target;
        if (bar != null && bar.l) {
            bar.h.getClass();
        }
    }

    public void onResume() {
        f_2 bar = (f_2) this.target;
        if (bar != null) {
            bar.i();
            // Outside EMUI 3.x, c always runs. On EMUI 3.x, d runs only when l is set, f is not,
            // and h.h is true.
            if (!OSUtils.isEMUI3_x()) {
                bar.c();
            } else if (bar.l && !bar.f && bar.h.h) {
                bar.d();
            } else {
                bar.c();
            }
            updateNavigationBar();
        }
    }

    public void onDestroy() {
        f_2 bar = (f_2) this.target;
        if (bar != null) {
            if (bar.a != null) {
                int delegateValue = d_2.d;
                ArrayList registered = c_2.a.a;
                if (registered != null) {
                    registered.remove(bar);
                }
                int helperValue = h_2.a;
                h_2 barHelper = g_2.a;
                bar.h.getClass();
                barHelper.getClass();
            }
            if (bar.g && bar.e != null) {
                f_2 parentBar = bar.e;
                parentBar.h.getClass();
                if (parentBar.h.k != 4) {
                    bar.e.g();
                }
            }
            bar.l = false;
            // Clearing target turns later lifecycle calls and run() into no-ops, because each one
            // checks for null first.
            this.target = null;
        }
    }

    public void onConfigurationChanged() {
        f_2 bar = (f_2) this.target;
        if (bar != null) {
            bar.i();
            // i runs on every configuration change, but the rest is skipped while f is set, l is
            // not, or h is null.
            if (!bar.f && bar.l && bar.h != null) {
                if (OSUtils.isEMUI3_x() && bar.h.i) {
                    bar.d();
                } else if (bar.h.k != 4) {
                    bar.g();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final StickyScrollView stickyScrollView = (StickyScrollView) this.target;
                final View view;
                View view2;
                if ((view = stickyScrollView.stickyView) != null) {
                    final int leftOffset = stickyScrollView.getLeftOffset(view);
                    view2 = stickyScrollView.stickyView;
                    int bottom = view2.getBottom();
                    // Walks up to the direct child of the scroll content, adding each level's
                    // bottom edge. The sticky view must sit under getChildAt(0), or the walk
                    // leaves the view tree.
                    while (view2.getParent() != stickyScrollView.getChildAt(0)) {
                        view2 = (View) view2.getParent();
                        bottom += view2.getBottom();
                    }
                    view2 = stickyScrollView.stickyView;
                    int right = view2.getRight();
                    while (view2.getParent() != stickyScrollView.getChildAt(0)) {
                        view2 = (View) view2.getParent();
                        right += view2.getRight();
                    }
                    // The redraw area runs down to the sticky view's measured height plus
                    // stickyOffsetY plus the current scroll, so the pinned region is redrawn where
                    // it now appears.
                    stickyScrollView.invalidate(leftOffset, bottom, right, (int) (TabSelectListener.measureHeight(stickyScrollView.stickyView) + stickyScrollView.stickyOffsetY + stickyScrollView.getScrollY()));
                }
                // Reposts itself every 16 ms, about one frame at 60 Hz, even when no sticky view
                // is set. Nothing in this branch ends the loop.
                stickyScrollView.postDelayed(this, 16L);
                return;
            case 1:
                final SlideSelectTouchListener slideSelectTouchListener = (SlideSelectTouchListener) this.target;
                final OverScroller scroller;
                if ((scroller = slideSelectTouchListener.i) != null && scroller.computeScrollOffset()) {
                    final int currentY;
                    // Limits each step to at most n pixels in either direction. With e = 40 and n
                    // = 25 this scrolls 25, and with e = -40 it scrolls -25.
                    slideSelectTouchListener.h.scrollBy(0, currentY = (slideSelectTouchListener.e > 0) ? Math.min(slideSelectTouchListener.e, slideSelectTouchListener.n) : Math.max(slideSelectTouchListener.e, -slideSelectTouchListener.n));
                    final float x = slideSelectTouchListener.f;
                    // Float.MIN_VALUE marks a touch coordinate that is not set. The selection
                    // moves only while both f and g hold real values.
                    if (x != Float.MIN_VALUE) {
                        final float y = slideSelectTouchListener.g;
                        if (y != Float.MIN_VALUE) {
                            final View child = slideSelectTouchListener.h.findChildViewUnder(x, y);
                            if (child != null) {
                                final int childAdapterPosition = slideSelectTouchListener.h.getChildAdapterPosition(child);
                                // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION)
                                // for a child with no adapter position, and such a child never
                                // becomes b.
                                if (childAdapterPosition != -1 && slideSelectTouchListener.b != childAdapterPosition) {
                                    slideSelectTouchListener.b = childAdapterPosition;
                                }
                            }
                        }
                    }
                    // Reposts j on the next animation frame while the scroller still runs. Once
                    // computeScrollOffset returns false, nothing here posts again and the
                    // auto-scroll stops.
                    ViewCompat.postOnAnimation(slideSelectTouchListener.h, slideSelectTouchListener.j);
                    return;
                }
                return;
            case 2:
                final o_2 pageRunnable = (o_2) this.target;
                if (PageView.a(pageRunnable.b) != null) {
                    PageView.a(pageRunnable.b).setVisibility(0);
                    return;
                }
                return;
            case 3:
                final com.bumptech.glide.l_2 manager = (com.bumptech.glide.l_2) this.target;
                manager.c.e(manager);
                return;
            case 4:
                final f_2 immersionBar = (f_2) this.target;
                if (immersionBar == null) {
                    return;
                }
                if (immersionBar.a != null) {
                    new com.gyf.immersionbar.a_2(immersionBar.a);
                    throw null;
                }
                return;
            case 5:
                final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                smartRefreshLayout.getClass();
                Runnable runnable = new RefreshAction(0, smartRefreshLayout, false);
                // The refresh action runs 2000 ms after this task, posted on v0.
                smartRefreshLayout.v0.postDelayed(runnable, 2000);
                return;
            case 6:
                final PictureSelectorPreviewFragment pictureSelectorPreviewFragment = (PictureSelectorPreviewFragment) this.target;
                final int p = pictureSelectorPreviewFragment.p;
                final PicturePreviewAdapter l = pictureSelectorPreviewFragment.l;
                final BasePreviewHolder holder = l.d(p);
                if (holder != null) {
                    final LocalMedia media = (p <= l.b_3.size()) ? (LocalMedia) l.b_3.get(p) : null;
                    // When both s and t are 0 the image is fitted whole; otherwise it is cropped
                    // to fill the view.
                    if (media.s == 0 && media.t == 0) {
                        holder.f.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return;
                    } else {
                        holder.f.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return;
                    }
                }
                return;
            case 7:
                final PreviewAudioHolder audioHolder = (PreviewAudioHolder) this.target;
                final long currentPosition = audioHolder.p.getCurrentPosition();
                String formatDuration = TimeUtils.formatDuration(currentPosition);
                // The label and the progress change only when the formatted text differs from what
                // is shown, so two ticks in the same second do not touch the views.
                if (!TextUtils.equals(formatDuration, audioHolder.l.getText())) {
                    audioHolder.l.setText(formatDuration);
                    // Once 1000 ms or less of the duration remains, the progress is set to the
                    // full duration, so the bar reaches its end even though the last tick lands
                    // before playback stops.
                    if (audioHolder.p.getDuration() - currentPosition > 1000L) {
                        audioHolder.m.setProgress((int) currentPosition);
                    } else {
                        audioHolder.m.setProgress(audioHolder.p.getDuration());
                    }
                }
                // Schedules the next tick at the next whole second of playback, so the label
                // changes on second boundaries. At position 3,400 ms the delay is 1000 - 400 = 600
                // ms, and at 5,000 ms it is a full 1000 ms.
                audioHolder.h.postDelayed(this, 1000L - currentPosition % 1000);
                return;
            case 8:
                final FlushTask flushTask = (FlushTask) this.target;
                FlushTask.flush(flushTask);
                // The flag is cleared only after flush returns, so a new flush can be scheduled
                // only once this one has finished.
                flushTask.scheduled = false;
                return;
            case 9:
                final File file = (File) this.target;
                // delete() also returns false when the file does not exist. A failure is only
                // logged, never retried.
                if (file.delete()) {
                    return;
                }
                Log.e("LogUtils", "delete " + file + " failed!");
                return;
            case 10:
                final int networkConstant = NetworkConstants.value;
                int networkType = 1;
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                final ConnectivityManager connectivityManager = (ConnectivityManager) ScreenUtils.getContext().getSystemService("connectivity");
                NetworkInfo networkInfo;
                NetworkInfo.State state;
                // A connected ethernet network (type 9) keeps type 1; otherwise the active network is classified.
                if (connectivityManager == null || (networkInfo = connectivityManager.getNetworkInfo(9)) == null
                        || (state = networkInfo.getState()) == null
                        || (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING)) {
                    final ConnectivityManager activeManager = (ConnectivityManager) ScreenUtils.getContext().getSystemService("connectivity");
                    final NetworkInfo activeInfo = (activeManager == null) ? null : activeManager.getActiveNetworkInfo();
                    if (activeInfo != null && activeInfo.isAvailable()) {
                        // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any
                        // other active type maps to 7.
                        if (activeInfo.getType() == 1) {
                            networkType = 2;
                        } else if (activeInfo.getType() == 0) {
                            switch (activeInfo.getSubtype()) {
                                // Subtype 20 (NR) maps to 3, and 13 (LTE) and 18 (IWLAN) map to 4.
                                case 20:
                                    networkType = 3;
                                    break;
                                case 13:
                                case 18:
                                    networkType = 4;
                                    break;
                                // These subtypes are the UMTS, EVDO, HSPA-family, EHRPD and
                                // TD_SCDMA values, and they all map to 5.
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 5;
                                    break;
                                // These subtypes are GPRS, EDGE, CDMA, 1xRTT, IDEN and GSM, and
                                // they map to 6.
                                case 1:
                                case 2:
                                case 4:
                                case 7:
                                case 11:
                                case 16:
                                    networkType = 6;
                                    break;
                                default:
                                    // An unlisted subtype still maps to 5 when its name is one of
                                    // the three 3G names, and to 7 otherwise.
                                    final String subtypeName = activeInfo.getSubtypeName();
                                    if (!subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("WCDMA") && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                                        networkType = 7;
                                        break;
                                    } else {
                                        networkType = 5;
                                        break;
                                    }
                            }
                        } else {
                            networkType = 7;
                        }
                    } else {
                        // No active network, or one that is not available, maps to 8.
                        networkType = 8;
                    }
                }
                final NetworkUtils$NetworkChangedReceiver networkUtils$NetworkChangedReceiver = (NetworkUtils$NetworkChangedReceiver) this.target;
                // The stored type changes only on a real transition, so repeated broadcasts with
                // the same type do nothing.
                if (networkUtils$NetworkChangedReceiver.a != networkType) {
                    networkUtils$NetworkChangedReceiver.a = networkType;
                    if (networkType == 8) {
                        final Iterator iterator = networkUtils$NetworkChangedReceiver.b.iterator();
                        if (iterator.hasNext()) {
                            SubscriptionUtils.cast(iterator.next());
                            throw null;
                        }
                    } else {
                        final Iterator iterator2 = networkUtils$NetworkChangedReceiver.b.iterator();
                        if (iterator2.hasNext()) {
                            SubscriptionUtils.cast(iterator2.next());
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 11:
                ((ToastView) this.target).show();
                return;
            case 12:
                ((ToastView) this.target).show();
                return;
            case 13:
                final CountdownConsumer countdownConsumer = (CountdownConsumer) this.target;
                ((CameraVidActivity2) countdownConsumer.activity).onCountdownFinished();
                ((CameraVidActivity2) countdownConsumer.activity).progressBar.setVisibility(View.GONE);
                ((CameraVidActivity2) countdownConsumer.activity).progressBar.setProgress(0);
                return;
            case 14:
                final CountdownConsumer countdownConsumer2 = (CountdownConsumer) this.target;
                ((CameraVideActivity3) countdownConsumer2.activity).onCountdownFinished();
                ((CameraVideActivity3) (countdownConsumer2.activity)).progressBar.setVisibility(View.GONE);
                ((CameraVideActivity3) countdownConsumer2.activity).progressBar.setProgress(0);
                return;
            case 15:
                // A priority of 10 is THREAD_PRIORITY_BACKGROUND. It lowers the current thread
                // before the wrapped task runs and is not restored afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 16:
                final com.bumptech.glide.manager.p_2 referenceTracker = (com.bumptech.glide.manager.p_2) this.target;
                referenceTracker.getClass();
                // Drains the reference queue forever.
                while (true) {
                    try {
                        // remove() blocks until a tracked reference is enqueued, so this kind
                        // takes over its thread for good and must not run on the main thread.
                        referenceTracker.c((TrackedReference) ((ReferenceQueue) referenceTracker.c_4).remove());
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 17:
                final MagicalView magicalView = (MagicalView) this.target;
                final ViewGroup viewGroup = (ViewGroup) magicalView.p.getParent();
                // The transition has to begin before the size, translation and margin changes
                // below, so that the 250 ms set animates them. Changes made before this call would
                // jump without animation.
                TransitionManager.beginDelayedTransition(viewGroup, new TransitionSet().setDuration(250L).addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform()));
                final PictureSelectorPreviewFragment previewFragment = ((PreviewMagicalListener) magicalView.w).fragment;
                // When u is set, the cache is read one entry past p. For example, p = 3 reads
                // entry 4.
                final ViewParams viewParams = ViewParamsCache.get(previewFragment.u ? (previewFragment.p + 1) : previewFragment.p);
                if (viewParams != null) {
                    final BasePreviewHolder holder2 = previewFragment.l.d(previewFragment.k.getCurrentItem());
                    if (holder2 != null) {
                        holder2.f.getLayoutParams().width = viewParams.c;
                        holder2.f.getLayoutParams().height = viewParams.d;
                        holder2.f.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                final View contentView = magicalView.p;
                // The translation is cleared first so the restored margins and size are not offset
                // by a leftover drag.
                contentView.setTranslationX(0.0f);
                contentView.setTranslationY(0.0f);
                magicalView.r.setWidth(magicalView.e);
                magicalView.r.setHeight(magicalView.d);
                final int topMargin = magicalView.c;
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) magicalView.r.data;
                marginLayoutParams.topMargin = topMargin;
                ((View) magicalView.r.extra).setLayoutParams(marginLayoutParams);
                final int leftMargin = magicalView.b_3;
                final ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) magicalView.r.data;
                marginLayoutParams2.leftMargin = leftMargin;
                ((View) magicalView.r.extra).setLayoutParams(marginLayoutParams2);
                magicalView.b(true);
                return;
            default:
                // Any kind outside 0–17 treats target as a ThreadTask and cancels it, after
                // logging the current thread.
                final ThreadTask threadTask = (ThreadTask) this.target;
                threadTask.getClass();
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                threadTask.cancel();
        }
    }
}
