/*
 * Centred 280 dp dialog with a fixed layout; its close icon and OK button both only dismiss it.
 * onCreateDialog inflates the layout and builds the Dialog itself. Unlike the bottom sheets, this
 * dialog can be closed with the back button or a tap outside.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class ZXDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    @Override
    public final int getDialogStyle() {
        return R.style.Dialog_Nor;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_zx_layout;
    }

    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 280 dp converted to pixels by CommonUtils, and the height follows the
        // content.
        params.width = CommonUtils.dp2px(mContext, 280.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mContext and mRootView are set here, before onActivityCreated reads mRootView to bind
        // the two click targets.
        mContext = new WeakReference<>(getActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // canCancel returns true, so both back press and a tap outside close the dialog.
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // Applied after setContentView, on the window of the dialog just built.
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.ivZXDialog).setOnClickListener(this);
        mRootView.findViewById(R.id.tvZXOk).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivZXDialog) {
            dismiss();
        } else if (id == R.id.tvZXOk) {
            dismiss();
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
