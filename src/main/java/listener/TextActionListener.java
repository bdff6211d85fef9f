/*
 * Carries out TextsActivity's copy or translate request once the ad step lets it through, always
 * reading the current text of textInput. It also stores the banner in adView.
 */
package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.action.ActionCallback;
import app.ads.BannerCallback;
import app.common.ToastUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.TextsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.TransTextActivity;

/**
 * TextsActivity's actions after the ad gate: 0 copies the text, 1 opens it for translation. Kind 2
 * keeps the banner ad for onDestroy.
 */
public final class TextActionListener implements ActionCallback, BannerCallback {
    public final TextsActivity activity;
    public final int kind;

    public TextActionListener(TextsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void proceed() {
        // The text is trimmed before the check, so text of only spaces counts as empty and neither
        // action runs.
        String text = activity.textInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(activity.getString(R.string.empty_hint));
            return;
        }
        // Any kind other than 0 takes the translate branch.
        if (kind == 0) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip holds the trimmed text under the label data, and the toast confirms the
            // copy.
            cm.setPrimaryClip(ClipData.newPlainText("data", text));
            ToastUtils.show(activity.getString(R.string.copy_succ));
        } else {
            Intent intent = new Intent(activity, TransTextActivity.class);
            // The trimmed text travels under the content extra key.
            intent.putExtra("content", text);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        activity.adView = ad;
    }
}
