/*
 * Builds and tracks one loading dialog in the static field loading, with its look taken from a
 * DialogConfig. showLoading always hides the previous dialog first, and hideLoading clears the
 * field before dismissing. The class also shows an explanation AlertDialog, converts millis to and
 * from text, logs errors under the tag "Scanner", and routes a PDF either to an EventBus PdfEvent
 * or to the PDF viewer.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.DialogCancelListener;
import com.artifex.mupdf.viewer.DocumentActivity;
import com.lorreria.jzmfsmgjj.bean.event.PdfEvent;
import dialog.DialogConfig;
import java.io.File;
import org.greenrobot.eventbus.EventBus;

/**
 * The app's own helpers: the loading dialog, the explanation dialog before a permission request, the
 * opener of a picked or made PDF, and small time and log helpers.
 */
public final class UiHelpers {

    /**
     * Config of the last shown dialog; it is kept after the dialog is hidden.
     */
    public static DialogConfig loadingConfig;
    /**
     * The dialog on screen, or null; only one is tracked at a time.
     */
    public static Dialog loading;

    /**
     * Shows the loading dialog with config, replacing one that is showing.
     */
    public static void showLoading(Context context, String message, DialogConfig config) {
        // Hiding first keeps an earlier dialog from staying on screen with no reference left to
        // dismiss it.
        hideLoading();
        loadingConfig = config;
        // Config sizes are in dp and are multiplied by density: padding 16 at density 2.75 becomes
        // 44 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // The int cast truncates, so 15 dp at density 2.75, which is 41.25, becomes 41 px.
        box.setPadding((int) (config.paddingLeft * dp), (int) (config.paddingTop * dp), (int) (config.paddingRight * dp), (int) (config.paddingBottom * dp));
        box.setMinimumWidth((int) (config.minWidth * dp));
        box.setMinimumHeight((int) (config.minHeight * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(config.backgroundColor);
        background.setCornerRadius(config.cornerRadius * dp);
        box.setBackground(background);
        ProgressBar spinner = new ProgressBar(context);
        // Only the spinner's indeterminate drawable takes the colour.
        spinner.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(config.spinnerColor));
        box.addView(spinner);
        // A null or empty message adds no text view, which leaves the spinner alone.
        if (message != null && !message.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(config.textColor);
            // textSize is in sp, so it follows the user's font scale.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
            box.addView(text);
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.setCancelable(config.cancelable);
        // Cancel events by back or outside touch go to DialogCancelListener; a plain dismiss from
        // hideLoading does not fire it.
        dialog.setOnCancelListener(new DialogCancelListener());
        if (dialog.getWindow() != null) {
            // A transparent window background lets the rounded GradientDrawable show its corners
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Stored before show, so the field always names the newest dialog.
        loading = dialog;
        dialog.show();
    }

    /**
     * Hides the loading dialog if one is showing.
     */
    public static void hideLoading() {
        Dialog dialog = loading;
        // Cleared before dismissing, so a repeated call finds nothing left to hide.
        loading = null;
        // A dialog that is no longer showing is only forgotten, not dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The loading dialog was cancelled.
     */
    public static void onLoadingCancelled() {
        // Cancelling has already dismissed the dialog, so this mainly drops the reference.
        hideLoading();
    }

    /**
     * Shows why a permission is asked for, while the request runs.
     */
    public static AlertDialog showExplanation(Context context, String title, String message) {
        // The caller owns the returned dialog and must dismiss it, as ChooseFileIntentPermission
        // does once the request is answered.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
        dialog.show();
        return dialog;
    }

    public static void logError(Throwable throwable) {
        Log.e("Scanner", "request failed", throwable);
    }

    public static String millisToText(long millis) {
        // Plain decimal text, so 1500 becomes "1500"; textToMillis reverses it.
        return String.valueOf(millis);
    }

    public static long textToMillis(String text) {
        // Text that is not a whole number throws NumberFormatException.
        return Long.parseLong(text);
    }

    /**
     * Where a picked or made PDF and its type arrive. Type 1 (picked to be turned into pictures) asks the
     * main screen to upload and convert the file at path (PdfEvent; the picture is fetched beside
     * savePath in the cache); any other type shows uri in the PDF viewer.
     */
    public static void openPdf(Activity activity, Uri uri, String path, int type) {
        // Type 1 needs path, which must not be null for new File; every other type needs uri.
        if (type == 1) {
            PdfEvent event = new PdfEvent();
            event.path = path;
            // savePath is the cache directory plus the file's own name: /sdcard/x/a.pdf gives
            // <cache>/a.pdf.
            event.savePath = activity.getCacheDir() + "/" + new File(path).getName();
            // Posted on the default bus, so only subscribers registered for PdfEvent receive it.
            EventBus.getDefault().post(event);
            return;
        }
        Intent intent = new Intent(activity, DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Lets the viewer read a content uri that was granted only to this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
