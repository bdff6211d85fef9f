/*
 * Shows a bottom sheet where the user types a new name for a file or folder, then renames it.
 * onCreate reads the old name and the parent folder from the arguments, and onActivityCreated
 * fills the input with the old name. The save click checks the input, checks for a clash in the
 * parent folder and calls File.renameTo on the file held in renameTask. On success it dismisses
 * the MoreDocDialogFrm host and notifies that host's FileChangeListener. renameTask must be set
 * before save is tapped, or the editor just closes without renaming.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.lorreria.jzmfsmgjj.R;

import app.common.ToastUtils;
import dialog.RenameTask;

import java.io.File;

public class EditNameDialogFrm extends BaseDialogFragment implements View.OnClickListener {
    public String fileName;
    public String parentPath;
    public EditText nameInput;
    // Holds the MoreDocDialogFrm host, the parent path and the file to rename
    public RenameTask renameTask;

    @Override
    public final int getDialogStyle() {
        return R.style.Dialog_Nor;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_edit_name;
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both fields stay null and the input starts with empty text.
        if (arguments == null) return;
        fileName = arguments.getString("fileName");
        parentPath = arguments.getString("parentPath");
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.tvCancelEditName).setOnClickListener(this);
        mRootView.findViewById(R.id.tvSaveEditName).setOnClickListener(this);
        nameInput = mRootView.findViewById(R.id.etInputEditName);
        nameInput.setText(fileName);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancelEditName) {
            dismiss();
        } else if (id == R.id.tvSaveEditName) {
            // Spaces at both ends are trimmed, so a name of only spaces counts as empty and shows
            // the hint toast.
            String newName = this.nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.show(getString(R.string.input_null_hint));
            } else {
                // A photo folder keeps the "isphoto" ending that the lists look for.
                if (this.renameTask != null && ((File) this.renameTask.file).getName().endsWith("isphoto")) newName += "isphoto";
                // Checks the new name inside the parent folder from the arguments: parent /docs
                // and name report give /docs/report. If that entry already exists, a toast shows
                // and the editor stays open.
                String dirPath = parentPath + File.separator + newName;
                if (new File(dirPath).exists()) {
                    ToastUtils.show(getString(R.string.file_name_existed));
                    return;
                }
                // The editor closes before the rename runs, so a failed rename shows its toast
                // after the editor is gone.
                dismiss();
                RenameTask renameTask = this.renameTask;
                if (renameTask != null) {
                    MoreDocDialogFrm host = (MoreDocDialogFrm) renameTask.host;
                    // The target uses renameTask's parent path, which MoreDocDialogFrm sets to the
                    // same parent it puts in the arguments.
                    File newFile = new File((String) renameTask.parentPath + File.separator + newName);
                    if (((File) renameTask.file).renameTo(newFile)) {
                        ToastUtils.show(host.getString(R.string.file_rename_success));
                        // On success the actions sheet closes as well, and its listener, if set,
                        // gets onRenamed.
                        host.dismiss();
                        FileChangeListener listener = host.listener;
                        if (listener != null) {
                            listener.onRenamed();
                        }
                    } else {
                        ToastUtils.show(host.getString(R.string.file_rename_failed));
                    }
                }
            }
        }
    }
}
