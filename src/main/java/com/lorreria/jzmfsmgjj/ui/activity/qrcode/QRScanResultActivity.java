/*
 * Shows a recognition result: the name from the intent appears in brackets, the image at the
 * intent's path is loaded with Glide when a path is given, and a JavaScript-enabled WebView loads
 * a page for the name.
 */
package com.lorreria.jzmfsmgjj.ui.activity.qrcode;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

import java.io.File;

import callback.BaikeWebViewClient;

public class QRScanResultActivity extends BaseActivity {

    public static final int defaultIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrscan_result;
    }

    @Override
    public void initData() {
        showTitle(getResources().getString(R.string.qr_scan_result));
        TextView tvName = findViewById(R.id.tv_name);
        ImageView imgOrc = findViewById(R.id.img_orc);
        WebView web = findViewById(R.id.webview);
        String name = getIntent().getStringExtra("name");
        // A missing name extra shows as 【null】, because string concatenation turns null into text.
        tvName.setText("【" + name + "】");
        String path = getIntent().getStringExtra("path");
        if(!TextUtils.isEmpty(path)){
            RequestManager requestManager = Glide.with(activityInstance);
            File file = new File(path);
            requestManager.asDrawable().load(file).into(imgOrc);
        }
        web.setWebViewClient(new BaikeWebViewClient(this));
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // The page loads only for a non-empty name that is not a suffix of either fixed label;
        // since endsWith is called on the label, a name such as 动物 also skips the load.
        if (!TextUtils.isEmpty(name) && !"非动物".endsWith(name) && !"非植物".endsWith(name)) {
            web.loadUrl("https://baike.baidu.com/item/" + name);
        }
    }

    @Override
    public void handleClick(View v) {

    }
}
