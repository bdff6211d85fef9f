/*
 * Builds a QR code bitmap from typed text and lets the user save it into the app's external files
 * folder, with a full-screen ad and a banner loaded when the screen opens. The share button only
 * checks that the text is non-empty and then shows an ad through QrAdCallback. createQrCode fills
 * qrBitmap and shows actionPanel, and saving reads qrBitmap, so a save depends on createQrCode
 * having run first. createQrCode crops the encoder's white margin into packed bits with
 * deleteWhite, then paints them into a square bitmap with toBitmap.
 */
package com.lorreria.jzmfsmgjj.ui.activity.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.common.Logger;
import app.common.ToastUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Hashtable;

import callback.QrAdCallback;

import app.ads.BannerAds;
import app.ads.FullScreenAdUtil;

/**
 * 生成二维码
 */
public class AppQrCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_qrcode;
    }

    @Override
    public void initData() {
        showTitle(this.getResources().getString(R.string.qrcode_make));
        contentEdit = findViewById(R.id.edit_content);
        TextView btnSave = findViewById(R.id.saveBut);
        qrImageView = findViewById(R.id.img);
        TextView shareBut = findViewById(R.id.shareBut);
        actionPanel = findViewById(R.id.actionPanel);
        btnSave.setOnClickListener(this);
        actionPanel.setOnClickListener(this);
        shareBut.setOnClickListener(this);
        // adContainer is looked up before loadBanner receives it.
        FullScreenAdUtil.loadInsertAd(this);
        adContainer = findViewById(R.id.ad_container);
        BannerAds.loadBanner(this, adContainer, new QrAdCallback(this));
    }


    public EditText contentEdit;

    public Bitmap qrBitmap;
    public ImageView qrImageView;

    public View actionPanel;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adContainer is emptied first; nativeAd is not set in this class and is destroyed only
        // when non-null.
        adContainer.removeAllViews();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void handleClick(View v) {
        if (v.getId() == R.id.saveBut) {
            // Hides the panel, then writes qrBitmap as PNG data into the qrcode folder under the
            // external files dir, in a file named by the current millisecond plus .jpg.
            actionPanel.setVisibility(View.GONE);

            //应用外部存储中的 qrcode 目录
            File qrcodeDir = new File(activityInstance.getExternalFilesDir(null), "qrcode");
            //如果目录不存在
            if (!qrcodeDir.exists()) {
                qrcodeDir.mkdir();//创建目录
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            final File saveFile = new File(qrcodeDir, fileName);

            Logger.log(className, saveFile.getPath());
            // A time-based name can already exist only if two saves fall in the same millisecond;
            // in that case the old file is deleted first.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            // If writing fails, the stack trace is printed and no Snackbar is shown, but the
            // gallery insert and scan broadcast below still run.
            try {
                FileOutputStream out = new FileOutputStream(saveFile);
                qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                Snackbar.make(findViewById(android.R.id.content), "保存图片成功" + saveFile.getAbsolutePath(), Snackbar.LENGTH_SHORT).show();
                Logger.log(className, "保存图片成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // insertImage copies the saved file into the shared image store under fileName; a
                // missing file raises FileNotFoundException, which is only printed.
                MediaStore.Images.Media.insertImage(this.getContentResolver(), saveFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            String authority = this.getPackageName() + ".fileprovider";
            // The scan broadcast carries a content URI for the same file, built from the package's
            // fileprovider authority.
            Uri uri = FileProvider.getUriForFile(this, authority, saveFile);
            intent.setData(uri);
            this.sendBroadcast(intent);

        } else if (v.getId() == R.id.actionPanel) {
            actionPanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.shareBut) {
            // Empty or whitespace-only text shows a toast and stops; otherwise an insert ad is
            // shown with a QrAdCallback holding this activity.
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getString(R.string.text_content_no_empty));
                return;
            }
            FullScreenAdUtil.loadInsertAdWithCallback(this, new QrAdCallback(this));
        }
    }


    /**
     * Encodes content as a side by side QR matrix in UTF-8, crops it, and shows the result with
     * the action panel. A WriterException is only printed, which leaves the previous bitmap and
     * panel as they were.
     */
    public void createQrCode(int side, String content) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            //内容所使用字符集编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维码
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side, hints);
            // rec holds the left, top, width and height of the set region, and the crop size adds
            // one to both width and height.
            int[] rec = bitMatrix.getEnclosingRectangle();
            int resWidth = rec[2] + 1;
            int resHeight = rec[3] + 1;
            int[] bits = deleteWhite(bitMatrix, rec, resWidth, resHeight);

            qrBitmap = toBitmap(bits, resWidth);

            qrImageView.setImageBitmap(qrBitmap);
            actionPanel.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    // 去掉白边，有效区域按位存储，每行占 (宽度 + 31) / 32 个 int
    private int[] deleteWhite(BitMatrix matrix, int[] rec, int resWidth, int resHeight) {
        // Rejects an empty crop. rowSize (rec[2] + 32) / 32 equals (resWidth + 31) / 32. For
        // example, width 33 gives 2 ints per row, so pixel i of row j is bit i mod 32 of int i /
        // 32 + j * rowSize.
        if (resWidth <= 0 || resHeight <= 0) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        int rowSize = (rec[2] + 32) / 32;
        int total = rowSize * resHeight;
        int[] bits = new int[total];
        for (int k = 0; k < total; k++) {
            bits[k] = 0;
        }
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // The matrix is read offset by the rectangle's left and top, so (0, 0) here is the
                // rectangle's top-left corner.
                if (matrix.get(i + rec[0], j + rec[1]))
                    bits[i / 32 + j * rowSize] |= 1 << (i & 0x1f);
            }
        }
        return bits;
    }


    // 按宽度生成正方形图片
    private Bitmap toBitmap(int[] bits, int width) {
        // Uses the same row stride as deleteWhite and sets height equal to width, so only the
        // first width rows of bits are read. For example, width 25 gives rowSize 1, and pixel (x,
        // y) is bit x of int y.
        int rowSize = (width + 31) / 32;
        int height = width;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // An unsigned shift and mask extract bit x mod 32; set bits become black pixels
                // and clear bits become white.
                if ((bits[x / 32 + y * rowSize] >>> (x & 0x1f) & 1) != 0) {
                    pixels[y * width + x] = Color.BLACK;
                } else {
                    pixels[y * width + x] = Color.WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With stride width, setPixels copies the row-major array straight into the ARGB_8888
        // bitmap.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    public TTNativeExpressAd nativeAd;
    public FrameLayout adContainer;

    public static final int defaultIndex = 0;
}
