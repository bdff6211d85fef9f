/*
 * Runs the crop screen's save against a local test server. The page is uploaded, then either
 * converted to a PDF that is downloaded and opened in the document viewer, or read as text shown
 * on the text screen. Each test starts its own server, points the app at it through the app.server
 * system property, and clears statics that would carry an earlier test's state. The waits idle the
 * main looper while the server's replies arrive on other threads.
 */
package com.lorreria.jzmfsmgjj.ui.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.camera.PdfConvertCallback;
import app.camera.UploadFileListener;
import app.network.ApiClient;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.TextsActivity;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import common.UiHelpers;

/** The crop screen's save hands the page to the server: made into a PDF, or read as text. */
@RunWith(RobolectricTestRunner.class)
public class PageConversionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Must be set before any screen makes a request, since the client is expected to pick up
        // the server address from it.
        System.setProperty("app.server", server.baseUrl());
        // Statics that an earlier test's screens leave behind: its server's client, its loading dialog,
        // FileProvider's roots in its own files folder.
        ApiClient.instance = null;
        UiHelpers.loading = null;
        // sCache is private, so reflection is needed; clearing the map in place leaves the same
        // object in FileProvider.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        // Cleared in the same way as in setup, so a later test never reaches a stopped server
        // through a leftover client.
        System.clearProperty("app.server");
        ApiClient.instance = null;
        server.stop();
    }

    /**
     * Up to 300 rounds of 50 ms, about fifteen seconds, idling before each sleep and once more at
     * the end. It never fails by itself, so every caller asserts what it waited for.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TailorsAdfActivity saveOnCropScreen(byte[] photo, int ocrType) throws Exception {
        // Always the same file name; each test writes its own photo over it before the crop screen
        // opens.
        File page = new File(app.getExternalFilesDir(null), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(photo);
        }
        Intent intent = new Intent(app, TailorsAdfActivity.class).putExtra("fileName", page.getPath()).putExtra("OCR_TYPT", ocrType);
        TailorsAdfActivity activity = Robolectric.buildActivity(TailorsAdfActivity.class, intent).setup().get();
        // Only clicks save and returns. The upload and everything after it carry on, and the
        // caller waits for them.
        activity.findViewById(R.id.tv_tailors_adf_save).performClick();
        return activity;
    }

    /**
     * A photo of a page with printed words. The words are drawn with java.awt and copied into the Bitmap:
     * under Robolectric's default graphics a Bitmap's own Canvas.drawText leaves no pixels.
     */
    static byte[] printedPage(String words) {
        // A 900 x 240 white canvas with black 72-point bold sans-serif words on the baseline at y
        // = 150.
        BufferedImage text = new BufferedImage(900, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = text.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, text.getWidth(), text.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        g.drawString(words, 40, 150);
        g.dispose();
        Bitmap photo = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        // getRGB returns packed ARGB ints row by row with the width as stride, the same layout
        // setPixels reads.
        photo.setPixels(text.getRGB(0, 0, text.getWidth(), text.getHeight(), null, 0, text.getWidth()), 0,
                text.getWidth(), 0, 0, text.getWidth(), text.getHeight());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    @Test
    public void printedWordsComeBackAsText() throws Exception {
        // OCR_TYPT 0 asks for text, so the save should end on the text screen rather than the
        // viewer.
        TailorsAdfActivity activity = saveOnCropScreen(printedPage("HELLO WORLD"), 0);
        waitFor(activity::isFinishing);

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextsActivity.class.getName(), shown.getComponent().getClassName());
        TextsActivity texts = Robolectric.buildActivity(TextsActivity.class, shown).setup().get();
        // The text must come back exactly as drawn, and the loading dialog must be closed by then.
        assertEquals("HELLO WORLD", texts.textInput.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void croppedPageBecomesAPdfThatOpens() throws Exception {
        // OCR_TYPT 4 asks for a PDF.
        TailorsAdfActivity activity = saveOnCropScreen(CameraActivityTest.pagePhoto(400, 500), 4);
        waitFor(activity::isFinishing);

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), viewer.getComponent().getClassName());
        // The last segment of the viewer's data URI is the name of the downloaded file inside
        // external files.
        File pdf = new File(app.getExternalFilesDir(null), viewer.getData().getLastPathSegment());
        // The server's PDF holds the uploaded page: the crop set on its 2480 x 3058 background.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            assertEquals(1, doc.getNumberOfPages());
            PDImageXObject image = (PDImageXObject) doc.getPage(0).getResources()
                    .getXObject(doc.getPage(0).getResources().getXObjectNames().iterator().next());
            assertEquals(2480, image.getWidth());
            assertEquals(3058, image.getHeight());
        }
        // Exactly one upload per save; a repeated upload would show up as a second request.
        assertEquals(1, server.requests("/upload.php").size());
        assertEquals(app.getString(R.string.toast_download_success), ShadowToast.getTextOfLatestToast());

        DocumentActivity opened = Robolectric.buildActivity(DocumentActivity.class, viewer).setup().get();
        // The viewer's info line is built from the file name and the page count.
        assertEquals(pdf.getName() + " · 1 page", opened.info.getText().toString());
    }

    @Test
    public void refusedUploadShowsTheServersMessageAndReleasesTheDialog() throws Exception {
        // A limit of 1000 bytes is smaller than this page's JPEG, so the server refuses the
        // upload.
        server.setUploadLimit(1000);
        TailorsAdfActivity activity = saveOnCropScreen(CameraActivityTest.pagePhoto(400, 500), 4);
        // The loading dialog is already showing right after the click, before any reply.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Waits on the toast rather than on the screen closing, because the screen stays open
        // after this failure.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The file is larger than 1000 bytes", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused upload is never followed by a conversion request.
        assertTrue(server.requests("/picToPDF").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedDownloadIsReported() throws Exception {
        // No fileName is given: this test skips the upload and drives the conversion callback
        // directly.
        Intent intent = new Intent(app, TailorsAdfActivity.class).putExtra("OCR_TYPT", 4);
        TailorsAdfActivity activity = Robolectric.buildActivity(TailorsAdfActivity.class, intent).setup().get();
        BaseBean converted = new BaseBean();
        // A path the test server is expected not to serve, so the download that follows the
        // conversion reply fails.
        converted.setPath(server.baseUrl() + "files/gone.pdf");

        // onSuccess with this path starts the download just as a real conversion reply would.
        new PdfConvertCallback(new UploadFileListener(activity, 0)).onSuccess(converted);
        waitFor(activity::isFinishing);

        assertEquals(app.getString(R.string.toast_download_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The failed download must leave no PDF behind in external files.
        assertEquals(0, app.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".pdf")).length);
    }
}
