/*
 * Shows a text string passed in the "content" extra in an editable field and puts ads around it.
 * initData fills the field and loads an interstitial and a banner; the copy and translate buttons
 * each run another interstitial whose TextActionListener gets mode 0 or 1, while the banner's
 * listener gets mode 2. Closing or destroying the screen clears the ad container and destroys
 * adView when it is set.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

import listener.TextActionListener;

import app.ads.BannerAds;
import app.ads.FullScreenAdUtil;

public class TextsActivity extends BaseActivity {
    public EditText textInput;
    public ImageView copyButton;
    public ImageView translateButton;
    public ImageView closeButton;
    /**
     * Filled from the "type" extra, which start() sets to its title argument.
     */
    public String contentType;
    public FrameLayout adContainer;
    public TTNativeExpressAd adView;


    @Override
    public final int getLayoutId() {
        return R.layout.textss;
    }

    @Override
    public final void initData() {
        showTitle(getResources().getString(R.string.compressed_photo));

        textInput = findViewById(R.id.j13);
        copyButton = findViewById(R.id.xsx);
        translateButton = findViewById(R.id.xa7);
        closeButton = findViewById(R.id.vuw);

        Intent intent = getIntent();
        if (intent != null) {
            String content = intent.getStringExtra("content");
            contentType = intent.getStringExtra("type");
            textInput.setText(content);
        }


        FullScreenAdUtil.loadInsertAd(this);
        adContainer = findViewById(R.id.id_container);
        BannerAds.loadBanner(this, adContainer, new TextActionListener(this, 2));

    }

    @Override
    public final void initListeners() {
        closeButton.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);

    }

    /**
     * Starts the screen with result as the shown text and title under the "type" extra.
     */
    public static void start(FragmentActivity activityInstance, String result, String title) {
        Intent intent = new Intent(activityInstance, TextsActivity.class);
        intent.putExtra("content", result);
        intent.putExtra("type", title);
        activityInstance.startActivity(intent);
    }

    /**
     * Clears the banner container and destroys adView only if it was set.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        adContainer.removeAllViews();
        if (adView != null) adView.destroy();
    }

    @Override
    public final void handleClick(View view) {
        switch (view.getId()) {
            case R.id.xsx:
                FullScreenAdUtil.loadInsertAdWithCallback(this, new TextActionListener(this, 0));

                break;
            case R.id.vuw:
                // Clears the ads the same way onDestroy does before closing.
                adContainer.removeAllViews();
                if (adView != null) adView.destroy();
                finish();
                break;
            case R.id.xa7:
                FullScreenAdUtil.loadInsertAdWithCallback(this, new TextActionListener(this, 1));

                break;
        }
    }


}
