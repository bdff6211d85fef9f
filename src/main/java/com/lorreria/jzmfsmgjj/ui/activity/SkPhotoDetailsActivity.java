/*
 * Shows a pager of photo files, lets the user crop, retake or delete the current one, and saves
 * them all on exit. initData fills files and pageViews side by side, so index i in one always
 * matches index i in the other. Every later step (crop and retake results in onActivityResult,
 * deletion in handleClick) edits both lists at currentPosition, then posts RefreshFileListEventBus
 * so other screens reload. Crop and retake start other activities for results 10031 and 10015, and
 * onActivityResult picks its branch by those same codes.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;
import com.lorreria.jzmfsmgjj.ui.activity.camera.TailorsAdfActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.ViewPagerPagerAdapter;
import com.lorreria.jzmfsmgjj.utils.file.FileUtils;

import java.io.File;
import java.util.ArrayList;

import app.common.Logger;
import app.common.ToastUtils;

import listener.ViewPagerPageListener;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SkPhotoDetailsActivity extends BaseActivity {

    // 存放页面
    public ArrayList pageViews;
    public ArrayList<File> files;
    public ViewPager viewPager;
    public ViewPagerPagerAdapter pagerAdapter;
    public int currentPosition = 0;
    public TextView actionButton;
    /**
     * Taken from the "type" extra; when empty, nothing is copied on save and the crop screen is
     * opened with "edit" set to true.
     */
    public String fileType;//需要跳转的类型

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.sk_photo_details_activity;
    }

    @Override
    public final void initData() {
        showTitle(getResources().getString(R.string.look_photo));

        viewPager = findViewById(R.id.oeq);//屏幕图片
        LinearLayout deleteAction = findViewById(R.id.vy_);//删除按钮

        actionButton = findViewById(R.id.wxp);
        actionButton.setText(getResources().getString(R.string.take_photo));//进行拍照
        actionButton.setOnClickListener(this);

        findViewById(R.id.wct).setOnClickListener(this);//裁剪
        findViewById(R.id.wxq).setOnClickListener(this);//重新拍摄
        findViewById(R.id.w5t).setOnClickListener(this);//单张删除

        pageViews = new ArrayList<>();
        files = new ArrayList<>();

        Intent intent = getIntent();
        String[] filePaths = new String[0];
        if (intent != null) {
            // A true "cantedit" extra hides the delete bar and swaps the title to the preview
            // string.
            boolean cantEdit = intent.getBooleanExtra("cantedit", false);
            if (cantEdit) {
                deleteAction.setVisibility(View.GONE);
                showTitle(getResources().getString(R.string.photo_preview));
            }
            fileType = intent.getStringExtra("type");
            filePaths = intent.getStringArrayExtra("files");

        }

        // 加载本地图片
        if (null != filePaths && filePaths.length > 0) {
            for (String path : filePaths) {
                files.add(new File(path));
            }
            //如果是手机图片
            actionButton.setText("");

        } else {
            if (CameraActivity.capturedFiles != null) {
                files.addAll(CameraActivity.capturedFiles);
                CameraActivity.capturedFiles.clear();
            }
        }

        // Builds one page per file; Glide skips its memory and disk caches so a file rewritten at
        // the same path is decoded afresh instead of showing a stale bitmap.
        for (int i = 0; i < files.size(); i++) {
            Logger.log("list.get(i)--getName->" + files.get(i).getName() + "--getAbsolutePath--->" + files.get(i).getAbsolutePath());
            FrameLayout frameLayout = new FrameLayout(activityInstance);
            ImageView imageView = new ImageView(activityInstance);

            Glide.with(activityInstance).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(files.get(i)).into(imageView);
            frameLayout.addView(imageView);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(params);

            pageViews.add(frameLayout);
        }
        pagerAdapter = new ViewPagerPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(this));

    }




    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the retake (10015) and crop (10031) results are handled, and only when they carry
        // data with a "PATH" extra.
        if (data == null || (requestCode != 10015 && requestCode != 10031)) {
            return;
        }

        String pathStr = data.getStringExtra("PATH");
        File pathFile = new File(pathStr);
        Logger.log("requestCode---->" + requestCode + "--pathStr-->" + pathStr);
        Logger.log("pathFile---->" + pathFile.exists());

        if (requestCode == 10015) {//原生拍照
            String buttonText = actionButton.getText().toString().trim();
            // The text still equals take_photo only when the photos came from
            // CameraActivity.capturedFiles, so the new capture simply replaces the old file at the
            // same index.
            if (getResources().getString(R.string.take_photo).equals(buttonText)) {
                files.get(currentPosition).delete();
                files.remove(currentPosition);
                files.add(currentPosition, pathFile);
            } else {
                // For photos passed in by path, the new capture is copied next to the old file
                // under its own name, keeping it in the folder the list came from; the old file is
                // deleted first.
                String parent = files.get(currentPosition).getParent() + "/";

                files.get(currentPosition).delete();
                files.remove(currentPosition);
                Logger.log(className, pathFile.getPath() + "copy to " + parent + pathFile.getName());
                FileUtils.copyFile(pathFile.getPath(), parent + pathFile.getName());
                File file = new File(parent + pathFile.getName());
                files.add(currentPosition, file);


            }

            Logger.log("pos", currentPosition + "");
            // The page at currentPosition is removed and a fresh one inserted at that index, so
            // pageViews stays aligned with files; a new adapter is set so the pager shows the
            // replaced view.
            pageViews.remove(currentPosition);

            FrameLayout frameLayout = new FrameLayout(activityInstance);
            ImageView imageView = new ImageView(activityInstance);
            imageView.setAdjustViewBounds(true);

            Glide.with(activityInstance).asBitmap().load(files.get(currentPosition)).skipMemoryCache(true).into(imageView);
            frameLayout.addView(imageView);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(params);

            pageViews.add(currentPosition, frameLayout);
            pagerAdapter = new ViewPagerPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
            EventBus.getDefault().post(new RefreshFileListEventBus());
        } else if (requestCode == 10031) {//裁剪
            // The crop output replaces the entry at currentPosition; the existing FrameLayout is
            // reused and only its ImageView is swapped.
            files.set(currentPosition, pathFile);


            FrameLayout pageLayout = (FrameLayout) pageViews.get(currentPosition);
            pageLayout.removeAllViews();
            ImageView imageView = new ImageView(activityInstance);
            imageView.setAdjustViewBounds(true);
            String loadFilePath = files.get(currentPosition).getAbsolutePath();
            Logger.log("pathFile---->" + pathFile.getAbsolutePath() + "---loadFilePath-->" + loadFilePath);

            Glide.with(activityInstance).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(files.get(currentPosition)).into(imageView);
            pageLayout.addView(imageView);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pageLayout.setLayoutParams(params);

            pageViews.set(currentPosition, pageLayout);


            // A new adapter is set rather than calling notifyDataSetChanged, since the page object
            // itself is unchanged and the pager would otherwise keep its old content.
            pagerAdapter = new ViewPagerPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
            EventBus.getDefault().post(new RefreshFileListEventBus());

        }

    }

    @Override
    public final void handleClick(View view) {
        switch (view.getId()) {
            case R.id.wct:

                Logger.log(className, files.get(currentPosition).getName());
                String path = files.get(currentPosition).getPath();
                // "edit" is true only when no fileType was passed, for example when the photos
                // came from the camera's captured list.
                boolean isEdit = TextUtils.isEmpty(fileType);
                Logger.log(path);
                Intent cropIntent = new Intent(activityInstance, TailorsAdfActivity.class);
                cropIntent.putExtra("fileName", path);
                cropIntent.putExtra("OCR_TYPT", 0);
                cropIntent.putExtra("uri", false);
                cropIntent.putExtra("edit", isEdit);

                activityInstance.startActivityForResult(cropIntent, 10031);

                break;
            case R.id.wxp:
                if (!TextUtils.isEmpty(fileType)) {
                    // The folder name is fileType, an underscore, the last four digits of the
                    // current time in milliseconds and "isphoto"; with fileType "id" and time
                    // 1234567895678 it becomes "id_5678isphoto".
                    File outputDir = new File(activityInstance.getExternalFilesDir(null) + "/" + fileType + "_" + (System.currentTimeMillis() + "").substring((System.currentTimeMillis() + "").length() - 4) + "isphoto");
                    Logger.log(className, outputDir.getPath() + "mkdirs");
                    // Files are copied and their originals deleted only when the folder is new; if
                    // a folder of that name exists, the list screen opens on it without copying.
                    if (!outputDir.exists()) {
                        outputDir.mkdirs();

                        for (File file : files) {
                            Logger.log(className, file.getPath() + "copy to " + outputDir.getPath() + "/" + file.getName());
                            FileUtils.copyFile(file.getPath(), outputDir.getPath() + "/" + file.getName());
                            file.delete();
                        }

                    }
                    PhotoListsActivity.start(activityInstance, outputDir.getPath());
                }

                // Save always ends the screen, whether or not anything was copied, and tells
                // listeners to reload their file lists.
                EventBus.getDefault().post(new RefreshFileListEventBus());
                ToastUtils.show(getResources().getString(R.string.save_file_success));
                releaseResources();
                finish();
                break;
            case R.id.wxq://重新拍摄
                Intent cameraIntent = new Intent(activityInstance, CameraActivity2.class);
                startActivityForResult(cameraIntent, 10015);

                break;
            case R.id.w5t:
                // Deleting the last remaining photo is refused, so files and pageViews never
                // become empty through this path.
                if (files.size() == 1) {
                    ToastUtils.show(getResources().getString(R.string.least_a_file));//至少留一个文件
                    return;
                }
                int index = currentPosition;
                Logger.log("LogCatUtils", index + "");
                // The file is removed from disk and from both lists at the same index to keep
                // files and pageViews aligned.
                files.get(index).delete();//删除本地的
                files.remove(index);
                pageViews.remove(index);//删除

                //不是第一张的页面左移
                if (currentPosition != 0) {
                    currentPosition -= 1;
                }

                pagerAdapter.notifyDataSetChanged();

                EventBus.getDefault().post(new RefreshFileListEventBus());
                break;
        }

    }


}
