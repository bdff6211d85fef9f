/*
 * Gets a file path from the intent extra "path" set by start, shows the file's name, and tries to
 * open the file in a TbsReaderView added to the container. preOpen is asked whether the reader
 * handles the extension before openFile receives the path and a temporary directory. A runtime or
 * linkage failure leaves readerView null and shows the cannot-open text. onDestroy stops the
 * reader only when one was created.
 */
package com.weltalix.library.fileviewer.tbs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreria.jzmfsmgjj.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows an office file (doc, docx, xls, xlsx) in Tencent's TbsReaderView, under the file's name. When the
 * reader can't open the file (its X5 core is not installed), the screen says so instead.
 */
public class TBSFileViewActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {

    /**
     * Null until onCreate builds it, and null again after a failed construction; onDestroy relies
     * on that.
     */
    public TbsReaderView readerView;

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, TBSFileViewActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_file_view);
        String path = getIntent().getStringExtra("path");
        // Requires the path extra, because new File(null) throws before anything is shown.
        File file = new File(path);
        ((TextView) findViewById(R.id.tbs_file_name)).setText(file.getName());
        TextView state = findViewById(R.id.tbs_state);
        // A missing file or a directory stops here with its own message, before any reader is
        // created.
        if (!file.isFile()) {
            state.setText(R.string.app_not_file);
            return;
        }
        boolean opened = false;
        try {
            readerView = new TbsReaderView(this, this);
            ((FrameLayout) findViewById(R.id.tbs_container)).addView(readerView);
            // The extension is the text after the last dot, so "/a/report.docx" gives "docx"; with
            // no dot, lastIndexOf is -1 and the whole path is passed.
            if (readerView.preOpen(path.substring(path.lastIndexOf('.') + 1), false)) {
                Bundle bundle = new Bundle();
                bundle.putString(TbsReaderView.KEY_FILE_PATH, path);
                // The reader gets the cache directory for its temporary files.
                bundle.putString(TbsReaderView.KEY_TEMP_PATH, getCacheDir().getPath());
                readerView.openFile(bundle);
                opened = true;
            }
        } catch (RuntimeException | LinkageError e) {
            // this TBS build refuses TbsReaderView without its X5 core
            readerView = null;
        }
        // Clears the status once the file opened; otherwise shows the cannot-open text, which also
        // covers preOpen returning false.
        state.setText(opened ? "" : getString(R.string.tbs_cannot_open));
    }

    /**
     * Reader actions are received but ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reader is stopped only if one was created; skipped or failed construction leaves
        // nothing to stop.
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
