/*
 * Maps a grid index and a position within that grid to one call on ToolListSDActivity. The call
 * picks a file, opens the camera in a mode, opens it with a skip value, or starts a QR screen.
 */
package listener;

import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.lorreria.jzmfsmgjj.ui.activity.ToolListSDActivity;
import com.lorreria.jzmfsmgjj.ui.activity.qrcode.AppQrCodeActivity;
import com.lorreria.jzmfsmgjj.ui.activity.qrcode.ScanQRCodeActivity;

/**
 * Clicks of the all-tools grids; grid 0 to 4 routes its positions as the Tools tab does.
 */
public final class ToolListClickListener implements ItemClickListener {
    /**
     * Indexed by position in grid 2; position 4, for example, opens the camera with skip 7.
     * Positions past the end of the array do nothing.
     */
    private static final int[] CARD_SKIPS = {6, 1, 2, 0, 7, 4, 3};

    public final ToolListSDActivity activity;
    public final int grid;

    public ToolListClickListener(ToolListSDActivity activity, int grid) {
        this.activity = activity;
        this.grid = grid;
    }

    @Override
    public void onItemClick(int position) {
        switch (grid) {
            case 0:
                if (position == 0) {
                    // the picked PDF is handed to UiHelpers.openPdf with this type: 1, "PDF to images"
                    activity.type = 1;
                    activity.chooseFile(0);
                } else if (position == 1) {
                    activity.openCamera(5);
                } else if (position == 2) {
                    activity.chooseFile(2);
                }
                break;
            case 1:
                if (position <= 2) {
                    // Positions 0, 1 and 2 give camera modes 0, 3 and 4.
                    activity.openCamera(new int[]{0, 3, 4}[position]);
                }
                break;
            case 2:
                if (position < CARD_SKIPS.length) {
                    activity.openCameraWithSkip(CARD_SKIPS[position]);
                }
                break;
            case 3:
                if (position <= 1) {
                    // Position 0 gives mode 7 and position 1 gives mode 8.
                    activity.openCamera(position == 0 ? 7 : 8);
                }
                break;
            // Grid 4 and any higher grid land here, and every position from 3 up opens camera mode
            // 8.
            default:
                if (position == 0) {
                    activity.startActivity(new Intent(activity, AppQrCodeActivity.class));
                } else if (position == 1) {
                    // Starts the ZXing scan with ScanQRCodeActivity as the capture screen; the
                    // result comes back through the activity's onActivityResult.
                    new IntentIntegrator(activity).setCaptureActivity(ScanQRCodeActivity.class).initiateScan();
                } else if (position == 2) {
                    activity.openCamera(4);
                } else {
                    activity.openCamera(8);
                }
        }
    }
}
