package app.dialog;

import android.content.DialogInterface;

import common.UiHelpers;

import dialog.DialogConfig;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling always ends in UiHelpers.onLoadingCancelled(), whether or not a config is set.
        DialogConfig currentConfig;
        if ((currentConfig = UiHelpers.loadingConfig) != null) {
            currentConfig.getClass();
        }
        UiHelpers.onLoadingCancelled();
    }
}
