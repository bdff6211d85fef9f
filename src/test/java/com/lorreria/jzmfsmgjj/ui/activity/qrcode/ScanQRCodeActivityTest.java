/*
 * Drives the QR scanner from the Tools tab through to the result the main screen acts on.
 * OpenedCamera records the camera the scanner opens. showFrames hands the preview TextureView a
 * surface and feeds that camera NV21 frames built by frame. openScanner finds the scanner's start
 * intent recorded on the main screen. Each test builds the scanner from that intent. It hands the
 * scanner's result back with receiveResult and checks what the main screen does with it: the text
 * screen opens on a successful scan, and a failure toast appears when the camera is refused.
 */
package com.lorreria.jzmfsmgjj.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.TextsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanQRCodeActivityTest.OpenedCamera.class)
public class ScanQRCodeActivityTest {

    /** The host camera shadow, remembering the camera that the scanner opened so frames can be fed to it. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * The field is static and shared across tests, so camera() resets it before each scanner
         * is built.
         */
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            // Keeps the camera that Robolectric's own open returns, so that later frames go to
            // that same instance.
            return opened = ShadowCamera.open(cameraId);
        }
    }

    /** A back camera; the beep after a scan plays through the media player shadow. */
    private static void camera() {
        OpenedCamera.opened = null;
        // Camera id 0 must be registered before the scanner opens it.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Every data source gets empty media info, because Robolectric's media player otherwise
        // fails to prepare the scan beep.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Runs the scanner's preview: the texture view gets its surface, then each round the camera
     * delivers a frame showing the text as a QR code (no code when text is null), until the screen
     * closes or the rounds run out.
     */
    private static void showFrames(ScanQRCodeActivity scanner, String text, int rounds) throws Exception {
        // The loop stops early once the scanner finishes, so frames after a successful scan are
        // not fed.
        for (int i = 0; i < rounds && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextureView surface = textureView(scanner.barcodeView);
            // The surface is attached once, and only after layout has given the view a width. The
            // test creates the texture and calls the listener itself; the texture-null check keeps
            // that from repeating.
            if (surface != null && surface.getSurfaceTexture() == null && surface.getWidth() > 0) {
                SurfaceTexture texture = new SurfaceTexture(0);
                surface.setSurfaceTexture(texture);
                surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
            }
            if (OpenedCamera.opened != null) {
                // Frames are sized from the camera's current preview size, so their byte length
                // matches what the preview callback expects.
                Camera.Size size = OpenedCamera.opened.getParameters().getPreviewSize();
                ((ShadowCamera) Shadow.extract(OpenedCamera.opened)).invokePreviewCallback(frame(text, size.width, size.height));
            }
            // The pause gives work off the main thread time to handle the frame before the next
            // round.
            Thread.sleep(50);
        }
        // A last idle runs anything posted after the final frame, such as finishing the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextureView under v, or null if the tree has none.
     */
    private static TextureView textureView(View v) {
        if (v instanceof TextureView) return (TextureView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextureView t = textureView(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /** An NV21 preview frame: white, with the QR code in the middle of the luminance plane. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 holds a full-size luma plane followed by chroma at half width and half height, so
        // the size is width × height × 3/2. For 640×480 that is 307200 + 153600 = 460800 bytes.
        // 128 is neutral chroma, and 255 makes the luma plane white.
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        Arrays.fill(data, 0, width * height, (byte) 255);
        if (text == null) return data;
        // For 640×480 the side is 240, which gives left = 200 and top = 120. Dark modules set luma
        // to 0 inside that square.
        int side = Math.min(width, height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++)
                if (code.get(x, y)) data[(top + y) * width + left + x] = 0;
        return data;
    }

    /** The Tools tab's scanner (its last grid, second item), started for the tab's result. */
    private static ShadowActivity.IntentForResult openScanner(AppMainActivity main) {
        // Child 2 of the tab bar is Tools. Its last grid, rv_other_layout, holds the scanner at
        // position 1.
        main.tabView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) main.findViewById(R.id.rv_other_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scanner is started for a result, so its intent is read from the main screen's
        // for-result record.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void aScannedCodesTextReachesTheTextScreen() throws Exception {
        AppFlow.freshApp();
        camera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = openScanner(main);
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class, scan.intent).setup().get();

        // a frame without a code: the scanner keeps reading frames and returns nothing
        showFrames(scanner, null, 40);
        // Forty frames without a code leave the preview running and the scanner open.
        assertTrue(scanner.barcodeView.getBarcodeView().isPreviewActive());
        assertFalse(scanner.isFinishing());

        // Two hundred rounds is an upper bound on how long the decode may take. The loop exits as
        // soon as the scanner finishes.
        showFrames(scanner, "https://example.org/scan 扫码", 200);
        assertTrue(scanner.isFinishing());
        // Robolectric does not pass results back by itself, so the scanner's code and data are
        // delivered to the main screen by hand.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent shown = shadowOf(main).getNextStartedActivity();
        TextsActivity texts = Robolectric.buildActivity(TextsActivity.class, shown).setup().get();
        // The scanned text, with its Chinese characters, must arrive unchanged in the text
        // screen's j13 field.
        assertEquals("https://example.org/scan 扫码", ((EditText) texts.findViewById(R.id.j13)).getText().toString());
    }

    @Test
    public void leavingTheScannerWithoutACodeShowsTheFailureMessage() {
        AppFlow.freshApp();
        camera();
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = openScanner(main);
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class, scan.intent).setup().get();

        // the camera is refused: the scanner says so in its own dialog and closes on OK
        int request = shadowOf(scanner).getLastRequestedPermission().requestCode;
        scanner.onRequestPermissionsResult(request, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the dialog's positive button is what closes the scanner.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The main screen answers the scanner's result with the read_failure toast.
        assertEquals(main.getString(R.string.read_failure), ShadowToast.getTextOfLatestToast());
    }
}
