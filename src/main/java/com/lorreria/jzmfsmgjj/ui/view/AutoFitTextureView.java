/*
 * TextureView that fits content of a given aspect ratio by setting a scale transform about the
 * view centre, leaving its layout size unchanged. scaleToAspect stretches horizontally;
 * scaleToAspectCrop hands ratios below 1 to it and scales wider ones vertically.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {
    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads the current size, so call it after layout; the ratio's width at the current height is
     * compared with the real width and the larger over the smaller becomes the x scale, e.g. a
     * 1080x1920 view with ratio 3:4 needs 1440, giving 1440/1080 ≈ 1.33.
     */
    public final void scaleToAspect(int ratioWidth, int ratioHeight) {
        if (ratioWidth < 0 || ratioHeight < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        float scaleX = 1;
        float scaleY = 1;
        float desiredWidth = (float) ratioWidth / ratioHeight * getHeight();
        if (desiredWidth > getWidth()) {
            scaleX = desiredWidth / getWidth();
        } else {
            scaleX = getWidth() / desiredWidth;
        }

        Matrix localMatrix = new Matrix();
        localMatrix.postScale(scaleX, scaleY, getWidth() / 2.0f, getHeight() / 2.0f);
        setTransform(localMatrix);
    }

    /**
     * Ratios at or above 1 use the height the ratio needs at the current width to set y, with x
     * kept at 1, e.g. a 1080x1920 view with 16:9 needs 607.5, giving 607.5/1920 ≈ 0.32.
     */
    public final void scaleToAspectCrop(int ratioWidth, int ratioHeight) {
        if (ratioWidth < 0 || ratioHeight < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        float valueX, valueY;
        float desiredWidth = (float) ratioWidth / ratioHeight;
        if (desiredWidth < 1) {
            scaleToAspect(ratioWidth, ratioHeight);
        } else {
            //如果是横屏
            desiredWidth = getWidth() / desiredWidth;
            if (desiredWidth > getHeight()) {
                valueY = getHeight() / desiredWidth;
            } else {
                valueY = desiredWidth / getHeight();
            }
            valueX = 1;
            Matrix localMatrix = new Matrix();
            localMatrix.postScale(valueX, valueY, getWidth() >> 1, getHeight() >> 1);
            setTransform(localMatrix);
        }
    }
}
