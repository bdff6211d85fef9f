/*
 * Holds the listener given at construction. getDeviceIds calls it at once, on the caller's thread,
 * with an empty id and without touching the context.
 */
package com.lorreria.jzmfsmgjj.utils;

import android.content.Context;

/**
 * Reads the device's advertising id (OAID) for the ad and analytics setup and hands it to the
 * listener. No OAID provider is part of this build, so the id handed on is empty.
 */
public final class OAIDHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    public final AppIdsUpdater listener;

    public OAIDHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        listener.onIdsValid("");
    }
}
