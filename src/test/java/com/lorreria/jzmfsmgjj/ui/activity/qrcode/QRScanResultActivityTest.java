/*
 * Opens the scan result screen with a name and a picture path, then checks three things: the
 * bracketed title, the encyclopedia URL built from the name, and that the picture reaches its
 * ImageView. The picture is a blank 40×30 JPEG written into the app's external files folder
 * beforehand.
 */
package com.lorreria.jzmfsmgjj.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorreria.jzmfsmgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class QRScanResultActivityTest {

    @Test
    public void showsThePictureAndTheEncyclopediaPageForTheName() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank ARGB bitmap compressed at quality 90 is enough to give a readable JPEG file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRScanResultActivity.class)
                .putExtra("name", "猫").putExtra("path", picture.getPath());
        QRScanResultActivity activity = Robolectric.buildActivity(QRScanResultActivity.class, intent).setup().get();

        // The name is shown wrapped in 【 and 】.
        assertEquals("【猫】", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        // The URL is the encyclopedia item path with the raw name appended, not percent-encoded.
        assertEquals("https://baike.baidu.com/item/猫", shadowOf(web).getLastLoadedUrl());
        ImageView image = activity.findViewById(R.id.img_orc);
        // The picture is not set during setup, so the test alternates idling the main looper with
        // 20 ms sleeps for up to 10 seconds. It then asserts, so a picture that never arrives
        // fails instead of hanging.
        for (long end = System.currentTimeMillis() + 10000; image.getDrawable() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
    }
}
