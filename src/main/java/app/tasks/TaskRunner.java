/*
 * Runs one of several small jobs when run() is called, chosen by kind, with target cast to the
 * type that job needs. The jobs are: repainting a sticky header in a self-repeating loop, deleting
 * a file, showing a toast view, finishing a camera countdown, running a wrapped task at background
 * priority, or cancelling a thread task. A target of the wrong type for its kind fails with
 * ClassCastException only when run() is reached.
 */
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

import com.gyf.immersionbar.OSUtils;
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
import app.common.ToastView;
import app.thread.ThreadTask;
import app.util.TimeUtils;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import common.ViewHeights;

public final class TaskRunner implements Runnable {

    // Selects which task run() performs.
    public final int kind;

    /**
     * Cast in run() to the type the kind expects; nothing checks it when set, so a mismatch
     * appears only when the task runs.
     */
    public Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds with no case of their own, such as 1 to 8 and 10, fall to default and are treated
        // as ThreadTask cancellation.
        switch (this.kind) {
            case 0:
                final StickyScrollView stickyScrollView = (StickyScrollView) this.target;
                final View view;
                View current;
                if ((view = stickyScrollView.stickyView) != null) {
                    final int leftOffset = stickyScrollView.getLeftOffset(view);
                    current = stickyScrollView.stickyView;
                    int bottom = current.getBottom();
                    // Adds each ancestor's bottom until the scroll view's first child is reached,
                    // giving the sticky view's bottom in that child's coordinates; for example,
                    // bottom 40 inside a wrapper whose bottom is 300 gives 340. The sticky view
                    // must sit inside that child, since the walk stops only there.
                    while (current.getParent() != stickyScrollView.getChildAt(0)) {
                        current = (View) current.getParent();
                        bottom += current.getBottom();
                    }
                    current = stickyScrollView.stickyView;
                    int right = current.getRight();
                    // Same ancestor walk, summing right edges instead of bottoms.
                    while (current.getParent() != stickyScrollView.getChildAt(0)) {
                        current = (View) current.getParent();
                        right += current.getRight();
                    }
                    // Redraws the band from that accumulated bottom down to the sticky view's
                    // height plus the sticky offset plus the current scroll.
                    stickyScrollView.invalidate(leftOffset, bottom, right, (int) (ViewHeights.heightOf(stickyScrollView.stickyView) + stickyScrollView.stickyOffsetY + stickyScrollView.getScrollY()));
                }
                // Reposts itself about every 16 ms even when there is no sticky view, so the
                // redraw loop keeps going until the callback is removed from the view.
                stickyScrollView.postDelayed(this, 16L);
                return;
            case 9:
                final File file = (File) this.target;
                // A failed delete is only logged; nothing is retried or thrown.
                if (file.delete()) {
                    return;
                }
                Log.e("LogUtils", "delete " + file + " failed!");
                return;
            case 11:
                ((ToastView) this.target).show();
                return;
            case 12:
                ((ToastView) this.target).show();
                return;
            case 13:
                // Ends the countdown on the activity, then hides its progress bar and resets it to
                // zero; the activity must be a CameraVidActivity2 or the cast fails.
                final CountdownConsumer countdownConsumer = (CountdownConsumer) this.target;
                ((CameraVidActivity2) countdownConsumer.activity).onCountdownFinished();
                ((CameraVidActivity2) countdownConsumer.activity).progressBar.setVisibility(View.GONE);
                ((CameraVidActivity2) countdownConsumer.activity).progressBar.setProgress(0);
                return;
            case 14:
                // Same steps as kind 13, but the activity must be a CameraVideActivity3.
                final CountdownConsumer countdownConsumer2 = (CountdownConsumer) this.target;
                ((CameraVideActivity3) countdownConsumer2.activity).onCountdownFinished();
                ((CameraVideActivity3) (countdownConsumer2.activity)).progressBar.setVisibility(View.GONE);
                ((CameraVideActivity3) countdownConsumer2.activity).progressBar.setProgress(0);
                return;
            case 15:
                // Lowers the priority of the thread that calls run(), not of a new thread, before
                // running the wrapped task on it.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                return;
            default:
                final ThreadTask threadTask = (ThreadTask) this.target;
                // Throws NullPointerException when target is null, before anything is logged or
                // cancelled.
                threadTask.getClass();
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                threadTask.cancel();
        }
    }
}
