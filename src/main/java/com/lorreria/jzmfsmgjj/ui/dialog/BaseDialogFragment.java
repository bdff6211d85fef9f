/*
 * onCreateDialog consults the subclass's abstract methods in a fixed order. It inflates the
 * layout, creates a Dialog with the chosen style, and applies cancelability to both the back press
 * and outside taps. Finally it lets the subclass adjust the window.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

/**
 * Base of the app's dialogs: the subclass gives the layout, the dialog style, whether it can be
 * cancelled and the window's attributes; mRootView holds the inflated layout.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View mRootView;
    public Context mContext;

    public abstract int getLayoutId();

    public abstract int getDialogStyle();

    public abstract boolean canCancel();

    public abstract void setWindowAttributes(Window window);

    /**
     * getActivity returns null while the fragment is detached, and that null becomes mContext.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mContext and mRootView are assigned only here, so they are null before the dialog is
        // created.
        mContext = getHostActivity();
        // With a null parent, the root element's layout_ parameters are not applied at inflation,
        // so sizing is left to setWindowAttributes.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        // The same flag covers both the back press and a tap outside the dialog.
        dialog.setCanceledOnTouchOutside(canCancel());
        // requireNonNull throws NullPointerException if the dialog has no window. The subclass
        // adjusts the window only after the content view is set.
        setWindowAttributes(Objects.requireNonNull(dialog.getWindow()));
        return dialog;
    }
}
