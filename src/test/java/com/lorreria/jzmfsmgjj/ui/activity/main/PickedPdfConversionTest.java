/*
 * Runs a picked two-page PDF through the main screen's "PDF to images" path against a local
 * AppServer, and checks what comes back. startServer points the app at the server through the
 * app.server system property, and clears ApiClient.instance, AppFlow state and EventBus's default
 * instance so that each test builds them anew. stopServer undoes the property and the client
 * before it stops the server. The test checks four things: the started PhotoListsActivity's
 * folder, the size of the stitched picture, the success toast, and that exactly one upload reached
 * the server.
 */
package com.lorreria.jzmfsmgjj.ui.activity.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.network.ApiClient;

import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.PhotoListsActivity;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;
import common.UiHelpers;

@RunWith(RobolectricTestRunner.class)
public class PickedPdfConversionTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        System.setProperty("app.server", server.baseUrl());
        // The cached client is dropped after the property is set, so that the next client is built
        // while this test's server address is in place.
        ApiClient.instance = null;
        AppFlow.freshApp();
        // Main screens that earlier tests left open stay registered with the shared bus otherwise.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopServer() {
        System.clearProperty("app.server");
        // The client is cleared again so that the next test does not start with a client built for
        // a server that is about to stop.
        ApiClient.instance = null;
        server.stop();
    }

    @Test
    public void pickedPdfGoesThroughTheEventToItsPicturesOnceAfterARecreate() throws Exception {
        // A rotation rebuilds the main screen; only the new one handles the event.
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().recreate().get();
        // The PDF is written into the activity's external files folder, so its path is readable by
        // the same app.
        File pdf = new File(main.getExternalFilesDir(null), "picked.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(pdf);
        }

        // A PDF picked for "PDF to images" (type 1) arrives here.
        UiHelpers.openPdf(main, Uri.fromFile(pdf), pdf.getPath(), 1);

        Intent photos = AppFlow.nextStarted(main);
        assertEquals(PhotoListsActivity.class.getName(), photos.getComponent().getClassName());
        // The PATH extra names a folder. Its single file is the one picture made from both pages.
        File[] pictures = new File(photos.getStringExtra("PATH")).listFiles();
        assertEquals(1, pictures.length);
        // The server drew both A4 pages at 96 dpi, one under the other.
        Bitmap sheet = BitmapFactory.decodeFile(pictures[0].getPath());
        // PDRectangle.A4 is about 595.3 by 841.9 points. Times 96/72, that gives 793.7 by 1122.5,
        // kept as whole pixels 793 and 1122. The two pages stacked give a height of 2 × 1122.
        assertEquals(793, sheet.getWidth());
        assertEquals(2 * 1122, sheet.getHeight());
        assertEquals(main.getString(R.string.toast_download_success), ShadowToast.getTextOfLatestToast());
        // One upload shows that the event was handled by the recreated screen alone, not also by
        // the screen it replaced.
        assertEquals(1, server.requests("/upload.php").size());
    }
}
