/*
 * Asks for a new name in a centered dialog whose width comes from CommonUtils.dp2px(mContext,
 * 280). OK trims the text: an empty result shows a toast and keeps the dialog open; otherwise the
 * trimmed name goes to the OnRenameClickListener, if one is set, and the dialog closes. Call
 * setTitle and setOnRenameClickListener before the dialog appears, since the title is applied only
 * once, in onActivityCreated.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class EditFileNameDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    private EditText name;
    private String titleText;
    private TextView title;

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
        return R.layout.dialog_edit_file_name;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRootView.findViewById(R.id.back).setOnClickListener(this);
        mRootView.findViewById(R.id.ok).setOnClickListener(this);
        name = mRootView.findViewById(R.id.name);
        title = mRootView.findViewById(R.id.title);
        // A null or empty titleText keeps whatever text the layout gives the title view; setTitle
        // called after this point does not change the shown title.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.ok:
                // Trimming first means "  report " is passed on as "report", and input of only
                // spaces counts as empty.
                String trim = name.getText().toString().trim();

                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(mContext, getResources().getString(R.string.error_msg_name), Toast.LENGTH_SHORT).show();
                } else {
                    // With no listener set, the dialog still closes and the entered name is
                    // dropped.
                    if (null != onRenameClickListener) {
                        onRenameClickListener.onRenameClick(trim);
                    }
                    dismiss();
                }
                break;
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = new WeakReference<Activity>(getActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        setWindowAttributes(window);
        return dialog;
    }


    @Override
    public void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.DialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = CommonUtils.dp2px(mContext, 280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Height follows the content and the dialog sits centered, unlike the bottom panel of
        // EditDialogFragment.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }


    /**
     * Receives only non-empty, trimmed names, since onClick checks and trims the text before
     * calling it.
     */
    public interface OnRenameClickListener {
        /**
         * Rename click.
         *
         * @param newName the new name
         */
        void onRenameClick(String newName);
    }

    private OnRenameClickListener onRenameClickListener;
    public void setOnRenameClickListener(OnRenameClickListener onRenameClickListener) {
        this.onRenameClickListener = onRenameClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    public void setTitle(String title) {
        titleText = title;
    }
}
