package com.lorreria.jzmfsmgjj.ui.dialog;

/**
 * Called by MoreDocDialogFrm after a file is deleted or renamed.
 */
public interface FileChangeListener {
    void onDeleted();

    void onRenamed();
}
