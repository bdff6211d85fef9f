/*
 * Handles taps on DocFragment's document list. A row tap opens the file in a viewer chosen by how
 * its name ends. A tap on the row's more button opens MoreDocDialogFrm with a FragmentBridge as
 * its listener. Also stores a loaded banner ad on the fragment.
 */
package app.ui.callback;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import common.UiHelpers;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weltalix.library.fileviewer.tbs.TBSFileViewActivity;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.FileListBean;
import com.lorreria.jzmfsmgjj.ui.activity.PhotoListsActivity;
import com.lorreria.jzmfsmgjj.ui.dialog.MoreDocDialogFrm;
import com.lorreria.jzmfsmgjj.ui.fragment.DocFragment;

import java.io.File;

import app.ads.BannerCallback;
import app.bridge.FragmentBridge;

public final class DocItemCallback implements OnItemClickListener, OnItemChildClickListener, BannerCallback {

    public final DocFragment fragment;

    public DocItemCallback(DocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DocFragment frm = this.fragment;
        // A null entry at the tapped position is ignored.
        FileListBean fileListBean = (FileListBean) frm.adapter.getData().get(position);
        if (fileListBean == null) {
            return;
        }
        File file = fileListBean.getFile();
        String fileName = file.getName();
        // Matches "pdf" without a dot, so a name like "scanpdf" also opens as a PDF.
        if (fileName.endsWith("pdf")) {
            // The path is rebuilt from the app's external files directory plus the bare name, not
            // from the file's own path. It only points at the file if the file sits directly in
            // that directory.
            String filePath = frm.requireActivity().getExternalFilesDir(null) + "/" + fileName;
            File docFile = new File(filePath);
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws IllegalArgumentException.
            Uri sourceUri = FileProvider.getUriForFile(
                    frm.requireActivity(),
                    frm.requireActivity().getPackageName() + ".fileprovider",
                    docFile
            );
            UiHelpers.openPdf(frm.requireActivity(), sourceUri, filePath, 0);
        } else if (
                fileName.endsWith("photo") ||
                        fileName.endsWith(".jpeg") ||
                        fileName.endsWith(".jpg")
        ) {
            // Photos open from the file's real path.
            PhotoListsActivity.start(frm.requireActivity(), file.getPath());
        } else {
            String filePath = frm.requireActivity().getExternalFilesDir(null) + "/" + fileName;
            TBSFileViewActivity.start(frm.requireActivity(), filePath);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DocFragment frm = this.fragment;
        frm.getClass();
        // Only taps on the more view react; other child views are ignored.
        if (view.getId() == R.id.tvMore) {
            FileListBean fileListBean = (FileListBean) frm.adapter.getData().get(position);
            if (fileListBean != null) {
                MoreDocDialogFrm dialog = MoreDocDialogFrm.newInstance(fileListBean);
                dialog.listener = new FragmentBridge(frm);
                dialog.show(frm.getChildFragmentManager(), "MoreDocDialog");
            }
        }
    }

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        this.fragment.adView = ad;
    }
}
