/*
 * Robolectric tests for reviewing and keeping photos: SkPhotoDetailsActivity's retake, delete and
 * save, and PhotoListsActivity's add tile and share. Photo files are written from
 * CameraActivityTest.pagePhoto into the app's folders. Each handoff is replayed by building the
 * next activity from the captured intent and returning its result with receiveResult, so both
 * sides of a started-for-result screen run without a real camera.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivityTest;
import com.lorreria.jzmfsmgjj.ui.adapter.PhotoEditAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoReviewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates dir if needed and writes a 120×160 page image to it under name, replacing any file
     * already there.
     */
    private File photo(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(CameraActivityTest.pagePhoto(120, 160));
        }
        return file;
    }

    @Test
    public void retakeReturnsItsFile() throws Exception {
        File folder = new File(app.getExternalFilesDir(null), "scan_1234isphoto");
        File old = photo(folder, "old.jpg");
        Intent review = new Intent(app, SkPhotoDetailsActivity.class).putExtra("files", new String[]{old.getPath()});
        SkPhotoDetailsActivity details = Robolectric.buildActivity(SkPhotoDetailsActivity.class, review).setup().get();

        // The retake button starts the camera for a result with request code 10015.
        details.findViewById(R.id.wxq).performClick();
        ShadowActivity.IntentForResult retake = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(10015, retake.requestCode);
        CameraActivity2 camera = Robolectric.buildActivity(CameraActivity2.class, retake.intent).setup().get();
        camera.shutterButton.performClick();
        // The JPEG callback held in the camera's mJpegCallback field is called by hand with a
        // fresh image, standing in for a real shot.
        Camera.PictureCallback jpeg = ReflectionHelpers.getField(camera.camera, "mJpegCallback");
        jpeg.onPictureTaken(CameraActivityTest.pagePhoto(120, 160), camera.camera);
        camera.confirmButton.performClick();

        assertTrue(camera.isFinishing());
        // The camera's result carries the new shot's path under "PATH"; only its file name is
        // compared below, because the details screen places the shot in another folder.
        File shot = new File(shadowOf(camera).getResultIntent().getStringExtra("PATH"));
        shadowOf(details).receiveResult(retake.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The new shot takes the old one's place, in the old one's folder.
        assertFalse(old.exists());
        // The same file name now sits in the old photo's folder as the first entry of files.
        assertEquals(new File(folder, shot.getName()), details.files.get(0));
        assertTrue(details.files.get(0).isFile());
    }

    @Test
    public void theFoldersAddTileShowsAndItsShotJoinsTheFolder() throws Exception {
        File folder = new File(app.getExternalFilesDir(null), "add_1234isphoto");
        photo(folder, "1.jpg");
        Intent open = new Intent(app, PhotoListsActivity.class).putExtra("PATH", folder.getPath());
        PhotoListsActivity photos = Robolectric.buildActivity(PhotoListsActivity.class, open).setup().get();
        RecyclerView grid = photos.findViewById(R.id.img_photo_edit_lists);
        // Position 0 is the folder's one photo, so position 1 is the add tile after it.
        PhotoEditAdapter.ViewHolder tile = (PhotoEditAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertNotNull(tile.imageView.getDrawable());

        tile.itemView.performClick();
        ShadowActivity.IntentForResult shoot = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(CameraActivity2.class.getName(), shoot.intent.getComponent().getClassName());
        File shot = photo(app.getCacheDir(), "2.jpg");
        // The result is fed back with 10015 as the result code and a photo in the cache directory;
        // afterwards a file of the same name must exist in the folder next to the first.
        shadowOf(photos).receiveResult(shoot.intent, 10015, new Intent().putExtra("PATH", shot.getPath()));
        assertTrue(new File(folder, "1.jpg").isFile());
        assertTrue(new File(folder, "2.jpg").isFile());
        // Two photos plus the add tile make 3 items.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void reviewDeletesDownToOneThenSavesTheFolderAndOpensIt() throws Exception {
        File first = photo(app.getCacheDir(), "1.jpg");
        File second = photo(app.getCacheDir(), "2.jpg");
        // capturedFiles is a static list the review screen reads; the "type" extra becomes the
        // prefix of the saved folder's name, as the pattern check below shows.
        CameraActivity.capturedFiles.add(first);
        CameraActivity.capturedFiles.add(second);
        Intent review = new Intent(app, SkPhotoDetailsActivity.class).putExtra("type", "连拍模式");
        SkPhotoDetailsActivity details = Robolectric.buildActivity(SkPhotoDetailsActivity.class, review).setup().get();

        // The first delete removes the first file from disk; the second is refused with the
        // least_a_file toast because one photo must stay.
        details.findViewById(R.id.w5t).performClick();
        assertFalse(first.exists());
        details.findViewById(R.id.w5t).performClick();
        assertEquals(app.getString(R.string.least_a_file), ShadowToast.getTextOfLatestToast());
        assertTrue(second.exists());

        details.findViewById(R.id.wxp).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        File folder = new File(open.getStringExtra("PATH"));
        // Type text, an underscore, exactly four digits, then the "isphoto" suffix.
        assertTrue(folder.getName().matches("连拍模式_\\d{4}isphoto"));
        assertTrue(new File(folder, "2.jpg").isFile());

        PhotoListsActivity photos = Robolectric.buildActivity(PhotoListsActivity.class, open).setup().get();
        // The title is the folder name without "isphoto".
        assertEquals(folder.getName().replace("isphoto", ""), ((TextView) photos.findViewById(R.id.tvTitle)).getText().toString());
        // The folder's one photo, then the add tile.
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.img_photo_edit_lists)).getAdapter().getItemCount());

        // Share hands the folder's photos to a sharing app through the FileProvider.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "ShareActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*"), sharer);
        photos.findViewById(R.id.share).performClick();
        // The started intent is a chooser that wraps the actual send intent under EXTRA_INTENT.
        Intent send = shadowOf(photos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // One stream for the folder's one photo, whose URI authority is the package name plus
        // ".fileprovider".
        assertEquals(app.getPackageName() + ".fileprovider", streams.get(0).getAuthority());
    }
}
