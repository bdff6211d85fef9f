package androidx.constraintlayout.core.state;

import com.lorreria.jzmfsmgjj.ui.view.CountdownTextView;

/**
 * The app's own small callbacks that hold nothing (not ConstraintLayout's; the shrinker filed them
 * here), one per kind:
 * 12: the reset password screen's countdown start and ticks, which it does not act on.
 */
public final class b implements CountdownTextView.CountdownListener {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCountdown(long left) {
    }
}
