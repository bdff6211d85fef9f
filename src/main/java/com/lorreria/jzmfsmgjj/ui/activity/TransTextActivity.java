/*
 * A translation screen. initData builds two three-entry language lists, each with one entry
 * preselected, looks up the views and registers them for clicks, then wraps each list in a
 * RecyclerView inside its own dropdown PopupWindow. handleClick dispatches on the clicked view's
 * id: it runs a TranslateTask in the background, saves the input text to a numbered file and
 * closes the screen, copies either text to the clipboard, or opens a language popup.
 * onActivityResult handles a barcode scan result. The public fields are the shared state, and this
 * activity is passed to TranslateTask and to each TransLanguageClickListener.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;
import app.common.ToastUtils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import task.TranslateTask;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.TransListBean;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.TransLanguageAdapter;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import listener.TransLanguageClickListener;

import org.greenrobot.eventbus.EventBus;

public class TransTextActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Both lists hold separate bean objects with the same three names in the same order; the
     * selected flag marks the current choice, starting with Chinese as source and English as
     * target.
     */
    public ArrayList<TransListBean> sourceLanguages;
    public ArrayList<TransListBean> targetLanguages;

    /**
     * inputText is the text that is saved and copied by the input button; outputText starts out
     * holding the "content" intent extra.
     */
    public EditText inputText;
    public EditText outputText;

    /**
     * The popups and adapters are created only at the end of initData, so the anchor clicks in
     * handleClick depend on initData having run first.
     */
    public PopupWindow sourcePopup;
    public PopupWindow targetPopup;
    public TransLanguageAdapter sourceLanguageAdapter;
    public TransLanguageAdapter targetLanguageAdapter;

    public TextView leftLanguageLabel;
    public TextView rightLanguageLabel;

    /**
     * Each anchor is both a click target and the view its popup drops down below.
     */
    public View sourceLanguageAnchor;
    public View targetLanguageAnchor;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_trans_text;
    }

    @Override
    public final void initData() {
        showTitle(getResources().getString(R.string.trans));
        targetLanguages = new ArrayList<>();
        sourceLanguages = new ArrayList<>();
        // Target and source entries are distinct objects, so changing a selected flag in one list
        // leaves the other list unchanged.
        TransListBean targetChinese = new TransListBean();
        targetChinese.setName("中文");
        TransListBean targetTraditionalChinese = new TransListBean();
        targetTraditionalChinese.setName("中文繁体");
        TransListBean targetEnglish = new TransListBean();
        targetEnglish.setName("英文");
        targetEnglish.setSelected(true);
        TransListBean sourceChinese = new TransListBean();
        sourceChinese.setName("中文");
        sourceChinese.setSelected(true);
        TransListBean sourceTraditionalChinese = new TransListBean();
        sourceTraditionalChinese.setName("中文繁体");
        TransListBean sourceEnglish = new TransListBean();
        sourceEnglish.setName("英文");
        targetLanguages.add(targetChinese);
        targetLanguages.add(targetTraditionalChinese);
        targetLanguages.add(targetEnglish);
        sourceLanguages.add(sourceChinese);
        sourceLanguages.add(sourceTraditionalChinese);
        sourceLanguages.add(sourceEnglish);

        leftLanguageLabel = findViewById(R.id.left_language_label);
        rightLanguageLabel = findViewById(R.id.right_language_label);
        TextView saveTrans = findViewById(R.id.save_trans);
        inputText = findViewById(R.id.input_text);
        outputText = findViewById(R.id.output_text);
        TextView copyOutputText = findViewById(R.id.copy_output_text);
        TextView copyInputText = findViewById(R.id.copy_input_text);
        sourceLanguageAnchor = findViewById(R.id.source_language_anchor);
        targetLanguageAnchor = findViewById(R.id.target_language_anchor);
        TextView run = findViewById(R.id.run);

        // A missing extra gives null, which a TextView shows as empty text.
        String content = getIntent().getStringExtra("content");
        outputText.setText(content);
        // Every view registered here has a matching id branch in handleClick.
        saveTrans.setOnClickListener(this);
        sourceLanguageAnchor.setOnClickListener(this);
        targetLanguageAnchor.setOnClickListener(this);
        run.setOnClickListener(this);

        copyInputText.setOnClickListener(this);
        copyOutputText.setOnClickListener(this);

        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // to it.
        copyInputText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        copyOutputText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        sourceLanguageAdapter = new TransLanguageAdapter(activityInstance,sourceLanguages);
        // The two adapters differ only in their list and this second argument: 0 here and 1 for
        // the target list.
        sourceLanguageAdapter.listener = new TransLanguageClickListener(this,0);
        // Inflating with a null parent ignores the layout's root parameters; the PopupWindow below
        // sets the size instead.
        View sourcePopupView = LayoutInflater.from(activityInstance).inflate(
                R.layout.item_trans_language, null);
        RecyclerView sourceLanguageList = sourcePopupView.findViewById(R.id.list_language);
        sourceLanguageList.setLayoutManager(new LinearLayoutManager(activityInstance,RecyclerView.VERTICAL,false));
        sourceLanguageList.setAdapter(sourceLanguageAdapter);

        View targetPopupView = LayoutInflater.from(activityInstance).inflate(R.layout.item_trans_language, null);
        targetLanguageAdapter = new TransLanguageAdapter(activityInstance,targetLanguages);
        targetLanguageAdapter.listener = new TransLanguageClickListener(this,1);
        RecyclerView targetLanguageList = targetPopupView.findViewById(R.id.list_language);
        targetLanguageList.setLayoutManager(new LinearLayoutManager(activityInstance,RecyclerView.VERTICAL,false));
        targetLanguageList.setAdapter(targetLanguageAdapter);

        // The width is 94dp converted to pixels, and the height wraps the list. Passing true makes
        // the popup focusable, and together with the background drawable and outside-touchable
        // flag, a tap outside dismisses it.
        sourcePopup = new PopupWindow(sourcePopupView, CommonUtils.dp2px(activityInstance,94f), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        sourcePopup.setBackgroundDrawable(new ColorDrawable());
        sourcePopup.setOutsideTouchable(true);

        targetPopup = new PopupWindow(targetPopupView, CommonUtils.dp2px(activityInstance,94f), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        targetPopup.setBackgroundDrawable(new ColorDrawable());
        targetPopup.setOutsideTouchable(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not from the scanner, and those
        // are passed on to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String content = result.getContents();
            // Null contents from a scanner result means the scan was cancelled, not that it read
            // empty text.
            if (content == null) {
                ToastUtils.show(getString(R.string.scan_cancelled));
            } else {
                ToastUtils.show("Scanned: " + content);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public final void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.run) {
            // AsyncTask.execute(Runnable) queues the task on AsyncTask's shared serial background
            // executor, so the UI thread is not blocked; the 3 is passed through unchanged.
            AsyncTask.execute(new TranslateTask(3, this));
        } else if (id == R.id.save_trans) {
            // Unlike the copy branches, this branch does not check for empty text, so an empty or
            // whitespace-only input still creates a file.
            String text = inputText.getText().toString().trim();
            // file name ends with the last four digits of the current time
            String time = String.valueOf(System.currentTimeMillis());
            // For example, a time of 1700000001234 gives the suffix "1234". An existing file with
            // the same suffix is kept: the new record takes "_1234_1", "_1234_2" and so on.
            File recordFile = new File(this.activityInstance.getExternalFilesDir(null) + "/",
                    getString(R.string.scan_record) + "_" + time.substring(time.length() - 4) + ".txt");
            // n starts at 1 and rises until a name is free, so no existing file is overwritten;
            // each candidate name is built from the base name, not from the previous candidate.
            for (int n = 1; recordFile.exists(); n++) {
                recordFile = new File(recordFile.getParentFile(), getString(R.string.scan_record) + "_" + time.substring(time.length() - 4) + "_" + n + ".txt");
            }
            // The file is created by the FileOutputStream below; nothing here creates the
            // directory.
            Logger.log(new Object[]{className, recordFile.getPath() + "mkdir"});
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(recordFile);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                out.write(text.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(getString(R.string.save_failed));
                return;
            } finally {
                // The stream is closed whether or not the write succeeded. A failed close is only
                // printed, and the save is still reported as successful.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The refresh event, the toast and finish() follow a write that succeeded; a failed one
            // returns above with its message and the text stays on screen.
            EventBus.getDefault().post(new RefreshFileListEventBus());
            ToastUtils.show(getString(R.string.save_ok));
            finish();
        } else if (id == R.id.copy_input_text) {
            // Empty or whitespace-only text shows a hint and leaves the clipboard untouched.
            if (TextUtils.isEmpty(inputText.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.empty_hint));
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) this.activityInstance.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            // The clip carries the trimmed text under the label "data".
            clipboard.setPrimaryClip(ClipData.newPlainText("data", inputText.getText().toString().trim()));
            ToastUtils.show(getString(R.string.copy_succ));
        } else if (id == R.id.copy_output_text) {
            if (TextUtils.isEmpty(outputText.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.empty_hint));
                return;
            }

            // Here the toast appears before the clip is set, the reverse of the input branch; the
            // user-visible result is the same.
            ToastUtils.show(getString(R.string.copy_succ));
            ClipboardManager clipboard = (ClipboardManager) this.activityInstance.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            // The output text is trimmed again here, so leading and trailing whitespace never
            // reaches the clipboard.
            clipboard.setPrimaryClip(ClipData.newPlainText("data", outputText.getText().toString().trim()));
        }else if (id == R.id.source_language_anchor) {
            //源语言
            sourcePopup.showAsDropDown(sourceLanguageAnchor);
        }else if (id == R.id.target_language_anchor) {
            //目标语言
            targetPopup.showAsDropDown(targetLanguageAnchor);
        }
    }
}
