/*
 * Gathers small screen callbacks into one class, and the same instance can be handed to whichever
 * listener setter a screen needs. kind selects the behaviour only in onCountdown. Every other
 * method casts screen to the one activity or fragment it serves, so pairing a method with the
 * wrong screen fails with ClassCastException.
 */
package listener;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.AppEditPhotoActivity;
import com.lorreria.jzmfsmgjj.ui.activity.ChooseFileActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.login.ResetPasswordActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.ChooseFileAdapter;
import com.lorreria.jzmfsmgjj.ui.fragment.MineFragment;
import com.lorreria.jzmfsmgjj.ui.view.CountdownTextView;

import java.io.File;

import app.ads.BannerCallback;
import app.camera.ImageCompressCallback;
import app.ui.widget.TabSelectListener;
import listing.PhotoEditListener;
import task.CropTask;
import task.ImageTaskHelper;

/**
 * The app's own small callbacks that act on a screen, one per kind:
 * 7: a photo of the batch grid is retaken; 8: a listed document is picked; 10: a shot is compressed.
 * 12: the reset password screen's countdown ended: the "get code" text comes back.
 * 13: the main screen's tab listener (screen is the AppMainActivity whose page TabClickListener switches).
 * 17: the Mine tab's banner, kept for onDestroyView.
 */
public final class ScreenCallbacks implements CountdownTextView.CountdownListener, TabSelectListener, BannerCallback,
        PhotoEditListener, ItemClickListener {
    /**
     * Chooses the branch in onCountdown, where only 12 acts.
     */
    public final int kind;
    public final Object screen;

    public ScreenCallbacks(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onCountdown(long left) {
        switch (kind) {
            case 12: {
                CountdownTextView button = ((ResetPasswordActivity) screen).countdownButton;
                // normalText is the button's label outside the countdown; it is put back when the
                // count ends.
                button.setText(button.normalText);
                break;
            }
        }
    }

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        ((MineFragment) screen).nativeAd = ad;
    }

    @Override
    public void onPhotoClick(int position) {
        AppEditPhotoActivity activity = (AppEditPhotoActivity) screen;
        // The index tells the batch screen which photo the CameraActivity2 shot replaces. The shot
        // comes back through onActivityResult with request code 10015.
        activity.selectedIndex = position;
        activity.startActivityForResult(new Intent(activity, CameraActivity2.class), 10015);
    }

    @Override
    public void onItemClick(int position) {
        ChooseFileActivity activity = (ChooseFileActivity) screen;
        RecyclerView list = activity.findViewById(R.id.choose_file_lists);
        // position indexes the adapter's files list, so the list and the adapter must be in step.
        // The file goes back to the caller both as a file Uri and as the filePath extra.
        File file = (File) ((ChooseFileAdapter) list.getAdapter()).files.get(position);
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        data.putExtra("filePath", file.getPath());
        activity.setResult(ChooseFileActivity.RESULT_OK, data);
        activity.finish();
    }

    /** Compresses the shot into the cache; the capture screen goes on when it is done. */
    public void compress(File file) {
        CameraActivity activity = (CameraActivity) screen;
        // A fresh helper is built per shot, with maxCount left at 0 and options null, so any
        // non-empty file is compressed and no type is filtered. ImageCompressCallback kind 0 hears
        // onStart, then onSuccess or onError on the main thread.
        ImageTaskHelper helper = new ImageTaskHelper(activity);
        helper.outputDir = activity.getCacheDir().getPath();
        helper.callback = new ImageCompressCallback(activity, 0);
        helper.files.add(new CropTask(file.getPath()));
        helper.start();
    }
}
