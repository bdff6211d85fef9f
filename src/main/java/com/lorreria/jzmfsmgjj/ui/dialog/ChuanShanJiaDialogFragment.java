/*
 * Shows a centred, cancellable dialog with a fixed width and two buttons that both dismiss it. A
 * text view in it is set to 0 during setup. onCreateDialog inflates the root view and configures
 * the window first; onActivityCreated then finds the views inside that root, so both depend on
 * that order.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class ChuanShanJiaDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    @Override
    public final void setWindowAttributes(Window window) {
        window.setWindowAnimations(2131821710);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is a fixed 280 dp rather than derived from the screen width.
        lp.width = CommonUtils.dp2px(mContext, 280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final int getDialogStyle() {
        return 2131821713;
    }

    @Override
    public final int getLayoutId() {
        return 2131427407;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(2131230869).setOnClickListener(this);
        mRootView.findViewById(2131230854).setOnClickListener(this);

        TextView timeView = mRootView.findViewById(2131231239);
        // The number is turned into a String first, because setText(int) would treat 0 as a string
        // resource id.
        timeView.setText(String.valueOf(0));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Either button id dismisses the dialog; other ids are ignored.
        if(id == 2131230869){
            dismiss();
        }else if(id == 2131230854){
            dismiss();
        }
    }
    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // get() runs at once on a fresh reference, so mContext is simply the host activity.
        mContext = new WeakReference<>(getHostActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // The window is passed without a null check, and setWindowAttributes dereferences it.
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }
}
