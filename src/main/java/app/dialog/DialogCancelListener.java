package app.dialog;

import android.content.DialogInterface;

import com.bumptech.glide.d_2;

import s4.DialogConfig;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling always ends in d_2.X(), whether or not a config is set.
        DialogConfig currentConfig;
        if ((currentConfig = d_2.c) != null) {
            currentConfig.getClass();
        }
        d_2.X();
    }
}
