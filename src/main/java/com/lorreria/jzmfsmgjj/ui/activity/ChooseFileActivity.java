/*
 * Lists documents of one kind from the app's external files directory and lets the user pick
 * another through the system file picker. The "type" extra selects the kind: 0 is PDF, 1 is Word,
 * and 2 is Excel. Any other value leaves the list empty and makes the picker ask for images.
 * Before picking, the button shows an explanation dialog and requests a storage permission,
 * passing the dialog and chooser intent to ChooseFileIntentPermission. A result for request 10014
 * goes back to the caller with a "filePath" extra.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import listener.ScreenCallbacks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;

import app.documents.DocumentFileFilter;

import app.permission.cache.PermissionCache;

import common.UiHelpers;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.special.ManageExternalStoragePermission;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.ChooseFileAdapter;
import com.lorreria.jzmfsmgjj.utils.PermissionUtils;
import com.lorreria.jzmfsmgjj.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import listener.ChooseFileIntentPermission;

public class ChooseFileActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;
    public int fileType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_choose_file;
    }

    @Override
    public final void initData() {
        showTitle(getResources().getString(R.string.tv_choose_file));


        // A missing extra gives 0, so the screen defaults to PDF.
        fileType = getIntent().getIntExtra("type", DEFAULT_TYPE);

        Logger.log("file-type---->" + fileType);

        File dir = null;
        File[] files = null;
        RecyclerView recyclerView = findViewById(R.id.choose_file_lists);
        ChooseFileAdapter fileAdapter = new ChooseFileAdapter();

        String typeLabel = null;
        // The filter codes do not follow fileType: PDF uses 2, Word uses 3 and Excel uses 1.
        if (fileType == 0) {
            dir = new File(activityInstance.getExternalFilesDir(null) + "");
            files = dir.listFiles(new DocumentFileFilter(2));
            typeLabel = "PDF文档";
        } else if (fileType == 1) {
            dir = new File(activityInstance.getExternalFilesDir(null) + "");
            files = dir.listFiles(new DocumentFileFilter(3));
            typeLabel = "Word文档";
        } else if (fileType == 2) {
            dir = new File(activityInstance.getExternalFilesDir(null) + "");
            files = dir.listFiles(new DocumentFileFilter(1));
            typeLabel = "Excel文档";
        }
        // listFiles returns null for a missing or unreadable directory, and unknown types never
        // call it; both cases leave an empty list.
        List fileList = new ArrayList();
        if (files != null) {
            fileList = Arrays.asList(files);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activityInstance, RecyclerView.VERTICAL, false));

        fileAdapter.context = activityInstance;
        fileAdapter.files = fileList;
        // The adapter receives the display label, not the numeric type.
        fileAdapter.fileType = typeLabel;
        recyclerView.setAdapter(fileAdapter);

        // Row taps go to ScreenCallbacks with code 8 and this activity.
        fileAdapter.listener = new ScreenCallbacks(8, this);

        findViewById(R.id.btn_choose_file).setOnClickListener(this);
    }

    @Override
    public final void handleClick(View view) {
        int resId = view.getId();
        if (resId == R.id.btn_choose_file) {
            Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
            if (fileType == 0) {
                chooseFile.setType("application/pdf");
            } else if (fileType == 1) {
                String mimeTypes = "application/msword, application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                chooseFile.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.split(", "));
            } else if (fileType == 2) {
                chooseFile.setType("application/vnd.ms-excel");
            } else {
                chooseFile.setType("image/*");
            }

            // Types 0 to 2 are documents and need the manage-external-storage permission. Any
            // other value, including negatives, takes the image branch.
            if (fileType <= 2 && fileType >=0) {

                // Create an intent for picking a file
                Intent chooser = Intent.createChooser(chooseFile, "File");
                AlertDialog alert = UiHelpers.showExplanation(this,"读写权限使用说明","读取本地文件用于相关操作");
                ChooseFileIntentPermission callback = new ChooseFileIntentPermission(this,alert,chooser);
                // Looks the permission up in the shared cache and creates and stores it on a miss,
                // so later clicks reuse the same object.
                IPermission permission = PermissionCache.getCachedPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
                if (permission == null) {
                    permission = new ManageExternalStoragePermission();
                    PermissionCache.cache.put("android.permission.MANAGE_EXTERNAL_STORAGE", permission);
                }
                PermissionUtils.applicationPermissions(this, callback, permission);
            }else {
                // Create an intent for picking a file
                Intent chooser = Intent.createChooser(chooseFile, "File");
                AlertDialog alert =  UiHelpers.showExplanation(this,"读写权限使用说明","读取本地图片可用于相关图片操作");
                // Images only need the read-media-images permission, taken from PermissionCache.
                PermissionUtils.applicationPermissions(this, new ChooseFileIntentPermission(this,alert,chooser),PermissionCache.getReadMediaImagesPermission());
            }




        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The picked file's intent goes back to the caller with its path as "filePath", and this screen closes.
        // resultCode is not checked, but a null intent returns early above.
        if (requestCode == 10014) {
            // If the path cannot be resolved, the error is printed and the intent still goes back,
            // without "filePath".
            try {
                data.putExtra("filePath", FileUtil.getPath(this, data.getData()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The picker's own intent is returned, so the caller also gets its data Uri.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
