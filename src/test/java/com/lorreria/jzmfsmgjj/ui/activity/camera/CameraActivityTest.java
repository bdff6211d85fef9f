package com.lorreria.jzmfsmgjj.ui.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.lorreria.jzmfsmgjj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        CameraActivity.capturedFiles.clear();
    }

    /** A photographed page: a dark block on white paper, as the camera's JPEG. */
    static byte[] pagePhoto(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.DKGRAY);
        new Canvas(photo).drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, ink);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    /** Presses the shutter, then answers as the camera does: the JPEG goes to the callback the screen gave. */
    static void shoot(CameraActivity activity, byte[] jpeg) {
        activity.shutterButton.performClick();
        Camera.PictureCallback callback = ReflectionHelpers.getField(activity.camera, "mJpegCallback");
        callback.onPictureTaken(jpeg, activity.camera);
    }

    static Intent waitForStart(android.app.Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void shotInScanModeReachesTheCropScreenWithItsFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, CameraActivity.class).putExtra("SKIP", 2).putExtra("SKIP2", 3);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        activity.optionLayout.performClick();

        shoot(activity, pagePhoto(1200, 1600));

        Intent crop = waitForStart(activity);
        assertNotNull(crop);
        assertEquals(TailorsAdfActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(4, crop.getIntExtra("OCR_TYPT", -1));
        File shot = new File(crop.getStringExtra("fileName"));
        assertTrue(shot.isFile());
        assertEquals(1200, BitmapFactory.decodeFile(shot.getPath()).getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionStopsTheCaptureWithItsMessage() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        AlertDialog explanation = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(explanation.isShowing());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(explanation.isShowing());
        // The system's permission dialog was the only screen started: no settings page, nothing after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
