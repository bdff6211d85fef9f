/*
 * start puts the page address into the url extra. onCreate builds a WebView in code as the whole
 * content and loads that extra.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one web page: the user agreement and the privacy policy.
 */
public class WebViewActivity extends AppCompatActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The page is loaded from the extra on every onCreate, so a recreated activity, after
        // rotation for example, starts the page over.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
