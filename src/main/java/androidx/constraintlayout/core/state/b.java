package androidx.constraintlayout.core.state;

import android.text.TextUtils;

import app.common.Logger;

import com.lorreria.jzmfsmgjj.ui.view.CountdownTextView;

import listener.ItemClickListener;

/**
 * The app's own small callbacks that hold nothing (not ConstraintLayout's; the shrinker filed them
 * here), one per kind:
 * 9: the photo batch menu's choice; 11: the compressor's filter; 12: the reset password screen's
 * countdown start and ticks, which it does not act on.
 */
public final class b implements CountdownTextView.CountdownListener, ItemClickListener {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCountdown(long left) {
    }

    @Override
    public void onItemClick(int position) {
        Logger.log("menu item--->" + position);
    }

    /** Whether the compressor takes the file at path: any picture but a GIF. */
    public boolean apply(String path) {
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
    }
}
