/*
 * Runs a camera screen whose mode comes from the launch extras. initData reads "SKIP", "SKIP2" and
 * the document type, and loads a card guide. afterSetup, which relies on those fields, shows a
 * single menu entry and, for mode 1, the matching option layout. The back camera is opened in
 * onResume and released in onPause, so each click that uses it first checks that it opened.
 * handleClick drives capture, flash and a crop screen that takes one image or two sides in turn
 * from the static capturedFiles list. Results with codes 10013 and 10014 become launches of other
 * screens, and several actions run behind a full-screen ad whose callback continues the work.
 */
package com.lorreria.jzmfsmgjj.ui.activity.camera;

import app.ads.FullScreenAdUtil;
import callback.FocusCallback;
import app.camera.CameraModeClickListener;
import app.camera.CameraPermissionRequester;
import app.camera.CameraPostCaptureRunnable;
import app.camera.CertType;
import app.camera.IdPhotoProcessor;
import app.camera.PhotoUploadCallback;
import app.camera.PictureSaveCallback;
import app.camera.TapDetectorListener;
import app.common.Logger;
import app.common.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import app.dispatch.SpringUpdateListener;
import app.dispatch.TypedHolder;
import app.ui.widget.ScrollPositionListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.weltalix.library.fileviewer.tbs.TBSFileViewActivity;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.pic.MenuPicData;
import com.lorreria.jzmfsmgjj.ui.activity.ChooseFileActivity;
import com.lorreria.jzmfsmgjj.ui.activity.SkPhotoDetailsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.TextsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.SubMenuAdapter;
import com.lorreria.jzmfsmgjj.ui.adapter.MenusAdapter;
import com.lorreria.jzmfsmgjj.ui.view.AutoLocateHorizontalView;
import com.lorreria.jzmfsmgjj.ui.view.CameraPreview;
import com.lorreria.jzmfsmgjj.ui.view.OverCameraView;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.file.FileUtil;
import com.lorreria.jzmfsmgjj.utils.file.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.view.CropImageView;
import common.AppHelpers;
import common.UiHelpers;

/**
 * Implements ScrollPositionListener only to receive menu selection changes, which it ignores; most
 * fields are public, and several helper objects receive this activity in their constructors.
 */
public class CameraActivity extends BaseActivity implements ScrollPositionListener {

    /**
     * Static and shared by all instances. It is cleared on back and after a single-file launch.
     */
    public static ArrayList<File> capturedFiles = new ArrayList<>();
    /**
     * Zero-based mode index: the "SKIP" extra minus one when positive, so both 0 and 1 give 0. It
     * indexes the eight menu names, is sent to the file chooser, and is passed as the type for a
     * copied picked file.
     */
    public int skipType;
    /**
     * The "SKIP2" extra, used only when skipType is 1; it picks one of the eight sub-menu items
     * and the option layout to inflate, and a value outside 0 to 7 throws when the item list is
     * indexed.
     */
    public int skipSubType;
    public ImageView closeButton;
    public ImageView retakeButton;
    public ImageView shutterButton;
    public FrameLayout cameraContainer;
    public TextView titleView;
    public ImageView frameButton;
    public ImageView flashButton;
    public View flashOptions;
    public TextView nextButton;
    public TextView rotateRightButton;
    public TextView rotateLeftButton;
    public TextView autoCropButton;
    public ImageView flashIcon;
    public ImageView firstOptionIcon;
    public ImageView secondOptionIcon;
    public RelativeLayout optionLayout;
    /**
     * Set from skipSubType in afterSetup.
     */
    public int subMenuPosition;
    /**
     * Copy of skipType set in afterSetup; it decides which controls are visible and how a result
     * with code 10013 is mapped to a processing type.
     */
    public int menuPosition;
    public ImageView continuousButton;
    public ImageView albumButton;
    public AutoLocateHorizontalView menuView;
    public AutoLocateHorizontalView subMenuView;
    public RelativeLayout topBar;
    /**
     * Bound to the main looper, so the runnable posted three seconds after a touch runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When false, the continuous button goes through PhotoUploadCallback; when true, it opens the
     * details screen for the files already captured. afterSetup resets it each time it runs.
     */
    public boolean continuousMode;
    /**
     * Set when takePicture starts and cleared by the retake button; while true, the shutter does
     * nothing and a touch starts no focus.
     */
    public boolean capturing;
    /**
     * Set on each accepted touch-down; while it stays true, later touches start no new focus.
     * Nothing in this class sets it back.
     */
    public boolean focusing;
    /**
     * Photo bytes of the current capture; retake sets it back to null.
     */
    public byte[] photoData;
    /**
     * Passed to the focus overlay each time a tap starts a focus.
     */
    public final FocusCallback focusCallback = new FocusCallback(1, this);
    public OverCameraView focusView;
    public Camera camera;
    public RelativeLayout previewLayout;
    public RelativeLayout cropLayout;
    public ImageView hiddenButton;
    public CropImageView cropView;
    /**
     * 1 when a single image was cropped, 2 when the second side of a two-sided capture is done; it
     * is set just before IdPhotoProcessor is started with 1.
     */
    public int cropMode;
    /**
     * Degrees applied to the crop view, changed by 90 per rotate click with no wrap, so two left
     * clicks give -180 and four right clicks give 360; reset to 0 when the second side is loaded.
     */
    public float rotation = 0.0F;
    /**
     * True until the first side of a two-sided crop is taken; the next button then loads the
     * second image and clears it.
     */
    public boolean firstCrop = true;
    /**
     * Crop of the first side, kept while the second side is shown in the crop view.
     */
    public Bitmap croppedBitmap;
    public Bitmap originalBitmap;
    /**
     * 1 selects the single-image path of the next button; any other value selects the two-sided
     * path that reads capturedFiles index 1.
     */
    public int cropType = 1;
    /**
     * Torch state toggled by the flash button; while true, each flash option sets torch mode
     * instead of its own.
     */
    public boolean torchOn;
    public String tempPath;
    /**
     * Read from the "MongolianLayerType" extra; it chooses the card guide image or the passport
     * icon, and hides the guide when null.
     */
    public CertType documentType;
    /**
     * File path resolved from a picked uri; its extension picks the viewer.
     */
    public String selectedPath;
    public int cropWidth;
    public int cropTop;
    public int cropHeight;

    /**
     * The captured sides are ready: the crop screen replaces the preview.
     */
    public final void refreshCropView() {
        releaseResources();
        this.previewLayout.setVisibility(View.GONE);
        this.cropLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Selection changes are ignored; each menu adapter here is given a single entry.
     */
    @Override
    public final void onSelectedPositionChanged(int position) {

    }

    /**
     * Builds the mode menu and, for mode 1, the sub menu and option panel. It needs skipType and
     * skipSubType from initData, and a skipType outside 0 to 7 throws IndexOutOfBoundsException
     * when the name is fetched.
     */
    @Override
    public final void afterSetup() {
        // Mode names in index order; skipType picks one, so SKIP 3 gives skipType 2 and the serial
        // number name.
        ArrayList menuNames = new ArrayList();
        menuNames.add(this.getString(R.string.camera));
        menuNames.add(this.getString(R.string.scanning));
        menuNames.add(this.getString(R.string.serial_number));
        menuNames.add(this.getString(R.string.take_photos));
        menuNames.add(this.getString(R.string.recognition_code));
        menuNames.add(this.getString(R.string.cnapsCode));
        menuNames.add(this.getString(R.string.mongol_script_conversion));
        menuNames.add(this.getString(R.string.qr_code));

        // Sub-menu items in the same index order as the switch below; only the one at skipSubType
        // is shown.
        ArrayList items = new ArrayList();

        MenuPicData cameraItem = new MenuPicData();
        cameraItem.setName(getString(R.string.menu_camera));
        cameraItem.setImgRes(R.mipmap.icon_camera);

        MenuPicData scanningItem = new MenuPicData();
        scanningItem.setName(getString(R.string.menu_scanning));
        scanningItem.setImgRes(R.mipmap.icon_scanning);

        MenuPicData serialNumberItem = new MenuPicData();
        serialNumberItem.setName(getString(R.string.menu_serial_number));
        serialNumberItem.setImgRes(R.mipmap.icon_zrsbh);

        MenuPicData takePhotosItem = new MenuPicData();
        takePhotosItem.setName(getString(R.string.menu_take_photos));
        takePhotosItem.setImgRes(R.mipmap.icon_pssb);

        MenuPicData recognitionCodeItem = new MenuPicData();
        recognitionCodeItem.setName(getString(R.string.menu_recognition_code));
        recognitionCodeItem.setImgRes(R.mipmap.icon_recognition_code);

        MenuPicData cnapsItem = new MenuPicData();
        cnapsItem.setName(getString(R.string.cnaps));
        cnapsItem.setImgRes(R.mipmap.icon_cnaps);

        MenuPicData mongolItem = new MenuPicData();
        mongolItem.setName(getString(R.string.menu_mongol_script_conversion));
        mongolItem.setImgRes(R.mipmap.icon_mongol);

        MenuPicData qrCodeItem = new MenuPicData();
        qrCodeItem.setName(getString(R.string.menu_qr_code));
        qrCodeItem.setImgRes(R.mipmap.icon_qr_code);

        items.add(cameraItem);
        items.add(scanningItem);
        items.add(serialNumberItem);
        items.add(takePhotosItem);
        items.add(recognitionCodeItem);
        items.add(cnapsItem);
        items.add(mongolItem);
        items.add(qrCodeItem);

        ArrayList shownMenuNames = new ArrayList();
        // Only the chosen name is handed to the adapter, so the menu cannot be scrolled to another
        // mode.
        shownMenuNames.add(menuNames.get(this.skipType));
        AutoLocateHorizontalView menuView = this.menuView;
        MenusAdapter menusAdapter = new MenusAdapter(this, shownMenuNames, menuView);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.menuView.setLayoutManager(manager);
        this.menuView.setAdapter(menusAdapter);
        this.menuView.setOnTouchListener(new TapDetectorListener());

        this.menuPosition = this.skipType;
        Logger.log("mMenuPosition---->" + this.menuPosition);
        // Mode 1 shows the sub menu and option panel and hides the continuous button. Mode 7 only
        // hides the continuous button. Every other mode shows it and hides the panel, the option
        // icons and the sub menu.
        if (this.menuPosition == 1) {
            subMenuView.setVisibility(View.VISIBLE);
            this.optionLayout.setVisibility(View.VISIBLE);
            continuousButton.setVisibility(View.GONE);
        } else {
            if (this.menuPosition == 7) {
                continuousButton.setVisibility(View.GONE);
            } else {
                continuousButton.setVisibility(View.VISIBLE);
            }

            this.optionLayout.setVisibility(View.GONE);
            firstOptionIcon.setVisibility(View.GONE);
            secondOptionIcon.setVisibility(View.GONE);
            subMenuView.setVisibility(View.GONE);
        }

        // Reset before the mode-1 branch, which sets it again at its end.
        continuousMode = false;
        albumButton.setVisibility(View.GONE);

        Logger.log("skipInt---->" + this.skipType + "--skipInt2-->" + this.skipSubType);
        // Every mode but 1 stops here, with no sub-menu adapter set.
        if (this.skipType != 1) {
            return;
        }

        ArrayList menuDataList = new ArrayList();
        menuDataList.add(items.get(skipSubType));

        AutoLocateHorizontalView subMenuView = this.subMenuView;
        SubMenuAdapter subMenuAdapter = new SubMenuAdapter();
        subMenuAdapter.context = this;
        subMenuAdapter.items = menuDataList;
        subMenuAdapter.horizontalView = subMenuView;
        LinearLayoutManager subManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.subMenuView.setLayoutManager(subManager);
        this.subMenuView.setAdapter(subMenuAdapter);
        this.subMenuView.setOnTouchListener(new TapDetectorListener());

        int menuPos = this.skipSubType;

        this.secondOptionIcon.setVisibility(View.GONE);
        this.firstOptionIcon.setVisibility(View.GONE);

        // Each case inflates its own layout into optionLayout, first removing the previous
        // children so only one shows, and registers a CameraModeClickListener with the same index.
        // An index above 7 leaves the panel visible with its previous contents. While the panel is
        // visible, the shutter click returns at once.
        this.subMenuPosition = menuPos;
        this.optionLayout.setVisibility(View.VISIBLE);
        View layout;
        switch (menuPos) {
            case 0:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.driving_license, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 0));
                break;
            case 1:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.idcard, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 1));
                break;
            case 2:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.idcard_back, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 2));
                break;
            case 3:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.bank_card, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 3));
                break;
            case 4:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.student_card, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 4));
                break;
            case 5:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.passport, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 5));
                break;
            case 6:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.ts, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 6));
                break;
            case 7:
                layout = LayoutInflater.from(this.activityInstance).inflate(R.layout.yz, this.optionLayout, false);
                this.optionLayout.removeAllViews();
                this.optionLayout.addView(layout);
                this.optionLayout.setOnClickListener(new CameraModeClickListener(this, 7));
                break;
            default:
                break;
        }
        // Continuous mode is on only for sub-menu 0 together with menu position 2; otherwise it is
        // off.
        if (menuPos == 0 && this.menuPosition == 2) {
            this.continuousMode = true;
        } else {
            this.continuousMode = false;
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_camera;
    }

    /**
     * Reads the launch extras, binds the views and shows the card guide, then starts an ad load
     * with a CameraPermissionRequester as its callback.
     */
    @Override
    public final void initData() {
        Intent intent = this.getIntent();
        int drawableRes = 0;
        if (intent != null) {
            // For example, SKIP 2 becomes 1, SKIP 1 and SKIP 0 both become 0, and a missing extra
            // gives 0.
            int skipType = intent.getIntExtra("SKIP", 0);
            this.skipType = skipType;
            if (skipType > 0) {
                skipType -= 1;
                this.skipType = skipType;
            }
            this.skipSubType = intent.getIntExtra("SKIP2", 0);
            // Null when the extra is missing, which hides the card guide below.
            this.documentType = (CertType) intent.getSerializableExtra("MongolianLayerType");
        }
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.picture));
        this.hiddenButton = findViewById(R.id.hidden_button);
        this.rotateRightButton = findViewById(R.id.rotate_right_button);
        this.rotateLeftButton = findViewById(R.id.rotate_left_button);
        this.autoCropButton = findViewById(R.id.auto_crop_button);
        this.nextButton = findViewById(R.id.next_button);
        this.cropView = findViewById(R.id.crop_view);
        this.topBar = findViewById(R.id.top_bar);
        this.hiddenButton.setVisibility(View.GONE);
        this.flashOptions = findViewById(R.id.flash_options_panel);
        this.flashIcon = findViewById(R.id.flash_icon);
        this.firstOptionIcon = findViewById(R.id.option_icon_1);
        this.secondOptionIcon = findViewById(R.id.option_icon_2);
        this.optionLayout = findViewById(R.id.option_title_layout);
        this.continuousButton = findViewById(R.id.continuous_button);
        this.albumButton = findViewById(R.id.album_button);
        this.menuView = findViewById(R.id.menu_view);
        this.subMenuView = findViewById(R.id.sub_menu_view);
        this.closeButton = findViewById(R.id.close_button);
        this.cameraContainer = findViewById(R.id.camera_container);
        this.previewLayout = findViewById(R.id.preview_layout);
        this.cropLayout = findViewById(R.id.crop_layout);
        this.shutterButton = findViewById(R.id.shutter_button);
        this.retakeButton = findViewById(R.id.retake_button);
        this.frameButton = findViewById(R.id.frame_button);
        this.flashButton = findViewById(R.id.flash_button);
        ImageView cardImage = findViewById(R.id.card_image);
        RelativeLayout cardLayout = findViewById(R.id.card_layout);
        this.titleView = findViewById(R.id.title_view);
        ImageView passportIcon = findViewById(R.id.passport_icon);

        if (this.documentType == null) {
            // Without a document type, the card guide is hidden entirely.
            cardImage.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
        } else {
            // The exit-and-entry passport type shows the passport icon in place of a loaded image.
            if (this.documentType != CertType.PASSPORT_ENTRY_AND_EXIT) {
                // Glide request tied to this activity, so the load follows its lifecycle.
                RequestManager glideRequest = Glide.get(this).getRequestManagerRetriever().get(this);
                // Each listed document type maps to its guide drawable; a type not listed leaves
                // drawableRes at 0.
                if (this.documentType == CertType.BANK_CARD) {
                    drawableRes = R.mipmap.bank_card;
                } else if (this.documentType == CertType.HK_MACAO_TAIWAN_PASSES_POSITIVE) {
                    drawableRes = R.mipmap.hkmotp;
                } else if (this.documentType == CertType.HK_MACAO_TAIWAN_PASSES_NEGATIVE) {
                    drawableRes = R.mipmap.hkmotf;
                } else if (this.documentType == CertType.IDCARD_POSITIVE) {
                    drawableRes = R.mipmap.idcardt;
                } else if (this.documentType == CertType.IDCARD_NEGATIVE) {
                    drawableRes = R.mipmap.idcardf;
                } else if (this.documentType == CertType.PASSPORT_PERSON_INFO) {
                    drawableRes = R.mipmap.ic_gate_passport_bg;
                }
                glideRequest.load(drawableRes).into(cardImage);
            } else {
                cardImage.setVisibility(View.GONE);
                passportIcon.setVisibility(View.VISIBLE);
            }
        }
        FullScreenAdUtil.loadInsertAdWithCallback(this, new CameraPermissionRequester(this));
    }

    /**
     * Any result without data is dropped, including a cancelled scan. Only codes 10013 and 10014
     * are handled, and most of their paths end this screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode:" + "CameraActivity" + "--->" + requestCode + "-----resultCode:" + resultCode);
        if (data == null) {
            return;
        }

        if (requestCode == 10013) {
            Logger.log("requestCode---mMenuPosition->" + this.menuPosition);
            int type;
            // Mode 7 treats the result as a ZXing scan: null contents show the failure toast,
            // otherwise the text opens in TextsActivity; both paths finish.
            if (this.menuPosition == 7) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                Logger.log("scan--result-->" + (result == null));
                if (result == null) {
                    return;
                }

                Logger.log("scan--getContents-->" + result.getContents());
                if (result.getContents() == null) {
                    ToastUtils.show(this.getString(R.string.scanning_failure));
                    this.finish();
                } else {
                    Logger.log("scan--qr_code_rec-->");
                    TextsActivity.start(this.activityInstance, result.getContents(), this.getString(R.string.qr_code_rec));
                    this.finish();
                }
            } else {
                // Maps the mode to the processing type: 0 to 0, 1 to 2, 2 and 4 to 1, 3 to 3, 5 to
                // 5, 6 to 6, and anything else to 0. For example, mode 4 sends type 1.
                if (this.menuPosition == 0) {
                    type = 0;
                } else if (this.menuPosition == 1) {
                    type = 2;
                } else if (this.menuPosition == 2 || this.menuPosition == 4) {
                    type = 1;
                } else if (this.menuPosition == 3) {
                    type = 3;
                } else if (this.menuPosition == 5) {
                    type = 5;
                } else if (this.menuPosition == 6) {
                    type = 6;
                } else {
                    type = 0;
                }

                // Only a single captured file is sent for processing, and the static list is then
                // cleared so it starts empty next time. With no files or several, the screen only
                // finishes.
                if (capturedFiles != null && capturedFiles.size() == 1) {
                    TailorsAdfActivity.launch(this.activityInstance, capturedFiles.get(0).getPath(), type);
                    capturedFiles.clear();
                }

                this.finish();
            }
        } else if (requestCode == 10014) {
            // Without a returned uri nothing happens and the screen stays open.
            Uri uri = data.getData();
            if (uri != null) {
                Logger.log("requestCode---type->" + this.skipType);

                try {
                    // An empty path returns silently and leaves this screen open.
                    this.selectedPath = FileUtil.getPath(this.activityInstance, uri);
                    if (TextUtils.isEmpty(this.selectedPath)) {
                        return;
                    }

                    // Word and Excel paths open in the TBS viewer and end this screen.
                    if (this.selectedPath.endsWith(".doc") || this.selectedPath.endsWith(".docx") || this.selectedPath.endsWith("xls") || this.selectedPath.endsWith("xlsx")) {
                        TBSFileViewActivity.start(this.activityInstance, this.selectedPath);
                        this.finish();
                        return;
                    }

                    if (this.selectedPath.endsWith(".pdf")) {
                        this.openPdf(this.selectedPath);
                        this.finish();
                        return;
                    }

                    // Any other file is copied under the app's external files directory with a new
                    // .jpeg name. It is passed on with skipType as its type, not the mapped type
                    // used for code 10013.
                    File targetFile = new File(this.activityInstance.getExternalFilesDir((String) null) + "/" + CommonUtils.getName() + ".jpeg");
                    InputStream inputStream = this.getContentResolver().openInputStream(uri);
                    File resultFile = FileUtils.inputStreamToFile(inputStream, targetFile.getAbsolutePath());
                    Logger.log("type---->" + this.skipType + "selectFile--getAbsolutePath>" + resultFile.getAbsolutePath());
                    TailorsAdfActivity.launch(this.activityInstance, resultFile.getAbsolutePath(), this.skipType);
                    this.finish();
                } catch (Exception e) {
                    Logger.log("Exception：" + this.selectedPath + "--getMessage->" + e.getMessage());
                    e.printStackTrace();
                    ToastUtils.show(this.getString(R.string.read_failure));
                }

            }
        }

    }

    @Override
    public final void onBackPressed() {
        if (capturedFiles != null) {
            capturedFiles.clear();
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.camera != null) {
            // Released on pause, as CameraActivity2 does, so the next Camera.open(0) succeeds.
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        // The preview of the released camera goes with it; onResume adds a new one.
        this.cameraContainer.removeAllViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // A new preview and focus overlay are added on each resume, after onPause removed the
            // old views. The overlay is added last so it draws above the preview. If Camera.open
            // throws, the camera stays null and only the stack trace is printed.
            this.camera = Camera.open(0);
            CameraPreview cameraPreview = new CameraPreview(this, this.camera);
            this.focusView = new OverCameraView(this);
            this.cameraContainer.addView(cameraPreview);
            this.cameraContainer.addView(this.focusView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only a touch-down while no focus is running is taken. It sets focusing even when the
        // camera is missing or a capture is under way, and in those cases no focus starts.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !this.focusing) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            this.focusing = true;
            if (this.camera != null && !this.capturing) {
                this.focusView.startFocus(this.camera, this.focusCallback, x, y);
            }

            // A CameraPostCaptureRunnable is posted 3000 ms later on every accepted touch, with or
            // without a camera.
            this.mainHandler.postDelayed(new CameraPostCaptureRunnable(this, 0), 3000L);
        }

        // The base class result is returned, so the touch is not consumed here.
        return super.onTouchEvent(motionEvent);
    }


    /**
     * Dispatches on the clicked view id; each branch that uses the camera first checks that
     * onResume opened it.
     */
    @Override
    public final void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.close_button) {
            finish();
            return;
        }

        if (viewId == R.id.shutter_button) {
            // While the option panel is shown, the shutter does nothing.
            if (this.optionLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            if (cameraMissing(this, this.camera)) {
                return;
            }
            // The capturing flag and the disabled shutter stop a second takePicture before the
            // first ends. Only the JPEG callback is given, and the menus are hidden for the
            // capture.
            if (!this.capturing) {
                Logger.log("camera---takePhoto");
                this.menuView.setVisibility(View.GONE);
                this.subMenuView.setVisibility(View.GONE);
                shutterButton.setClickable(false);
                this.capturing = true;
                this.camera.takePicture(null, null, null, new PictureSaveCallback(this, 0));
            }
        } else {
            if (viewId == R.id.flash_button) {
                // The torch flag and icon change before the camera is touched.
                this.torchOn = !this.torchOn;
                ImageView button = this.flashButton;
                int iconRes = torchOn ? R.mipmap.image_camera_light_on : R.mipmap.image_camera_light_off;
                button.setImageResource(iconRes);

                // Spin the flash button with a spring animation
                TypedHolder holder = TypedHolder.obtainFor(this.flashButton);
                SpringSystem springSystem = TypedHolder.springSystem;
                Spring spring = springSystem.createSpring();
                SpringConfig springConfig = (SpringConfig) holder.data;
                if (springConfig == null) {
                    throw new IllegalArgumentException("springConfig is required");
                }
                spring.setSpringConfig(springConfig);
                // The flash button spins on a spring from 120 to 360. The holder must carry a
                // config, or an IllegalArgumentException is thrown.
                spring.setCurrentValue(120.0F);
                spring.setEndValue(360.0F);
                spring.addListener(new SpringUpdateListener(0, holder));

                // Any exception from the parameter calls, including one from a null camera, only
                // shows the flash tip.
                try {
                    Camera.Parameters flashParams = this.camera.getParameters();
                    String flashMode = this.torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
                    flashParams.setFlashMode(flashMode);
                    this.camera.setParameters(flashParams);
                } catch (Exception e) {
                    ToastUtils.show(this.getString(R.string.flash_tips));
                }

            } else if (viewId == R.id.retake_button) {
                if (cameraMissing(this, this.camera)) {
                    return;
                }
                // Returns to the live preview and clears the capture state, so the shutter works
                // again.
                this.previewLayout.setVisibility(View.VISIBLE);
                this.cropLayout.setVisibility(View.GONE);
                this.camera.startPreview();
                this.photoData = null;
                this.capturing = false;
                this.shutterButton.setClickable(true);
            } else if (viewId == R.id.album_button) {
                // The album runs through an ad, with IdPhotoProcessor in mode 0 as its callback.
                FullScreenAdUtil.loadInsertAdWithCallback(this, new IdPhotoProcessor(this, 0));
            } else if (viewId == R.id.continuous_button) {
                // Clicks within 1000 ms of the last accepted one are ignored, using the app-wide
                // AppHelpers.lastClickTime; for example, clicks at 0 ms and 600 ms give one
                // action.
                long currentTime = System.currentTimeMillis();
                if (currentTime - AppHelpers.lastClickTime < 1000L) {
                    return;
                } else {
                    AppHelpers.lastClickTime = currentTime;
                    if (!this.continuousMode) {
                        FullScreenAdUtil.loadInsertAdWithCallback(this, new PhotoUploadCallback(this));
                    } else {
                        // Continuous mode needs at least one captured file; otherwise the
                        // capture-first toast shows.
                        if (capturedFiles == null || capturedFiles.isEmpty()) {
                            ToastUtils.show(this.getString(R.string.capture_first));
                            return;
                        }
                        Intent intent = new Intent(this.activityInstance, SkPhotoDetailsActivity.class);
                        intent.putExtra("type", "连拍模式");
                        this.activityInstance.startActivity(intent);
                        this.finish();
                    }
                }
            } else if (viewId == R.id.flash_auto) {
                if (cameraMissing(this, this.camera)) {
                    return;
                }
                // The icon and tag change before the support check, so a refused mode still
                // updates the icon while the options panel stays open. The tag is 1 for auto and
                // on, and 0 for off.
                this.flashIcon.setImageResource(R.mipmap.icon_photo_flash_auto);
                this.flashIcon.setTag(1);
                Camera.Parameters autoFlashParams = this.camera.getParameters();
                // While the torch is on it overrides the chosen mode, so the light stays lit.
                // A mode that the camera does not list is not set; the flash tip shows instead.
                autoFlashParams.setFlashMode(this.torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_AUTO);
                if (flashModeRefused(this, autoFlashParams)) {
                    return;
                }
                this.camera.setParameters(autoFlashParams);
                this.flashOptions.setVisibility(View.GONE);
            } else if (viewId == R.id.flash_on) {
                if (cameraMissing(this, this.camera)) {
                    return;
                }
                this.flashIcon.setImageResource(R.mipmap.image_camera_light_on);
                this.flashIcon.setTag(1);
                Camera.Parameters flashOnParams = this.camera.getParameters();
                flashOnParams.setFlashMode(this.torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_ON);
                if (flashModeRefused(this, flashOnParams)) {
                    return;
                }
                this.camera.setParameters(flashOnParams);
                this.flashOptions.setVisibility(View.GONE);
            } else if (viewId == R.id.flash_off) {
                if (cameraMissing(this, this.camera)) {
                    return;
                }
                this.flashIcon.setImageResource(R.mipmap.image_camera_light_off);
                this.flashIcon.setTag(0);
                Camera.Parameters flashOffParams = this.camera.getParameters();
                flashOffParams.setFlashMode(this.torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                if (flashModeRefused(this, flashOffParams)) {
                    return;
                }
                this.camera.setParameters(flashOffParams);
                this.flashOptions.setVisibility(View.GONE);
            } else if (viewId == R.id.flash_icon) {
                // Toggles the flash options panel.
                if (this.flashOptions.getVisibility() == View.GONE) {
                    this.flashOptions.setVisibility(View.VISIBLE);
                } else {
                    this.flashOptions.setVisibility(View.GONE);
                }

            } else if (viewId == R.id.auto_crop_button) {
                Logger.log("camera---auto");
                if (this.cropView != null) {
                    // Turns on the crop view's auto scan.
                    this.cropView.setAutoScanEnable(true);
                }

            } else if (viewId == R.id.rotate_left_button) {
                Logger.log("camera---left");
                // Each click turns the crop view by a further 90 degrees, for example from 0 to
                // -90.
                this.rotation -= 90.0F;
                if (this.cropView != null) {
                    this.cropView.setRotation(this.rotation);
                }

            } else if (viewId == R.id.rotate_right_button) {
                Logger.log("camera---right");
                this.rotation += 90.0F;
                if (this.cropView != null) {
                    this.cropView.setRotation(this.rotation);
                }

            } else if (viewId == R.id.next_button) {
                Logger.log("camera---下一步");

                if (this.cropView == null) {
                    return;
                }

                Logger.log("cropType--->" + this.cropType);
                Logger.log("cropType-firstCrop-->" + this.firstCrop);
                // cropType 1 crops one image and hands over in crop mode 1. Otherwise the first
                // click keeps the first side and loads capturedFiles index 1, which needs at least
                // two captured files, and the second click hands over in crop mode 2.
                if (this.cropType == 1) {
                    this.cropMode = 1;
                    FullScreenAdUtil.loadInsertAdWithCallback(this, new IdPhotoProcessor(this, 1));
                } else if (this.firstCrop) {
                    // Keep the first side's crop and load the second captured image
                    this.croppedBitmap = this.cropView.crop();
                    // BitmapFactory.decodeFile returns null for an unreadable file, and the crop
                    // view is then given null.
                    this.cropView.setImageToCrop(BitmapFactory.decodeFile(capturedFiles.get(1).getPath()));
                    this.firstCrop = false;
                    this.rotation = 0.0F;
                    this.cropView.setRotation(0.0F);
                } else {
                    this.cropMode = 2;
                    FullScreenAdUtil.loadInsertAdWithCallback(this, new IdPhotoProcessor(this, 1));
                }

            }
        }
    }

    /**
     * Registers this activity as the click listener for the camera controls; handleClick tells
     * them apart by id.
     */
    @Override
    public final void initListeners() {
        this.findViewById(R.id.flash_off).setOnClickListener(this);
        this.findViewById(R.id.flash_auto).setOnClickListener(this);
        this.findViewById(R.id.flash_on).setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.retakeButton.setOnClickListener(this);
        this.flashButton.setOnClickListener(this);
        this.shutterButton.setOnClickListener(this);
        this.frameButton.setOnClickListener(this);
        this.continuousButton.setOnClickListener(this);
        this.albumButton.setOnClickListener(this);
        this.flashIcon.setOnClickListener(this);
        this.hiddenButton.setOnClickListener(this);
        this.rotateRightButton.setOnClickListener(this);
        this.rotateLeftButton.setOnClickListener(this);
        this.autoCropButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }

    /**
     * The camera did not open on resume (busy, or no permission yet): the user is told, and the
     * click that needs it does nothing.
     */
    public static boolean cameraMissing(Context context, Camera camera) {
        if (camera != null) {
            return false;
        }
        ToastUtils.show(context.getString(R.string.text_open_camera_failed));
        return true;
    }

    /**
     * A flash mode that the camera does not list is refused with the flash tip, since
     * setParameters throws for it.
     */
    public static boolean flashModeRefused(Context context, Camera.Parameters parameters) {
        // getSupportedFlashModes returns null when the camera has no flash, and that case is
        // refused too.
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(parameters.getFlashMode())) {
            return false;
        }
        ToastUtils.show(context.getString(R.string.flash_tips));
        return true;
    }

    /**
     * Opens the file chooser with the mode as its type, sending 0 as -1; the picked file comes
     * back to onActivityResult with code 10014.
     */
    public final void openFileChooser() {
        Intent intent = new Intent(this.activityInstance, ChooseFileActivity.class);
        if (this.skipType == 0) {
            intent.putExtra("type", -1);
        } else {
            intent.putExtra("type", this.skipType);
        }

        this.startActivityForResult(intent, 10014);
    }

    public final void openPdf(String filePath) {
        File file = new File(filePath);
        // A path that is not an existing regular file shows the supported-formats toast.
        if (!file.isFile()) {
            ToastUtils.show(this.getString(R.string.supported_formats));
            return;
        }

        // The authority is the package name plus ".fileprovider"; FileProvider throws
        // IllegalArgumentException when no provider with that authority covers the file.
        Uri contentUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
        UiHelpers.openPdf(this.activityInstance, contentUri, filePath, 0);
    }


}
