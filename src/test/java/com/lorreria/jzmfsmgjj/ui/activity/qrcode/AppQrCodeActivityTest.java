/*
 * Checks the QR maker screen in two ways. First, the image it shows decodes back to the trimmed
 * text, and whitespace-only input is refused. Second, Save writes a JPEG into the qrcode folder
 * and adds it to the gallery. makeCode builds the activity, types the text, presses shareBut and
 * idles the main looper. decode reads a bitmap back with ZXing. GalleryFromFile replaces the
 * path-based MediaStore insert, which Robolectric cannot read, with a decode-then-insert through
 * the Bitmap form.
 */
package com.lorreria.jzmfsmgjj.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorreria.jzmfsmgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppQrCodeActivityTest.GalleryFromFile.class)
public class AppQrCodeActivityTest {

    /**
     * Robolectric's image decoder cannot read a file source, so the gallery insert of a file takes
     * the framework's Bitmap form after decoding the file.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryFromFile {
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description)
                throws FileNotFoundException {
            // The file is decoded here first, because the path form cannot be read under
            // Robolectric.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // A missing or unreadable file gives the same checked exception that the path-based
            // insert declares.
            if (bitmap == null) throw new FileNotFoundException(imagePath);
            // Only the path overload is shadowed, so this Bitmap overload runs the framework code.
            // Its insert into the content resolver is what the save test later finds among the
            // insert statements.
            return MediaStore.Images.Media.insertImage(cr, bitmap, name, description);
        }
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels row by row, using the width as the stride. For a 300×300 image
        // that is 90000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white. QRCodeReader throws if it finds no
        // code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static AppQrCodeActivity makeCode(String text) {
        AppQrCodeActivity activity = Robolectric.buildActivity(AppQrCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_content)).setText(text);
        // Clicking shareBut makes the code. The looper idle that follows runs whatever the click
        // posted, before the test reads the views.
        activity.findViewById(R.id.shareBut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theMadeCodeDecodesBackToTheTextTyped() throws Exception {
        // Three spaces count as empty: the test expects the empty-content toast, and the action
        // panel stays hidden.
        AppQrCodeActivity blank = makeCode("   ");
        assertEquals(blank.getString(R.string.text_content_no_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, blank.findViewById(R.id.actionPanel).getVisibility());

        AppQrCodeActivity activity = makeCode("  二维码 QR 123  ");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionPanel).getVisibility());
        ImageView img = activity.findViewById(R.id.img);
        // The leading and trailing spaces are gone, while the Chinese characters and the inner
        // spaces survive the encode and decode round trip.
        assertEquals("二维码 QR 123", decode(((BitmapDrawable) img.getDrawable()).getBitmap()));
    }

    @Test
    public void saveWritesTheImageIntoTheQrcodeFolder() throws Exception {
        // FileProvider keeps the roots of an earlier test's files folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so reflection is needed to clear it. Clearing it makes
        // FileProvider rebuild its roots against this test's app folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppQrCodeActivity activity = makeCode("https://example.org/a");

        activity.findViewById(R.id.saveBut).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The saved file must sit in the qrcode subfolder of the external files folder, and be the
        // only file there.
        File[] saved = new File(activity.getExternalFilesDir(null), "qrcode").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
        assertNotNull(bitmap);
        // Decoding the saved JPEG, not just checking that the file exists, proves that the
        // compression kept the code readable.
        assertEquals("https://example.org/a", decode(bitmap));
        // Saving hides the action panel again.
        assertEquals(View.GONE, activity.findViewById(R.id.actionPanel).getVisibility());
        // and the gallery got it under the file's name
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getName(), row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }
}
