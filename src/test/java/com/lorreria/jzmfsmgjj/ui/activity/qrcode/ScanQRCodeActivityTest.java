package com.lorreria.jzmfsmgjj.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorreria.jzmfsmgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanQRCodeActivityTest.OpenedCamera.class)
public class ScanQRCodeActivityTest {

    /** The host camera shadow, remembering the camera the scanner opened so a frame can be fed. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            return opened = ShadowCamera.open(cameraId);
        }
    }

    @Test
    public void scanReturnsTheText() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The beep after a scan plays through the media player shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent scan = new IntentIntegrator(host).setCaptureActivity(ScanQRCodeActivity.class).createScanIntent();
        ScanQRCodeActivity activity = Robolectric.buildActivity(ScanQRCodeActivity.class, scan).setup().get();

        TextureView surface = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !activity.isFinishing(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (surface == null) surface = find(activity.barcodeView);
            if (surface != null && surface.getSurfaceTexture() == null && surface.getWidth() > 0) {
                SurfaceTexture texture = new SurfaceTexture(0);
                surface.setSurfaceTexture(texture);
                surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
            }
            if (OpenedCamera.opened != null) {
                Camera.Size size = OpenedCamera.opened.getParameters().getPreviewSize();
                System.out.println("preview " + size.width + "x" + size.height + " surface " + (surface == null ? null : surface.getWidth() + "x" + surface.getHeight()));
                ((ShadowCamera) Shadow.extract(OpenedCamera.opened)).invokePreviewCallback(frame("hello scan", size.width, size.height));
            }
            Thread.sleep(50);
        }
        IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE,
                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("hello scan", result.getContents());
    }

    private static TextureView find(View v) {
        if (v instanceof TextureView) return (TextureView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextureView s = find(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** An NV21 preview frame: the QR code drawn in the middle of the luminance plane. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        Arrays.fill(data, 0, width * height, (byte) 255);
        if (text == null) return data;
        int side = Math.min(width, height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++)
                if (code.get(x, y)) data[(top + y) * width + left + x] = 0;
        return data;
    }
}
