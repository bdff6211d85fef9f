package app.bridge;

import androidx.fragment.app.Fragment;

import com.lorreria.jzmfsmgjj.ui.dialog.FileChangeListener;
import com.lorreria.jzmfsmgjj.ui.fragment.AppFragment;
import com.lorreria.jzmfsmgjj.ui.fragment.DocFragment;
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils;

import java.util.Collections;
import java.util.List;

import app.action.ActionCallback;

/**
 * For the Tools tab, what follows the ad gate of "choose a PDF": the file picker. For the Docs
 * tab, what follows a rename or a delete: the list read again, newest first.
 */
public final class FragmentBridge implements ActionCallback, FileChangeListener {
    public final Fragment fragment;

    public FragmentBridge(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void proceed() {
        ((AppFragment) fragment).chooseFile(0);
    }

    @Override
    public void onDeleted() {
        onRenamed();
    }

    @Override
    public void onRenamed() {
        DocFragment frm = (DocFragment) fragment;
        // requireActivity throws once the fragment is detached, so an event that arrives after
        // that fails here.
        List files = HomeToolsUtils.getFileBeanLst(frm.requireActivity());
        // The list is sorted by its elements' own ordering.
        Collections.sort(files);
        frm.adapter.setList(files);
    }
}
