/*
 * Counts down on the view itself. start sets clickability to countdownClickable and tells
 * startListener. It then runs a CountDownTimer of count units that writes the time left into the
 * text on each tick and makes the view clickable again at the end. timeUnit, countdownFormat and
 * all three listeners are used without null checks, so they must be set before start.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * The "get code" button: start(count) counts down in timeUnit steps, showing countdownFormat with
 * the time left; the listeners hear the start, each tick and the end.
 */
public class CountdownTextView extends TextView {

    public interface CountdownListener {
        void onCountdown(long left);
    }

    public String normalText;
    public String countdownFormat;
    /** Keep counting after the view has left the window. */
    public boolean keepOnClose;
    /** Show the time left as minutes and seconds instead of a plain number. */
    public boolean formatTime;
    /** Clickable while counting. */
    public boolean countdownClickable;
    public TimeUnit timeUnit;
    public CountdownListener startListener, tickListener, finishListener;
    private CountDownTimer timer;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long count) {
        // Length of one unit in milliseconds, used as the tick interval and to scale count. For
        // example, SECONDS gives 1000, and count 60 gives a 60000 ms timer.
        final long unit = timeUnit.toMillis(1);
        setClickable(countdownClickable);
        startListener.onCountdown(count);
        timer = new CountDownTimer(count * unit, unit) {
            @Override
            public void onTick(long millisLeft) {
                // Rounds up so the first tick shows the full count: 59,990 ms left with 1000 ms
                // units gives (59990 + 999) / 1000 = 60, not 59.
                long left = (millisLeft + unit - 1) / unit;
                // With formatTime, left is converted from timeUnit to seconds and shown as elapsed
                // time, so 90 seconds becomes 01:30. Otherwise the plain count fills the format.
                setText(String.format(countdownFormat, formatTime ? DateUtils.formatElapsedTime(timeUnit.toSeconds(left)) : left));
                tickListener.onCountdown(left);
            }

            @Override
            public void onFinish() {
                setClickable(true);
                finishListener.onCountdown(0);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // timer is null until start has run. With keepOnClose set, the timer keeps ticking after
        // the view is detached.
        if (timer != null && !keepOnClose) timer.cancel();
    }
}
