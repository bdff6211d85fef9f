/*
 * Home tab of tools: five four-column grids list PDF, picture, card, ticket and other tools, with
 * a banner ad below. Each grid's adapter gets an AppPageCallback tagged with its group number from
 * 0 to 4, and the banner gets one tagged 5. chooseFile starts ChooseFileActivity with request
 * 10014, and onActivityResult opens the pick as a PDF when its extension or path says so. Every
 * result with data also goes through the ZXing IntentIntegrator parser, and scanned text is shown
 * in TextsActivity.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.ToolNameResData;
import com.lorreria.jzmfsmgjj.ui.activity.ChooseFileActivity;
import com.lorreria.jzmfsmgjj.ui.activity.TextsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.ToolAdapter;
import com.lorreria.jzmfsmgjj.utils.file.FileUtil;
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils;

import java.util.List;

import app.ads.BannerAds;
import app.common.Logger;
import app.common.ToastUtils;
import app.ui.callback.AppPageCallback;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import common.UiHelpers;

public class AppFragment extends BaseFragment {
    public FrameLayout adContainer;
    /**
     * Released in onDestroyView when non-null.
     */
    public TTNativeExpressAd adView;
    /**
     * Local path resolved from the picked URI; it is reset to null on each result before
     * resolving.
     */
    public String chosenFilePath;
    /**
     * Passed to UiHelpers.openPdf together with the picked file.
     */
    public int chooseType;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_app_layout;
    }

    @Override
    public final void initViews(View view) {
        RecyclerView rv_pdf_layout = view.findViewById(R.id.rv_pdf_layout);
        RecyclerView rv_picture_layout = view.findViewById(R.id.rv_picture_layout);
        RecyclerView rv_card_layout = view.findViewById(R.id.rv_card_layout);
        RecyclerView rv_tk_layout = view.findViewById(R.id.rv_tk_layout);
        RecyclerView rv_other_layout = view.findViewById(R.id.rv_other_layout);

        List<ToolNameResData> pdfTools = HomeToolsUtils.getPdfToolLst();
        ToolAdapter pdfAdapter = new ToolAdapter(this.requireActivity(), pdfTools);
        rv_pdf_layout.setLayoutManager(new GridLayoutManager(this.requireActivity(), 4));
        rv_pdf_layout.setAdapter(pdfAdapter);
        pdfAdapter.listener = new AppPageCallback(this, 0);

        List<ToolNameResData> pictureTools = HomeToolsUtils.getPictureList();
        rv_picture_layout.setLayoutManager(new GridLayoutManager(this.requireActivity(), 4));
        ToolAdapter pictureAdapter = new ToolAdapter(this.requireActivity(), pictureTools);
        rv_picture_layout.setAdapter(pictureAdapter);
        pictureAdapter.listener = new AppPageCallback(this, 1);

        List<ToolNameResData> cardTools = HomeToolsUtils.getCardList();
        ToolAdapter cardAdapter = new ToolAdapter(this.requireActivity(), cardTools);
        rv_card_layout.setLayoutManager(new GridLayoutManager(this.requireActivity(), 4));
        rv_card_layout.setAdapter(cardAdapter);
        cardAdapter.listener = new AppPageCallback(this, 2);

        List<ToolNameResData> ticketTools = HomeToolsUtils.getTicketList();
        ToolAdapter ticketAdapter = new ToolAdapter(this.requireActivity(), ticketTools);
        rv_tk_layout.setLayoutManager(new GridLayoutManager(this.requireActivity(), 4));
        rv_tk_layout.setAdapter(ticketAdapter);
        ticketAdapter.listener = new AppPageCallback(this, 3);

        List<ToolNameResData> otherTools = HomeToolsUtils.getOtherList();
        ToolAdapter otherAdapter = new ToolAdapter(this.requireActivity(), otherTools);
        rv_other_layout.setLayoutManager(new GridLayoutManager(this.requireActivity(), 4));
        rv_other_layout.setAdapter(otherAdapter);
        otherAdapter.listener = new AppPageCallback(this, 4);

        adContainer = view.findViewById(R.id.adContainer);
        // Tag 5 marks the banner, apart from the tool groups 0 to 4.
        BannerAds.loadBanner(requireActivity(), adContainer, new AppPageCallback(this, 5));
    }

    /**
     * Type 0 sends no type extra, so ChooseFileActivity uses its own default; any other type is
     * passed as the type extra. Both branches use request code 10014, which onActivityResult
     * matches.
     */
    public final void chooseFile(int type) {
        if (type == 0) {
            startActivityForResult(new Intent(this.requireActivity(), ChooseFileActivity.class), 10014);
        } else {
            Intent intent = new Intent(this.requireActivity(), ChooseFileActivity.class);
            intent.putExtra("type", type);
            startActivityForResult(intent, 10014);
        }
    }

    /**
     * Sets SKIP to 2 and puts the tool type in SKIP2, while openCamera passes the type as SKIP
     * itself.
     */
    public final void openCameraWithSkip(int type) {
        Intent intent = new Intent(this.requireActivity(), CameraActivity.class);
        intent.putExtra("SKIP", 2);
        intent.putExtra("SKIP2", type);
        // Started through the activity with startActivity, so no result comes back to this
        // fragment.
        this.requireActivity().startActivity(intent);
    }

    public final void openCamera(int type) {
        Intent intent = new Intent(this.requireActivity(), CameraActivity.class);
        intent.putExtra("SKIP", type);
        this.requireActivity().startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick or scan that returns no data ends here, so neither the PDF branch nor the scan
        // branch runs, and no failure toast appears.
        if (data == null) return;
        if (requestCode == 10014) {
            Uri uri = data.getData();
            chosenFilePath = null;
            try {
                // If getPath throws, the path stays null and the result is dropped at the empty
                // check below.
                chosenFilePath = FileUtil.getPath(requireActivity(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The path given to openPdf comes from the filePath extra. The resolved URI path only
            // decides whether a PDF is opened.
            String chooseFilePath=data.getStringExtra("filePath");
            Logger.log("chooseFilePath---->" + chosenFilePath);
            if (TextUtils.isEmpty(chosenFilePath)) return;
            if (uri != null) {
                String fileExtName = FileUtil.getFileExtension(requireActivity(), uri);
                Logger.log("fileExtName--->" + fileExtName);
                // With no extension from the URI, the resolved path's ending decides:
                // /sdcard/a.pdf opens and /sdcard/a.txt is ignored. A pdf extension opens
                // directly. Both checks are case-sensitive.
                if (TextUtils.isEmpty(fileExtName)) {
                    if (chosenFilePath.endsWith(".pdf")) {
                        UiHelpers.openPdf(requireActivity(),uri,chooseFilePath,chooseType);
                    }
                } else if ("pdf".equals(fileExtName)) {
                    UiHelpers.openPdf(requireActivity(),uri,chooseFilePath,chooseType);
                }
            }
        }
        // The ZXing parser returns null unless the request code is its own scan request. A scan
        // with empty contents shows the read-failure toast; non-empty contents open TextsActivity
        // with the text.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            if (TextUtils.isEmpty(contents)) {
                ToastUtils.show(getString(R.string.read_failure));
                return;
            }
            TextsActivity.start(requireActivity(), contents, getString(R.string.file_operation));
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the banner views from the container before the ad object is destroyed.
        adContainer.removeAllViews();
        if (adView != null) {
            adView.destroy();
        }
    }
}
