/*
 * Shows the files of one folder, given by the "PATH" extra, in a three-column grid on the same
 * layout as the photo editor. A result for request 10015 copies the chosen file into the folder,
 * either appended or replacing the photo at selectedIndex. The share button sends every file
 * through ACTION_SEND_MULTIPLE with FileProvider URIs. The activity registers with EventBus in
 * initData and unregisters in onDestroy. After each change it posts RefreshFileListEventBus, and
 * its own subscriber rebuilds the list from the folder on disk.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ButtonClickListener;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.dialog.EditDialogFragment;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.PhotoEditAdapter;
import com.lorreria.jzmfsmgjj.ui.view.RecyclerviewItemDecoration;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.common.Logger;

import listener.PhotoListsCallback;

public class PhotoListsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public PhotoEditAdapter adapter;
    //文件全路径
    public File folder;
    public List<File> photoFiles;
    public String folderPath;
    public int selectedIndex;

    public ArrayList menuItems;


    /**
     * Starts this screen for the folder at path, passed as the "PATH" extra that initData reads.
     */
    public static void start(FragmentActivity activityInstance, String path) {
        Intent intent = new Intent(activityInstance, PhotoListsActivity.class);
        intent.putExtra("PATH", path);
        activityInstance.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_app_edit_photo;
    }

    @Override
    public final void initData() {
        folderPath = getIntent().getStringExtra("PATH");
        findViewById(R.id.add_photo).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to this
        // activity after it closes.
        EventBus.getDefault().register(this);

        Logger.log("path---->" + folderPath);

        folder = new File(folderPath);

        // mkdir creates only the last path level; if a parent is missing it returns false and the
        // list below stays empty.
        if (!folder.exists()){
            folder.mkdir();
        }

        List results = new ArrayList();
        File[] files = folder.listFiles();
        if (files != null) {
            // Wrapped in an ArrayList because the list returned by Arrays.asList has a fixed size,
            // and onActivityResult adds and removes items.
            results = new ArrayList<>(Arrays.asList(files));
        }
        photoFiles = results;

        String fileName = folder.getName();
        Logger.log("fileName---->"+ fileName);
        // An empty folder name leaves the title unset.
        if (!TextUtils.isEmpty(fileName)) {
            //处理文件名称,如果文件名以isphoto结尾,则去除,方便用户查看
            Logger.log("lastLength--->" + fileName.lastIndexOf("isphoto"));
            // lastIndexOf finds the last "isphoto" anywhere in the name, not just at the end.
            // "Tripisphoto" gives index 4 and the title "Trip", and a name of just "isphoto" gives
            // an empty title.
            int suffixIndex = fileName.lastIndexOf("isphoto");
            if (suffixIndex != -1) {
                Logger.log("lastLength---->" + suffixIndex);
                String title = fileName.substring(0, suffixIndex);
                showTitle(title);
            }else{
                showTitle(fileName);
            }
        }


        TextView creatPhoto = findViewById(R.id.creat_photo);
        // The create button uses ButtonClickListener with code 1 and this activity.
        creatPhoto.setOnClickListener(new ButtonClickListener(1, this));


        RecyclerView imageEditLists = findViewById(R.id.img_photo_edit_lists);
        imageEditLists.setLayoutManager(new GridLayoutManager(this, 3));

        /**
         * 创建 RecyclerviewItemDecoration  Recyclerview item 高度间距
         */
        RecyclerviewItemDecoration itemDecoration = new RecyclerviewItemDecoration(activityInstance, CommonUtils.dp2px(activityInstance, 5.0F), CommonUtils.dp2px(activityInstance, 5.0F));
        itemDecoration.disabled = true;
        imageEditLists.addItemDecoration(itemDecoration);

        for (File file : photoFiles) {
            Logger.log("PhotoEditAdapter--fileName->" + file.getName());
        }
        adapter = new PhotoEditAdapter(activityInstance, photoFiles);
        // Adapter taps go to PhotoListsCallback with this activity.
        adapter.listener = new PhotoListsCallback(this);
        imageEditLists.setAdapter(adapter);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 10015) {
            // Without a list loaded there is nothing to update.
            if (photoFiles == null) {
                return;
            }
            String path = data.getStringExtra("PATH");
            // For a folder of three files, selectedIndex 3 copies the chosen file into the folder
            // under its own name and appends the copy.
            if (selectedIndex == photoFiles.size()) {
                File file = new File(path);
                Logger.log(className, file.getPath());
                FileUtils.copyFile(file.getPath(), folderPath + "/" + file.getName());
                File newFile = new File(folderPath + "/" + file.getName());
                photoFiles.add(newFile);
                Logger.log(className, newFile.getPath());
            } else {
                // The old photo goes from the list and from the folder.
                photoFiles.remove(selectedIndex).delete();
                // The new photo is copied in under its source name, not under the removed file's
                // name.
                File file = new File(path);
                FileUtils.copyFile(file.getPath(), folderPath + "/" + file.getName());
                File newFile = new File(folderPath + "/" + file.getName());

                // Inserting at the same index keeps the replacement in the old photo's grid
                // position.
                photoFiles.add(selectedIndex,newFile);
            }
            adapter.photos = photoFiles;
            adapter.notifyDataSetChanged();

            // The event also reaches this activity's subscriber; with MAIN mode and a main-thread
            // post, EventBus calls it at once, and it replaces photoFiles with the folder's
            // listing order.
            RefreshFileListEventBus event = new RefreshFileListEventBus();
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFileListEvent(RefreshFileListEventBus event) {
        // A missing or unreadable folder gives null from listFiles, which leaves an empty,
        // modifiable list.
        List photos = new ArrayList();
        File[] files = folder.listFiles();
        if (files != null) {
            photos = new ArrayList<>(Arrays.asList(files));
        }
        photoFiles = photos;
        adapter.photos = photos;
        adapter.notifyDataSetChanged();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public final void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.add_photo) {
            // A one-entry menu, built once and reused on later clicks.
            if (menuItems == null) {
                menuItems = new ArrayList();
                menuItems.add("删除");
            }

            EditDialogFragment dialog = new EditDialogFragment();
            dialog.setData(menuItems);
            dialog.setOnItemClickListener(new PhotoListsCallback(this));
            dialog.show(getSupportFragmentManager(), "EditDialogFragment");
        } else if (id == R.id.share) {
            ArrayList<Uri> imageUris = new ArrayList<>();

            // Each file becomes a content URI under the authority "<package>.fileprovider";
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths.
            int sizes = photoFiles.size();
            for (int i = 0; i < sizes; i++) {
                File imgFile = photoFiles.get(i);
                Logger.log("imgFile--->" + imgFile.getName());
                // 将文件转换为Uri，可以使用FileProvider来生成一个可共享的Uri
                imageUris.add(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imgFile));
            }
            // 创建隐式intent，使用ACTION_SEND_MULTIPLE来分享多个内容
            Intent shareIntent = new Intent();
            // ACTION_SEND_MULTIPLE carries the list of URIs in EXTRA_STREAM, set below.
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("image/*"); // 设置要分享的内容类型
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享多张图片");
            // 添加图片URI列表
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            // The chooser is built first, but resolveActivity below checks the plain share intent
            // for a handling app.
            Intent chooser = Intent.createChooser(shareIntent, "选择分享应用");

            // 验证有应用来处理此分享意图
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                // 启动选择应用的对话框
                startActivity(chooser);
            } else {
                // 没有可处理此分享的应用
                Toast.makeText(this, "选择分享的应用不存在", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
