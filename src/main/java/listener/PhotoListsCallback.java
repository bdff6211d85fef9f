/*
 * Serves both PhotoListsActivity's grid and its menu from one instance. It reads and writes the
 * activity's public fields selectedIndex and folder.
 */
package listener;

import android.content.Intent;

import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.ui.activity.PhotoListsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import listing.PhotoEditListener;

/**
 * The photo folder's actions: a tapped photo is retaken; the menu's one entry ("删除") deletes
 * the folder with its photos.
 */
public final class PhotoListsCallback implements PhotoEditListener, ItemClickListener {

    public final PhotoListsActivity activity;

    public PhotoListsCallback(PhotoListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(int position) {
        // selectedIndex is set before the camera opens, so the activity still has the index when
        // the shot returns through onActivityResult with request code 10015.
        activity.selectedIndex = position;
        activity.startActivityForResult(new Intent(activity, CameraActivity2.class), 10015);
    }

    @Override
    public void onItemClick(int position) {
        // listFiles returns null when folder is not a directory or cannot be read. Only direct
        // children are removed, and the folder's own delete succeeds only once it is empty; its
        // false result is not checked.
        File[] photos = activity.folder.listFiles();
        if (photos != null) {
            for (File photo : photos) {
                photo.delete();
            }
        }
        activity.folder.delete();
        EventBus.getDefault().post(new RefreshFileListEventBus());
        activity.finish();
    }
}
