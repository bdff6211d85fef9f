/*
 * Runs a barcode scanning screen. A CaptureManager bound to the DecoratedBarcodeView is set up
 * from the launching intent and saved state, started for a single decode, and then fed the
 * activity's lifecycle, permission and state-saving callbacks. The window draws full screen under
 * a transparent status bar with light-style icons, and an insert ad is shown through
 * ScanAdCallback.
 */
package com.lorreria.jzmfsmgjj.ui.activity.qrcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorreria.jzmfsmgjj.R;

import callback.ScanAdCallback;

import app.ads.FullScreenAdUtil;

/**
 * 二维码扫描
 */
public class ScanQRCodeActivity extends AppCompatActivity {

    /**
     * Finishes the screen only when the clicked view is the return icon; any other view id is
     * ignored.
     */
    public void backClick(View v) {
        if (v.getId() == R.id.iv_return) {
            this.finish();
        }
    }


    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_qrcode);
        TextView tvTitle = findViewById(R.id.text_title);
        tvTitle.setText(getString(R.string.scan_code_barcode));

        barcodeView = findViewById(R.id.barcode_scan);
        // Every callback below forwards to this manager, so it must exist before onResume and the
        // other lifecycle calls reach it.
        captureManager = new CaptureManager(this, barcodeView);
        // The decode below wraps the manager's callback, so it must come after the manager
        // is created and initialised.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);

        // 单次解码：包装回调后启动解码线程
        captureManager.decode();

        Window window = this.getWindow();
        // setStatusBarColor takes effect only with the translucent flag cleared and system bar
        // backgrounds enabled. The layout flags let content extend under the status bar, and the
        // light flag darkens its icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //布局全屏
        window.getDecorView().setSystemUiVisibility
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//9472
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The ad request is made after the scanner has already started decoding.
        FullScreenAdUtil.loadInsertAdWithCallback(this, new ScanAdCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; only keys it does not consume reach the default
        // activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets scanning stop and restart along with the screen.
        captureManager.onPause();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so the manager can act on the answer to its own
        // request.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved state goes to the manager, which reads it back through initializeFromIntent in
        // onCreate.
        captureManager.onSaveInstanceState(outState);
    }
}
