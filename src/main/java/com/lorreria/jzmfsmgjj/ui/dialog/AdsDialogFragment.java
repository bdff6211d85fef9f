/*
 * Builds a centred, cancellable two-button dialog on BaseDialogFragment. onCreateDialog inflates
 * the layout and configures the Dialog and its window. onActivityCreated, which the fragment
 * lifecycle calls later, looks up the title, content and buttons in that same root view. Both
 * buttons dismiss the dialog. The window is the screen width less 40 dp, with a colour resource as
 * its background.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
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

import com.blankj.utilcode.util.ScreenUtils;

public class AdsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;

    @Override
    public final int getLayoutId() {
        return 2131427418;
    }

    @Override
    public final int getDialogStyle() {
        return 2131821713;
    }

    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView = mRootView.findViewById(2131231496);
        contentView = mRootView.findViewById(2131230906);
        cancelButton = mRootView.findViewById(2131230869);
        confirmButton = mRootView.findViewById(2131230854);
        // Passing null clears each TextView to empty text.
        titleView.setText(null);
        contentView.setText(null);
        confirmButton.setText(null);
        cancelButton.setText(null);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Both button ids dismiss the dialog; clicks from any other view are ignored.
        int id = view.getId();
        if(id == 2131230869){
            dismiss();
        }else if(id == 2131230854){
            dismiss();
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached. get() runs right after the wrap,
        // so mContext ends up as the activity itself.
        mContext = new WeakReference<>(requireActivity()).get();
        // With a null root, the top-level layout params are not applied; setWindowAttributes
        // decides the dialog size instead.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        Window window = dialog.getWindow();
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // Window setup, including the background, is skipped if the dialog has no window.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(mContext.getColor(2131034984)));

            setWindowAttributes(window);
        }
        return dialog;
    }

    @Override
    public final void setWindowAttributes(Window window) {
        window.setWindowAnimations(2131821710);
        WindowManager.LayoutParams lp = window.getAttributes();
        // ScreenUtils gives the width in pixels. For example, if dp2px returns 120 on a
        // 1080-pixel-wide screen, the dialog is 960 pixels wide.
        lp.width = ScreenUtils.getScreenWidth() - CommonUtils.dp2px(mContext, 40);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
