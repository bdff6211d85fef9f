/*
 * Routes SearchFileActivity's list events. A tap picks a viewer by the ending of the file name.
 * The more button opens MoreDocDialogFrm, whose listener reloads the search list. The banner
 * reference lands in the activity's bannerAd field.
 */
package listener;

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
import com.lorreria.jzmfsmgjj.ui.activity.SearchFileActivity;
import com.lorreria.jzmfsmgjj.ui.dialog.MoreDocDialogFrm;

import java.io.File;

import app.ads.BannerCallback;
import app.delegate.TaskDelegate;

/**
 * SearchFileActivity's list and banner: a tap opens the file as the Home list does (a PDF in the
 * PDF opener, a photo folder in PhotoListsActivity, others in the office viewer); "more" opens
 * the rename/delete sheet, after which the list is read again (TaskDelegate kind 12).
 */
public final class SearchFileCallback implements OnItemClickListener, OnItemChildClickListener, BannerCallback {
    public final SearchFileActivity activity;

    public SearchFileCallback(SearchFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        File file = ((FileListBean) adapter.getData().get(position)).getFile();
        String fileName = file.getName();
        // The viewer path is rebuilt from the app's external files directory plus the name. It
        // therefore points at the file only when the file sits directly in that directory; the
        // photo branch uses the file's own path instead.
        String filePath = activity.getExternalFilesDir(null) + "/" + fileName;
        // Endings are matched case-sensitively, and pdf has no leading dot. A name like report.PDF
        // therefore goes to the office viewer.
        if (fileName.endsWith("pdf")) {
            // The authority must match the FileProvider the app declares, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath));
            UiHelpers.openPdf(activity, uri, filePath, 0);
        } else if (fileName.endsWith("photo") || fileName.endsWith(".jpeg") || fileName.endsWith(".jpg")) {
            PhotoListsActivity.start(activity, file.getPath());
        } else {
            TBSFileViewActivity.start(activity, filePath);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clicks on other child views of the row are ignored.
        if (view.getId() == R.id.tvMore) {
            MoreDocDialogFrm dialog = MoreDocDialogFrm.newInstance((FileListBean) adapter.getData().get(position));
            dialog.listener = new TaskDelegate(12, activity);
            dialog.show(activity.getSupportFragmentManager(), "MoreDocDialog");
        }
    }

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        activity.bannerAd = ad;
    }
}
