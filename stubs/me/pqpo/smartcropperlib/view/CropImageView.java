// Stands in for SmartCropper's CropImageView (not served): shows a picture, keeps a crop box (the whole
// picture, or with auto-scan the bounds of what differs from the picture's border) and crops to it,
// turned by the view's rotation.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap source;
    private boolean autoScan;
    private Rect cropBox;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScanEnable(boolean autoScan) {
        this.autoScan = autoScan;
    }

    public void setImageToCrop(Bitmap bitmap) {
        source = bitmap;
        setImageBitmap(bitmap);
        // Auto-scan finds a rectangle by brightness here; SmartCropper detects four corners that
        // the user can drag.
        cropBox = bitmap == null ? null : autoScan ? scan(bitmap) : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** The picture inside the crop box, turned by the view's rotation (quarter turns). */
    public Bitmap crop() {
        if (source == null) {
            return null;
        }
        Matrix turn = new Matrix();
        // SmartCropper's crop straightens the area between its corners and ignores the view's
        // rotation; here the rotation, rounded to quarter turns (100° gives 90°), turns the cut.
        turn.postRotate(Math.round(getRotation() / 90f) * 90f);
        return Bitmap.createBitmap(source, cropBox.left, cropBox.top, cropBox.width(), cropBox.height(), turn, true);
    }

    /** The smallest box holding every pixel whose brightness differs from the top-left pixel's by more than 48. */
    private static Rect scan(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int background = brightness(pixels[0]);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Math.abs(brightness(pixels[y * w + x]) - background) > 48) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? new Rect(0, 0, w, h) : new Rect(left, top, right + 1, bottom + 1);
    }

    private static int brightness(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
