/*
 * Shows the photos just captured by CameraActivity in a three-column grid and lets the user add or
 * replace one through an activity result. The save action moves every photo into a new folder
 * named by timestamp. initData copies CameraActivity's static capturedFiles and then clears it, so
 * the same captures are not listed again. In onActivityResult, selectedIndex picks the action: a
 * value equal to the list size appends, and any other value replaces the photo at that index.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.content.Intent;
import android.view.View;

import listener.ScreenCallbacks;
import listener.StatelessCallbacks;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.dialog.EditDialogFragment;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.PhotoEditAdapter;
import com.lorreria.jzmfsmgjj.ui.view.RecyclerviewItemDecoration;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 编辑图片文件夹
 */
public class AppEditPhotoActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ArrayList<File> photoFiles;
    public PhotoEditAdapter adapter;
    /**
     * Position that a result for request 10015 applies to; the list size means a new photo.
     */
    public int selectedIndex;
    public ArrayList menuItems;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_app_edit_photo;
    }

    @Override
    public final void initData() {
        showTitle(getResources().getString(R.string.tv_photo_edit));


        findViewById(R.id.hangxia).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.add_photo).setOnClickListener(this);

        photoFiles  = new ArrayList<>();

        // Copies before clearing because the static list is shared with CameraActivity and is
        // emptied right after.
        if (CameraActivity.capturedFiles != null) {
            photoFiles.addAll(CameraActivity.capturedFiles);
            CameraActivity.capturedFiles.clear();
        }

        RecyclerView imageEditLists = findViewById(R.id.img_photo_edit_lists);
        // Three columns, scrolling vertically, not reversed.
        imageEditLists.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        /**
         * 创建 RecyclerviewItemDecoration Recyclerview item 高度间距
         */
        RecyclerviewItemDecoration itemDecoration = new RecyclerviewItemDecoration(activityInstance, CommonUtils.dp2px(activityInstance, 5.0F), CommonUtils.dp2px(activityInstance, 5.0F));
        itemDecoration.disabled = true;
        imageEditLists.addItemDecoration(itemDecoration);
        adapter = new PhotoEditAdapter(activityInstance, photoFiles);
        // The adapter's taps go to ScreenCallbacks with code 7 and this activity.
        adapter.listener = new ScreenCallbacks(7, this);
        imageEditLists.setAdapter(adapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Expects the chosen file path in the "PATH" extra. If it is missing, new File(null)
        // throws NullPointerException.
        if (requestCode == 10015) {
            File file = new File(data.getStringExtra("PATH"));
            // With three photos, selectedIndex 3 appends a fourth, and selectedIndex 1 removes the
            // second photo and inserts the new file in its place.
            if (selectedIndex == photoFiles.size()) {
                photoFiles.add(file);
                // The adapter gets the same list object back, and notifyDataSetChanged redraws the
                // whole grid.
                adapter.photos = photoFiles;
                adapter.notifyDataSetChanged();
            } else {
                photoFiles.remove(selectedIndex);
                photoFiles.add(selectedIndex, file);
                adapter.photos = photoFiles;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void handleClick(View view) {
        int id = view.getId();
        /**
         * 批量另存photo
         */
        if (id == R.id.hangxia) {
            String fileTime = CommonUtils.simpleDateFormat.format(new Date());
            // The folder is a timestamp followed by "isphoto" under the app's external files
            // directory; PhotoListsActivity strips that suffix from the title.
            File targetDir = new File(activityInstance.getExternalFilesDir(null) + "/" + fileTime + "isphoto");
            Logger.log(className, targetDir.getPath() + "mkdirs");
            // Only a folder that does not exist yet receives copies, so a second save with the
            // same timestamp copies nothing.
            if (!targetDir.exists()) {
                targetDir.mkdirs();

                // Each photo is copied under its own name and the source is then deleted, so the
                // files are moved, while photoFiles still holds the old paths.
                for (File photoFile : photoFiles) {
                    Logger.log(className, photoFile.getPath() + "copy to " + targetDir.getPath() + "/" + photoFile.getName());
                    FileUtils.copyFile(photoFile.getPath(), targetDir.getPath() + "/" + photoFile.getName());
                    photoFile.delete();
                }
            }
        }
        if (id == R.id.add_photo) {
            // The menu list is built once and reused on later clicks.
            if (menuItems == null) {
                menuItems = new ArrayList();
                menuItems.add("重命名");
                menuItems.add("删除");
            }

            EditDialogFragment dialog = new EditDialogFragment();
            dialog.setData(menuItems);
            // Menu item clicks go to StatelessCallbacks with code 9.
            dialog.setOnItemClickListener(new StatelessCallbacks(9));
            dialog.show(getSupportFragmentManager(), "EditDialogFragment");
        }
    }

}
