/*
 * Drives the camera screens under Robolectric from the shutter press to what follows. A shot in
 * the scan option opens the crop screen, two ID card shots merge into one page, a picked image is
 * copied and cropped, and failures show their toasts. Helpers build a synthetic JPEG page, deliver
 * it through the JPEG callback the screen handed to the camera, and poll the main looper until a
 * screen starts or a condition holds. Two shadows mimic device cameras: one refuses a second open
 * while the first is held, and one rejects flash modes the camera does not list.
 */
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
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.app.Activity;
import android.net.Uri;

import com.lorreria.jzmfsmgjj.ui.activity.ChooseFileActivity;
import android.view.View;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.lorreria.jzmfsmgjj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // capturedFiles is static on the screen class, so shots from an earlier test would still
        // be listed here and break the size check in the ID card test.
        CameraActivity.capturedFiles.clear();
    }

    /** A photographed page: a dark block on white paper, as the camera's JPEG. */
    public static byte[] pagePhoto(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // For 480 x 640 the ink block is 240 x 320 pixels, from (120,160) to (360,480), the middle
        // half on each axis; DKGRAY has a red of 0x44 and white 0xff, which the merge test reads
        // back.
        int[] ink = new int[width / 2 * (height / 2)];
        java.util.Arrays.fill(ink, Color.DKGRAY);
        // Offset 0 and stride width / 2 read the ink array row by row into the rectangle that
        // starts a quarter of the way along each side.
        photo.setPixels(ink, 0, width / 2, width / 4, height / 4, width / 2, height / 2);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG is lossy even at quality 95, so every check that reads these pixels back allows a
        // tolerance.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    /** Presses the shutter, then answers as the camera does: the JPEG goes to the callback the screen gave. */
    static void shoot(CameraActivity activity, byte[] jpeg) {
        // After the click, the callback is read from the camera's private mJpegCallback field and
        // called with the JPEG, so the test plays the hardware's part.
        activity.shutterButton.performClick();
        Camera.PictureCallback callback = ReflectionHelpers.getField(activity.camera, "mJpegCallback");
        callback.onPictureTaken(jpeg, activity.camera);
    }

    /**
     * Polls up to 100 rounds, 100 ms apart (about ten seconds), running queued main-looper work
     * each round while real sleeps let other threads progress. It returns null on timeout and
     * leaves the assertion to the caller. getNextStartedActivity removes the intent it returns, so
     * a second call sees only a later start.
     */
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
        // Granting CAMERA up front keeps the permission request out of the capture flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With SKIP 2 and SKIP2 3, the shot is expected to reach the crop screen with OCR_TYPT 4,
        // as the asserts below check.
        Intent intent = new Intent(app, CameraActivity.class).putExtra("SKIP", 2).putExtra("SKIP2", 3);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        activity.optionLayout.performClick();

        shoot(activity, pagePhoto(480, 640));

        Intent crop = waitForStart(activity);
        assertNotNull(crop);
        assertEquals(TailorsAdfActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(4, crop.getIntExtra("OCR_TYPT", -1));
        // fileName must name a real file that holds the full 480-pixel-wide shot.
        File shot = new File(crop.getStringExtra("fileName"));
        assertTrue(shot.isFile());
        assertEquals(480, BitmapFactory.decodeFile(shot.getPath()).getWidth());
        // The camera screen finishes itself once it has handed off to the crop screen.
        assertTrue(activity.isFinishing());
    }

    /** As on a device: a camera that is still open can't be opened again. */
    @Implements(Camera.class)
    public static class OneOpenCamera extends ShadowCamera {
        /**
         * Static, so it is shared by every test using this shadow; it remembers the last camera
         * opened, so a second open can be refused until that one is released.
         */
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            // Throws only while the previous camera is still unreleased; with no camera or a
            // released one, the open passes on to the standard shadow.
            if (opened != null && !((ShadowCamera) Shadow.extract(opened)).isReleased()) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            // Records the new camera so the next open is checked against it.
            return opened = ShadowCamera.open(cameraId);
        }
    }

    @Test
    @Config(shadows = OneOpenCamera.class)
    public void aCaptureAfterLeavingTheScreenReachesTheCropScreenToo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, CameraActivity.class).putExtra("SKIP", 2).putExtra("SKIP2", 3);
        // Two whole screen lifetimes in a row. The second pass can only open its camera if
        // destroying the first screen released it; otherwise OneOpenCamera throws during setup.
        for (int capture = 0; capture < 2; capture++) {
            ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, intent).setup();
            screen.get().optionLayout.performClick();
            shoot(screen.get(), pagePhoto(480, 640));
            assertEquals(TailorsAdfActivity.class.getName(), waitForStart(screen.get()).getComponent().getClassName());
            screen.pause().stop().destroy();
        }
    }

    @Test
    @Config(shadows = OneOpenCamera.class)
    public void aCameraThatOtherAppsHoldRefusesTheShotsWithItsMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Drops any camera an earlier test left recorded, so the hold below is the only open one.
        OneOpenCamera.opened = null;
        // Stands in for another app's hold: this camera stays open, so every open the screens
        // attempt now throws.
        Camera held = Camera.open(0);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        // With no camera, the shutter must show text_open_camera_failed instead of crashing, and
        // the flash click that follows must not crash either.
        activity.shutterButton.performClick();
        assertEquals(app.getString(R.string.text_open_camera_failed), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.flash_auto).performClick();

        // The second camera screen meets the same refusal. Toasts are reset so the count below
        // covers only its shutter and flash clicks, each showing the message once.
        ActivityController<CameraActivity2> screen = Robolectric.buildActivity(CameraActivity2.class).setup();
        ShadowToast.reset();
        screen.get().shutterButton.performClick();
        screen.get().findViewById(R.id.mSetFlashONView).performClick();
        assertEquals(app.getString(R.string.text_open_camera_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());

        // Once the camera is free, leaving and coming back leaves one preview and its focus frame.
        held.release();
        // Each resume can now open the freed camera. A third child would mean a resume added a
        // preview without removing the old one.
        screen.pause().resume().pause().resume();
        assertEquals(2, screen.get().previewContainer.getChildCount());
        assertNotNull(screen.get().camera);
        screen.pause().stop().destroy();
    }

    /** As on a device: setParameters refuses a flash mode that the camera does not list. */
    @Implements(Camera.class)
    public static class ListedFlashModesCamera extends ShadowCamera {
        @Implementation
        protected void setParameters(Camera.Parameters parameters) {
            // An unlisted mode throws as a device would, and listed modes reach the normal shadow.
            if (!parameters.getSupportedFlashModes().contains(parameters.getFlashMode())) {
                throw new RuntimeException("setParameters failed");
            }
            super.setParameters(parameters);
        }
    }

    @Test
    @Config(shadows = ListedFlashModesCamera.class)
    public void aFlashModeThatTheCameraLacksShowsTheFlashTip() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        Camera.Parameters flashless = activity.camera.getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(flashless)).setSupportedFlashModes("off");
        // Makes off the only supported mode and applies it, which passes the check above.
        flashless.setFlashMode("off");
        activity.camera.setParameters(flashless);

        // Auto is not in the list, so the screen's setParameters call throws, and the screen is
        // expected to answer with flash_tips.
        activity.findViewById(R.id.flash_auto).performClick();
        assertEquals(app.getString(R.string.flash_tips), ShadowToast.getTextOfLatestToast());
        // Off is listed, so choosing it succeeds and the flash option panel closes.
        activity.findViewById(R.id.flash_off).performClick();
        assertEquals(View.GONE, activity.flashOptions.getVisibility());
    }

    @Test
    public void deniedPermissionStopsTheCaptureWithItsMessage() {
        // Denied, with a rationale flagged, so the screen shows its explanation dialog before
        // asking.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        AlertDialog explanation = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(explanation.isShowing());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Answers the recorded request as a refusal, reusing its own request code and permission
        // array.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Advances the virtual clock by one second so work posted with a delay after the refusal
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(explanation.isShowing());
        // The system's permission dialog was the only screen started: no settings page, nothing after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void twoIdCardShotsMakeOneMergedPage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // SKIP2 1, instead of 3, puts the same flow into two-sided ID card capture: the first shot
        // is stored and the retake takes the other side.
        Intent intent = new Intent(app, CameraActivity.class).putExtra("SKIP", 2).putExtra("SKIP2", 1);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        activity.optionLayout.performClick();

        shoot(activity, pagePhoto(480, 640));
        // The first side reaches capturedFiles asynchronously; waiting for it keeps the retake
        // from racing the save.
        waitFor(() -> CameraActivity.capturedFiles.size() == 1);
        activity.retakeButton.performClick();
        shoot(activity, pagePhoto(480, 640));
        // The crop layout shows only after the second side has been handled.
        waitFor(() -> activity.cropLayout.getVisibility() == View.VISIBLE);
        // The merged page is expected to be written over the first captured file, so that file's
        // path is kept here.
        File page = CameraActivity.capturedFiles.get(0);

        // Nothing is awaited after the second click, so the merged file must already be written
        // when it returns.
        activity.nextButton.performClick();
        activity.nextButton.performClick();

        // Both sides, cropped to their middle third, sit one above the other on one A4 canvas.
        Bitmap merged = BitmapFactory.decodeFile(page.getPath());
        // 2100 x 2970 keeps the A4 ratio of 210 x 297 at ten pixels per millimetre.
        assertEquals(2100, merged.getWidth());
        assertEquals(2970, merged.getHeight());
        // The card is 856 x 1480 in the middle of the page: the front's ink in its upper half, the back's in its lower half.
        assertEquals(0x44, Color.red(merged.getPixel(1050, 745 + 370)), 8);
        assertEquals(0x44, Color.red(merged.getPixel(1050, 745 + 1110)), 8);
        // x = 700 lies inside the card but left of the ink, so it must read red 0xff as the paper
        // does; (100,100) lies outside the card altogether.
        assertEquals(0xff, Color.red(merged.getPixel(700, 745 + 370)), 8);
        assertEquals(0xff, Color.red(merged.getPixel(100, 100)), 8);
    }

    @Test
    public void pickedImageReachesTheCropScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        camera.continuousButton.performClick();
        // The chooser is not run automatically: the test builds it from the captured intent and
        // later feeds its result back by hand.
        ShadowActivity.IntentForResult choose = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(-1, choose.intent.getIntExtra("type", 0));

        ChooseFileActivity chooser = Robolectric.buildActivity(ChooseFileActivity.class, choose.intent).setup().get();
        chooser.findViewById(R.id.btn_choose_file).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The picked image is written to internal files, so the copy checked below, in external
        // files, is a separate file.
        File picked = new File(app.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(pagePhoto(120, 160));
        }
        // Delivers a file URI as the picker would; the chooser must turn it into a plain path
        // under filePath.
        shadowOf(chooser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getPath(), shadowOf(chooser).getResultIntent().getStringExtra("filePath"));

        // Forwards the chooser's own result code and data to the camera screen, which must open
        // the crop screen at once, because no polling follows.
        shadowOf(camera).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(TailorsAdfActivity.class.getName(), crop.getComponent().getClassName());
        File copy = new File(crop.getStringExtra("fileName"));
        // The copy must sit in the app's external files folder and have the same byte length as
        // the picked image.
        assertEquals(app.getExternalFilesDir(null), copy.getParentFile());
        assertEquals(picked.length(), copy.length());
    }

    /**
     * Sleeps before each idle, for up to 100 rounds of 100 ms, then asserts the condition, so a
     * timeout fails here with no message.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
