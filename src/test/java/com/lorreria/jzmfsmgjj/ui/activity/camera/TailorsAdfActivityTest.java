/*
 * Checks that the crop screen, opened with edit set on a saved page, finds the page's dark block
 * through the cut button, writes the crop over the same file and returns that file's path in its
 * result.
 */
package com.lorreria.jzmfsmgjj.ui.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorreria.jzmfsmgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TailorsAdfActivityTest {

    @Test
    public void cropSavesTheSmallerPictureOverTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getExternalFilesDir(null), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            // The 400 x 500 photo has its ink from (100,125) to (300,375), so the expected crop is
            // 200 x 250, within 2 pixels to allow for JPEG edges.
            out.write(CameraActivityTest.pagePhoto(400, 500));
        }
        Intent intent = new Intent(app, TailorsAdfActivity.class).putExtra("fileName", page.getPath()).putExtra("OCR_TYPT", 0).putExtra("edit", true);
        TailorsAdfActivity activity = Robolectric.buildActivity(TailorsAdfActivity.class, intent).setup().get();

        // The cut click runs the automatic scan before save writes the file.
        activity.findViewById(R.id.iv_tailors_adf_cut).performClick();
        activity.findViewById(R.id.tv_tailors_adf_save).performClick();

        // Auto-scan found the dark block in the middle half of the page, and the crop replaced the file.
        Bitmap saved = BitmapFactory.decodeFile(page.getPath());
        assertEquals(200, saved.getWidth(), 2);
        assertEquals(250, saved.getHeight(), 2);
        // The screen must finish with result code 10031 and the file path under PATH.
        assertEquals(10031, shadowOf(activity).getResultCode());
        assertEquals(page.getPath(), shadowOf(activity).getResultIntent().getStringExtra("PATH"));
    }
}
