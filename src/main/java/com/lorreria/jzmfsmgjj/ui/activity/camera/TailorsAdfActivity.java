/*
 * Shows an image, loaded from a file path passed in the intent, inside a crop view. The user can
 * rotate the image in 90-degree steps or rerun automatic edge detection, and on save the cropped
 * region is written back over the same path as a JPEG. initData reads the extras, wires the
 * buttons, builds the image task helper and loads the bitmap; handleClick then does the work. In
 * edit mode a save posts a refresh event, returns the path to the caller and closes the screen;
 * otherwise it bumps a stored ads counter, shows loading and queues the saved file as a CropTask
 * on the helper.
 */
package com.lorreria.jzmfsmgjj.ui.activity.camera;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import listener.StatelessCallbacks;

import app.ads.FullScreenAdUtil;
import app.camera.ImageCompressCallback;
import app.common.Logger;
import app.common.ToastUtils;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.bitmap.BitmapUtils;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import task.CropTask;
import task.ImageTaskHelper;

import me.pqpo.smartcropperlib.view.CropImageView;

public class TailorsAdfActivity extends BaseActivity {
    /**
     * Used for ocrType when the intent has no "OCR_TYPT" extra.
     */
    public static final int DEFAULT_OCR_TYPE = 0;

    /**
     * Bitmap对象
     */
    public Bitmap croppedBitmap;

    /**
     * Bound in initData; only the save branch checks it for null, so the other buttons assume
     * initData has run.
     */
    public CropImageView cropImageView;

    /**
     * 旋转的角度
     */
    public float rotationAngle = 0;

    /**
     * Built once in initData, so every non-edit save appends one more CropTask to the same files
     * list before start.
     */
    public ImageTaskHelper imageTaskHelper;

    /**
     * 文件名
     */
    public String fileName;

    /**
     * OCR返回文件类别
     */
    public int ocrType;

    /**
     * The "OCR_TYPT" key must match the spelling read in initData. No "edit" extra is set here, so
     * screens opened this way take the non-edit save path.
     */
    public static void launch(BaseActivity baseActivity, String fileName, int ocrType) {
        Logger.log(fileName);
        Intent intent = new Intent(baseActivity, TailorsAdfActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("OCR_TYPT", ocrType);
        intent.putExtra("uri", false);
        baseActivity.startActivity(intent);
    }

    /**
     * True only when the intent carries an "edit" extra set to true; otherwise it defaults to
     * false.
     */
    public boolean editMode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tailors_adf;
    }

    @Override
    public final void initData() {
        showTitle(getString(R.string.get_auxiliary_crop));
        FullScreenAdUtil.loadInsertAd(this);
        final Intent intent = getIntent();
        // Without an intent, fileName stays null and that null is what the bitmap loader receives.
        if (intent != null) {
            fileName = intent.getStringExtra("fileName");
            editMode = intent.getBooleanExtra("edit", false);
            ocrType = intent.getIntExtra("OCR_TYPT", DEFAULT_OCR_TYPE);
        }

        cropImageView = (CropImageView) findViewById(R.id.iv_card);
        findViewById(R.id.tv_tailors_adf_save).setOnClickListener(this);
        findViewById(R.id.iv_tailors_adf_cut).setOnClickListener(this);
        findViewById(R.id.iv_tailors_adf_rotate_left).setOnClickListener(this);
        findViewById(R.id.iv_tailors_adf_rotate_right).setOnClickListener(this);

        Logger.log(className, fileName);

        // 裁剪后图片的处理任务配置
        ImageTaskHelper imageTaskHelper = new ImageTaskHelper(activityInstance);
        imageTaskHelper.maxCount = 8;
        // The empty-string concatenation turns the File into its path string.
        imageTaskHelper.outputDir = activityInstance.getExternalFilesDir(null) + "";
        imageTaskHelper.options = new StatelessCallbacks(11);
        imageTaskHelper.callback = new ImageCompressCallback(this, 1);
        this.imageTaskHelper = imageTaskHelper;

        // If this returns null the crop view stays empty and the cut button does nothing, but save
        // still calls crop.
        croppedBitmap = BitmapUtils.getBitmapFromUri(TailorsAdfActivity.this, fileName);
        if (croppedBitmap != null) {
            cropImageView.setImageToCrop(croppedBitmap);
        }
    }


    @Override
    public final void handleClick(View v) {
        if (v.getId() == R.id.tv_tailors_adf_save) {
            if (cropImageView == null) {
                return;
            }
            if (editMode) {
                try {
                    // Replaces croppedBitmap with the cropped result, so the cut button would now
                    // show the cropped image.
                    croppedBitmap = cropImageView.crop();
                    // Quality 100, written to fileName itself, so the original file is
                    // overwritten.
                    BitmapUtils.saveJPGE_After(getApplicationContext(), croppedBitmap, fileName, 100);

                    EventBus.getDefault().post(new RefreshFileListEventBus());

                    final Intent intent = new Intent();
                    intent.putExtra("PATH", fileName);
                    // The result is set before finish so that it reaches the caller along with the
                    // PATH extra.
                    setResult(10031, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The screen stays open with the edit, and the caller gets no result.
                    ToastUtils.show(getString(R.string.save_failed));
                    return;
                }
                finish();
            } else {
                // The counter goes up before cropping, so it is counted even if the crop or write
                // throws, and this branch has no try.
                CacheHelper.saveCurrentAdsNum(CacheHelper.getCurrentAdsNum() + 1);
                showLoading();
                croppedBitmap = cropImageView.crop();
                BitmapUtils.saveJPGE_After(getApplicationContext(), croppedBitmap, fileName, 100);
                imageTaskHelper.files.add(new CropTask(fileName));
                imageTaskHelper.start();
            }
        } else if (v.getId() == R.id.iv_tailors_adf_cut) {
            // Detection is enabled first, then the image is set again so that detection runs on
            // the current bitmap.
            cropImageView.setAutoScanEnable(true);
            if (croppedBitmap != null) {
                cropImageView.setImageToCrop(croppedBitmap);
            }
        } else if (v.getId() == R.id.iv_tailors_adf_rotate_right) {
            // The angle accumulates without wrapping: three right taps give 270, and one left tap
            // from 0 gives -90. Only the view is rotated; croppedBitmap is not changed here.
            rotationAngle += 90;
            cropImageView.setRotation(rotationAngle);
        } else if (v.getId() == R.id.iv_tailors_adf_rotate_left) {
            rotationAngle -= 90;
            cropImageView.setRotation(rotationAngle);
        }
    }

}
