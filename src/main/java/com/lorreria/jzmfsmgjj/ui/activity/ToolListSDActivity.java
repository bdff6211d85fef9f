/*
 * Lists the app's tools in five four-column grids and starts the flows they lead to. Each grid's
 * ToolAdapter gets a ToolListClickListener tagged 0 to 4 for its group, and the listener can call
 * back into chooseFile, openCamera or openCameraWithSkip. Results come back through
 * onActivityResult, which opens a chosen PDF file for request 10014 and hands any barcode-scanner
 * result to TextsActivity.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.UiHelpers;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.ToolNameResData;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.ToolAdapter;
import com.lorreria.jzmfsmgjj.utils.file.FileUtil;
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils;

import java.util.List;

import app.common.Logger;
import app.common.ToastUtils;

import listener.ToolListClickListener;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class ToolListSDActivity extends BaseActivity {

    //选择文件
    public String chooseFilePath;

    /**
     * Passed to UiHelpers.openPdf when a chosen PDF is opened; it starts at 0.
     */
    public int type;//文件类型，打开文件编辑
    public static final int DEFAULT_TYPE = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.toollists;
    }

    @Override
    public final void initData() {

        showTitle(getResources().getString(R.string.all_tools));

        RecyclerView recyclerViewPDF = findViewById(R.id.vwc);
        RecyclerView recyclerViewPIC = findViewById(R.id.vwd);
        RecyclerView recyclerViewCZ = findViewById(R.id.vwe);
        RecyclerView recyclerViewCZQ = findViewById(R.id.vwf);
        RecyclerView recyclerViewCT = findViewById(R.id.vwg);

        // The five lists come from HomeToolsUtils in this order, and each listener's second
        // argument, 0 to 4, tells which group a click came from.
        List<ToolNameResData> toolNameResDataListPDF = HomeToolsUtils.getPdfToolLst();
        ToolAdapter adapterpdf = new ToolAdapter(activityInstance, toolNameResDataListPDF);
        // 设置每行有四个条目
        GridLayoutManager layoutManagerpdf = new GridLayoutManager(this, 4);
        recyclerViewPDF.setLayoutManager(layoutManagerpdf);
        recyclerViewPDF.setAdapter(adapterpdf);
        adapterpdf.listener = new ToolListClickListener(this, 0);

        List<ToolNameResData> listPIC = HomeToolsUtils.getPictureList();
        recyclerViewPIC.setLayoutManager(new GridLayoutManager(this, 4));
        ToolAdapter adapterpic = new ToolAdapter(activityInstance, listPIC);
        recyclerViewPIC.setAdapter(adapterpic);
        adapterpic.listener = new ToolListClickListener(this, 1);

        List<ToolNameResData> listCZ = HomeToolsUtils.getCardList();
        ToolAdapter adapterCZ = new ToolAdapter(activityInstance, listCZ);
        recyclerViewCZ.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewCZ.setAdapter(adapterCZ);
        adapterCZ.listener = new ToolListClickListener(this, 2);

        List<ToolNameResData> listCZQ = HomeToolsUtils.getTicketList();
        ToolAdapter adapterCZQ = new ToolAdapter(activityInstance, listCZQ);
        recyclerViewCZQ.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewCZQ.setAdapter(adapterCZQ);
        adapterCZQ.listener = new ToolListClickListener(this, 3);

        List<ToolNameResData> listCT = HomeToolsUtils.getOtherList();
        ToolAdapter adapterCT = new ToolAdapter(activityInstance, listCT);
        recyclerViewCT.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewCT.setAdapter(adapterCT);
        adapterCT.listener = new ToolListClickListener(this, 4);


    }


    /**
     * Opens the file picker for result 10014; the "type" extra is added only when type is not 0.
     */
    public final void chooseFile(int type) {
        if (type == 0) {
            Intent chooseFileIntent = new Intent(activityInstance, ChooseFileActivity.class);
            this.startActivityForResult(chooseFileIntent, 10014);
        } else {
            Intent chooseFileIntent = new Intent(activityInstance, ChooseFileActivity.class);
            chooseFileIntent.putExtra("type", type);
            this.startActivityForResult(chooseFileIntent, 10014);
        }

    }

    /**
     * Starts the camera with SKIP fixed at 2 and the given value as SKIP2.
     */
    public final void openCameraWithSkip(int skipSubType) {
        Intent intent = new Intent(activityInstance, CameraActivity.class);
        intent.putExtra("SKIP", 2);
        intent.putExtra("SKIP2", skipSubType);
        activityInstance.startActivity(intent);
    }

    public final void openCamera(int skip) {
        Intent intent = new Intent(activityInstance, CameraActivity.class);
        intent.putExtra("SKIP", skip);
        activityInstance.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // A picked file is resolved to a path; if that yields nothing, the screen closes without
        // opening anything.
        if (requestCode == 10014) {
            Uri uri = data.getData();
            String name = data.getStringExtra("filePath");

            try {
                // If resolving throws, chooseFilePath keeps its previous value, null on first use,
                // so the empty check below then closes the screen.
                chooseFilePath = FileUtil.getPath(activityInstance, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.log("chooseFilePath---->" + chooseFilePath);

            if (TextUtils.isEmpty(chooseFilePath)) {
                finish();
                return;
            }
            if (uri != null) {
                String fileExtName = FileUtil.getFileExtension(this, uri);
                Logger.log("fileExtName--->" + fileExtName);
                // When the extension cannot be read from the uri, the path's ".pdf" ending decides
                // instead; any other file type is ignored and the screen just closes.
                if (TextUtils.isEmpty(fileExtName)) {
                    if (chooseFilePath.endsWith(".pdf")) {
                        UiHelpers.openPdf(activityInstance, uri, name, type);
                    }
                } else if ("pdf".equals(fileExtName)) {
                    UiHelpers.openPdf(activityInstance, uri, name, type);
                }
            }
            finish();
        }

        // 如果扫描结果获取成功.
        IntentResult activityResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (activityResult != null) {
            String result = activityResult.getContents();
            // Null contents means the scan produced nothing, for example when it was cancelled, so
            // a failure toast is shown instead.
            if (result == null) {
                ToastUtils.show(getResources().getString(R.string.scanning_failed));//扫描失败
            } else {
                TextsActivity.start(activityInstance, result, getString(R.string.scan_recognition));//文字识别
            }

        } else {
            // 调用其他的activity的返回值。
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void handleClick(View v) {

    }




}
