/*
 * Turns a span of agreement text into a tappable link that opens a web page in WebViewActivity.
 * The host context is used both to launch the page and to resolve the link colour. The type given
 * at construction picks the page in onClick, and updateDrawState draws every type as a blue
 * underlined link.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.common.Logger;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.WebViewActivity;

/**
 * Clickable link inside the agreement texts (AppTipDialogFragment, the privacy screen). Type 0
 * opens the user agreement; any other value opens the privacy policy.
 */
public final class AgreementSpan extends ClickableSpan {
    public final int type;
    /**
     * Starts WebViewActivity and resolves the colour resource; it is fixed for the life of the
     * span.
     */
    public final Context host;

    public AgreementSpan(Context host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onClick(View widget) {
        switch (this.type) {
            case 0:
                Logger.log("userAgreement-->");
                String userAgreementUrl = "https://docs.example/tools/user.html";
                WebViewActivity.start(this.host, userAgreementUrl);
                break;
            default:
                Logger.log("privacyPolicy-->");
                String privacyUrl = "https://docs.example/tools/privacy.html";
                WebViewActivity.start(this.host, privacyUrl);
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (this.type) {
            case 0:
                // super sets the default link look first, so the colour and underline set after it
                // take effect over that default.
                super.updateDrawState(ds);
                ds.setColor(this.host.getColor(R.color.blue));
                ds.setUnderlineText(true);
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(this.host.getColor(R.color.blue));
                ds.setUnderlineText(true);
                break;
        }
    }
}
