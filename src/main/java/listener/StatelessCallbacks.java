/*
 * Holds callbacks that need no screen. The OAID and menu hooks only log, the countdown hook
 * ignores its ticks, and apply filters paths for ImageTaskHelper's options field.
 */
package listener;

import android.text.TextUtils;

import com.lorreria.jzmfsmgjj.ui.view.CountdownTextView;
import com.lorreria.jzmfsmgjj.utils.OAIDHelper;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.common.Logger;

/**
 * The app's own small callbacks that hold nothing, one per kind:
 * 9: the photo batch menu's choice, logged; 11: the compressor's filter.
 * 12: the reset password screen's countdown start and ticks, which it does not act on.
 * 13, 14: the device's OAID from OAIDHelper and from the analytics SDK, logged.
 */
public final class StatelessCallbacks implements CountdownTextView.CountdownListener, OAIDHelper.AppIdsUpdater, OnGetOaidListener,
        ItemClickListener {
    public final int kind;

    public StatelessCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Start and ticks are ignored, whatever time is left.
     */
    @Override
    public void onCountdown(long left) {
    }

    @Override
    public void onIdsValid(String oaid) {
        Logger.log("oaid--->" + oaid);
    }

    @Override
    public void onGetOaid(String oaid) {
        Logger.log("getOaid--->" + oaid);
    }

    @Override
    public void onItemClick(int position) {
        Logger.log("menu item--->" + position);
    }

    /** Whether the compressor takes the file at path: any picture but a GIF. */
    public boolean apply(String path) {
        // Null or empty paths are refused. The path is lowercased first, so a.GIF and a.gif are
        // both refused while a.png passes.
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
    }
}
