/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a two-column grid of share
 * entries and a close button. onCreateDialog builds the Dialog around the inflated root view.
 * onActivityCreated, which runs later, wires the button in that view and attaches a
 * ShareFileAdapter to the grid. The adapter gets this fragment as its dialog and a null file list,
 * so the grid shows no rows.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.ui.adapter.ShareFileAdapter;

import java.lang.ref.WeakReference;

public class AppShareDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    public RecyclerView shareList;

    @Override
    public final int getLayoutId() {
        return 2131427415;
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
        mRootView.findViewById(2131230869).setOnClickListener(this);
        shareList =  mRootView.findViewById(2131231321);
        // The span count of 2 puts two share entries on each grid row.
        shareList.setLayoutManager(new GridLayoutManager(mContext, 2));
        ShareFileAdapter adapter = new ShareFileAdapter();
        adapter.context = mContext;
        // With files null, the adapter's getItemCount returns 0.
        adapter.files = null;
        adapter.listener = null;
        adapter.dialog = this;
        shareList.setAdapter(adapter);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Only the close button is handled; clicks from any other view do nothing.
        if(id == 2131230869){
            dismiss();
        }
    }
    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mContext and mRootView must be set here, because onActivityCreated and
        // setWindowAttributes both read them afterwards.
        mContext = new WeakReference<>(getHostActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext,getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        // The window is passed on unchecked, and setWindowAttributes dereferences it, so the
        // dialog must have a window.
        setWindowAttributes(window);
        return dialog;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void setWindowAttributes(Window window) {
        window.setWindowAnimations(2131821710);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width with BOTTOM gravity makes the dialog span the screen and sit on its
        // lower edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
}
