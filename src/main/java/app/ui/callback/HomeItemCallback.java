/*
 * Serves HomeFragment as the click handler for its banner, tool grids and recent-document list, as
 * a banner-ad receiver, and as a follow-up action after an interstitial. The type chosen at
 * construction selects the list: 1 and 2 are tool grids, and any other value is the document list.
 * A tap at type 2, position 0 creates a second instance with type 6 purely to act as the
 * ActionCallback. Its proceed() opens the file chooser once the ad step is over.
 */
package app.ui.callback;

import android.content.Intent;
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
import com.lorreria.jzmfsmgjj.bean.ToolNameDesResData;
import com.lorreria.jzmfsmgjj.ui.activity.ChooseFileActivity;
import com.lorreria.jzmfsmgjj.ui.activity.PhotoListsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.qrcode.AppQrCodeActivity;
import com.lorreria.jzmfsmgjj.ui.dialog.MoreDocDialogFrm;
import com.lorreria.jzmfsmgjj.ui.fragment.HomeFragment;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;

import app.action.ActionCallback;
import app.ads.BannerCallback;
import app.ads.FullScreenAdUtil;
import app.common.Logger;
import app.delegate.TaskDelegate;

public final class HomeItemCallback implements
        OnBannerListener,
        OnItemClickListener,
        OnItemChildClickListener,
        BannerCallback,
        ActionCallback {

    /**
     * Values 1 and 2 pick a grid; any other value, including 6, falls through to document-list
     * handling.
     */
    public final int type;
    public final HomeFragment fragment;

    public HomeItemCallback(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Any banner slide tap starts camera mode 0, ignoring the data and the position.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        fragment.launchCamera(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (type) {
            case 1:
                // The tapped tool entry is only checked for null; the action depends on position
                // alone, and position 3 and above opens the QR code screen.
                ToolNameDesResData toolNameDesResData = (ToolNameDesResData) fragment.spanAdapter.getData().get(position);
                if (toolNameDesResData == null) {
                    return;
                }
                if (position == 0) {
                    fragment.launchCamera(0);
                } else if (position == 1) {
                    fragment.launchCameraWithSkip2(0);
                } else if (position == 2) {
                    fragment.launchCamera(5);
                } else {

                    fragment.startActivity(
                            new Intent(fragment.requireActivity(), AppQrCodeActivity.class)
                    );
                }
                break;
            case 2:
                if (position == 0) {
                    // The ad comes first; the new instance's proceed() then opens the file
                    // chooser, whether or not an ad was shown.
                    FullScreenAdUtil.loadInsertAdWithCallback(fragment.requireActivity(), new HomeItemCallback(fragment, 6));
                } else if (position == 1) {
                    fragment.launchCamera(7);
                } else if (position == 2) {
                    fragment.launchCameraWithSkip2(0);
                } else {
                    fragment.launchCameraWithSkip2(1);
                }
                break;
            default:
                FileListBean fileListBean = (FileListBean) fragment.docAdapter.getData().get(position);
                if (fileListBean == null) {
                    return;
                }
                File file = fileListBean.getFile();
                String fileName = file.getName();
                // Built from the external files directory plus the bare name, so PDFs and other
                // documents open from that directory while photos use the file's own path.
                String filePath = fragment.requireActivity().getExternalFilesDir(null) + "/" + fileName;

                Logger.log("FileViewHolder", filePath);
                // "pdf" has no dot, so any name ending in those letters counts as a PDF.
                if (fileName.endsWith("pdf")) {
                    File docFile = new File(filePath);
                    Uri sourceUri = FileProvider.getUriForFile(
                            fragment.requireActivity(),
                            fragment.requireActivity().getPackageName() + ".fileprovider",
                            docFile
                    );
                    UiHelpers.openPdf(fragment.requireActivity(), sourceUri, filePath, 0);
                } else if (
                        fileName.endsWith("photo") ||
                                fileName.endsWith(".jpeg") ||
                                fileName.endsWith(".jpg")
                ) {
                    PhotoListsActivity.start(fragment.requireActivity(), file.getPath());
                } else {
                    TBSFileViewActivity.start(fragment.requireActivity(), filePath);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeFragment frm = this.fragment;
        frm.getClass();
        if (view.getId() == R.id.tvMore) {
            FileListBean fileListBean = (FileListBean) frm.docAdapter.getData().get(position);
            if (fileListBean != null) {
                MoreDocDialogFrm dialog = MoreDocDialogFrm.newInstance(fileListBean);
                // The more dialog reports back through a TaskDelegate built with 29 and this
                // fragment.
                dialog.listener = new TaskDelegate(29, frm);
                dialog.show(frm.getChildFragmentManager(), "MoreDocDialog");
            }
        }
    }

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        this.fragment.nativeAd = ad;
    }

    /**
     * Runs once the interstitial step finishes or is skipped. Sets chooseType to 1, then starts
     * ChooseFileActivity from the fragment with request code 10014, so the result returns to the
     * fragment's onActivityResult.
     */
    @Override
    public void proceed() {
        HomeFragment frm = this.fragment;
        frm.chooseType = 1;
        frm.startActivityForResult(
                new Intent(frm.requireActivity(), ChooseFileActivity.class),
                10014
        );
    }
}
