package androidx.constraintlayout.core.state;

import com.lorreria.jzmfsmgjj.utils.OAIDHelper;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.common.Logger;

/**
 * The app's small callbacks, by kind: 13 the OAID from OAIDHelper and 14 the OAID from the
 * analytics SDK, both logged.
 */
public final class b implements OAIDHelper.AppIdsUpdater, OnGetOaidListener {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void onIdsValid(String oaid) {
        Logger.log("oaid--->" + oaid);
    }

    @Override
    public void onGetOaid(String oaid) {
        Logger.log("getOaid--->" + oaid);
    }
}
