/*
 * Bottom sheet of actions for one file or folder. It shows the name and last-modified time and
 * offers rename, remove and cancel. newInstance puts the FileListBean in the arguments, onCreate
 * reads it back, and onActivityCreated fills the info line. Rename opens EditNameDialogFrm as a
 * child dialog with the display name, the parent path and a RenameTask pointing back to this
 * sheet; remove deletes the entry here. Both changes reach the caller through the listener field,
 * which must be set after newInstance to receive onDeleted or onRenamed.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.FileListBean;

import java.io.File;

import app.common.DateFormatUtils;
import dialog.RenameTask;

public class MoreDocDialogFrm extends BaseDialogFragment implements View.OnClickListener {
    public FileListBean fileBean;
    /**
     * Set by the caller; if it is null, changes still happen but no one is notified.
     */
    public FileChangeListener listener;

    /**
     * The bean goes into the arguments, so it is restored with the fragment when the fragment is
     * recreated.
     */
    public static MoreDocDialogFrm newInstance(FileListBean fileBean) {
        MoreDocDialogFrm frm = new MoreDocDialogFrm();
        Bundle bundle = new Bundle();
        bundle.putParcelable("fileBean", fileBean);
        frm.setArguments(bundle);
        return frm;
    }

    @Override
    public final int getDialogStyle() {
        return R.style.Dialog_Nor;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_more_doc;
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
        if (arguments == null) return;
        fileBean = arguments.getParcelable("fileBean");
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.tvRename).setOnClickListener(this);
        mRootView.findViewById(R.id.tvRemove).setOnClickListener(this);
        mRootView.findViewById(R.id.tvCancel).setOnClickListener(this);
        TextView tvFileInfo = mRootView.findViewById(R.id.tvFileInfo);
        if (fileBean != null) {
            File file = this.fileBean.getFile();
            // A missing bean or file leaves the info line as the layout defines it.
            if (file == null) return;
            String fileName = file.getName();
            // Hides the trailing isphoto tag, so tripisphoto shows as trip.
            if (fileName.endsWith("isphoto")) fileName = fileName.substring(0, fileName.lastIndexOf("isphoto"));
            long lastModified = file.lastModified();
            tvFileInfo.setText(fileName + "  " + DateFormatUtils.format(lastModified, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvRename) {
            if (fileBean == null) return;
            File file = this.fileBean.getFile();
            if (file == null) return;
            String fileName = file.getName();
            if (fileName.endsWith("isphoto")) fileName = fileName.substring(0, fileName.lastIndexOf("isphoto"));
            String parentPath = file.getParent();
            EditNameDialogFrm frm = new EditNameDialogFrm();
            Bundle bundle = new Bundle();
            bundle.putString("fileName", fileName);
            bundle.putString("parentPath", parentPath);
            frm.setArguments(bundle);
            // The user edits the stripped name. RenameTask keeps the original file, so
            // EditNameDialogFrm can see the tag and add it back before renaming.
            frm.renameTask = new RenameTask(this, parentPath, file);
            // Uses the child fragment manager, which ties the editor to this sheet; the editor
            // dismisses this sheet after a successful rename.
            frm.show(getChildFragmentManager(), "EditNameDialogFrm");
        } else if (id == R.id.tvRemove) {
            if (fileBean == null) return;
            File file = this.fileBean.getFile();
            if (file == null) return;
            // A photo folder is emptied first; File.delete removes only an empty folder.
            FileUtils.deleteAllInDir(file);
            // Neither delete's result is checked: the sheet closes and onDeleted fires whether or
            // not the entry is gone.
            file.delete();
            dismiss();
            if (this.listener != null) {
                this.listener.onDeleted();
            }
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }
}
