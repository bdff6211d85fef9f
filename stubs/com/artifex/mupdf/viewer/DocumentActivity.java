/*
 * Unlike MuPDF's viewer, which draws pages with its native library and offers search, this stub
 * only stacks one bitmap per page under an info line. When PdfRenderer fails, the count is a regex
 * scan for /Type /Page, which skips /Pages, over the raw bytes and any stream data that inflates.
 */
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * Stands in for the MuPDF viewer's DocumentActivity (com.artifex.mupdf.viewer, not served). It opens the
 * PDF that the intent's data names and shows the file's name and page count above its pages, drawn by
 * android.graphics.pdf.PdfRenderer. Where PdfRenderer can't open the file (it has no native library under
 * Robolectric), the pages are counted in the file's page objects instead and none is drawn.
 */
public class DocumentActivity extends Activity {

    public TextView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        info = new TextView(this);
        pages.addView(info);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);
        int count;
        try {
            ParcelFileDescriptor fd = getContentResolver().openFileDescriptor(uri, "r");
            PdfRenderer renderer = new PdfRenderer(fd);
            count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView view = new ImageView(this);
                view.setAdjustViewBounds(true);
                view.setImageBitmap(bitmap);
                pages.addView(view);
            }
            renderer.close();
        } catch (Exception | LinkageError e) {
            count = countPages(uri);
        }
        info.setText(uri.getLastPathSegment() + (count > 0 ? " · " + count + (count == 1 ? " page" : " pages") : " · cannot be opened"));
    }

    /** Counts the page objects of the PDF, also those inside compressed object streams; 0 if unreadable. */
    private int countPages(Uri uri) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
                // closing the descriptor fails under Robolectric on Java 17; the bytes are read
            }
        }
        byte[] bytes = out.toByteArray();
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!raw.startsWith("%PDF")) return 0;
        StringBuilder text = new StringBuilder(raw);
        Matcher stream = Pattern.compile("stream\r?\n").matcher(raw);
        while (stream.find()) {
            Inflater inflater = new Inflater();
            inflater.setInput(bytes, stream.end(), bytes.length - stream.end());
            byte[] buffer = new byte[65536];
            try {
                for (int n; (n = inflater.inflate(buffer)) > 0; ) {
                    text.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
                }
            } catch (Exception ignored) {
                // not a compressed stream
            } finally {
                inflater.end();
            }
        }
        Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
        int count = 0;
        while (page.find()) count++;
        return count;
    }
}
