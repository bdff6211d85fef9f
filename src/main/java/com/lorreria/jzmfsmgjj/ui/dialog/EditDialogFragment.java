/*
 * Shows a list of strings in a full-width dialog docked at the bottom, using a vertical
 * RecyclerView with an EditAdapter. onCreateDialog inflates the layout and builds the dialog;
 * onActivityCreated then hands the adapter the context, the list, the click listener and this
 * fragment. Call setData and setOnItemClickListener before onActivityCreated, because their values
 * are copied into the adapter only there and later calls do not reach it.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.adapter.EditAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import listener.ItemClickListener;

public class EditDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private ItemClickListener onItemClickListener;

    @Override
    public boolean canCancel() {
        return true;
    }

    @Override
    public int getDialogStyle() {
        return R.style.DialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRootView.findViewById(R.id.back).setOnClickListener(this);
        RecyclerView rv = mRootView.findViewById(R.id.rv);


        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        EditAdapter adapter = new EditAdapter();
        adapter.context = mContext;
        // The adapter gets the same list reference, not a copy; a list left null before this point
        // is passed on as null.
        adapter.items = items;
        adapter.listener = onItemClickListener;
        adapter.dialog = this;
        rv.setAdapter(adapter);
    }

    private List<String> items;

    public void setData(List<String> items) {
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mContext and mRootView are set here and onActivityCreated depends on them, so this must
        // run first, which the fragment lifecycle ensures.
        mContext = new WeakReference<Activity>(getActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // requireNonNull makes a dialog without a window fail here with a NullPointerException
        // instead of inside setWindowAttributes.
        setWindowAttributes(Objects.requireNonNull(dialog.getWindow()));
        return dialog;
    }

    @Override
    public void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.DialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, a height sized to the content and bottom gravity give a panel docked
        // to the bottom edge, animated with DialogAnim.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
