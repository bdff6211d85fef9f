/*
 * Static helpers over Android's BitmapFactory, Canvas and Bitmap.compress. They cover a two-pass
 * decode that measures a file before choosing a sample size, drawing one bitmap over or below
 * another, masking to rounded corners, scaling, and writing PNG or JPEG files. The compose helpers
 * draw into a new ARGB_8888 bitmap and leave their inputs unchanged.
 */
package com.lorreria.jzmfsmgjj.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, composing and saving the pictures of the capture and crop screens.
 */
public final class BitmapUtils {

    /** Decodes path, sampled down by powers of two while both sides stay at least width x height. */
    public static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the size into outWidth and outHeight. The bitmap it returns is
        // null and ignored.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000x3000 file asked for 1000x700 doubles to 2 (2000x1500 fits) and then 4
        // (1000x750 fits). It stops at 8 because 500 is below 1000, so it decodes at 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The picture file at path (a path, not a content uri), or null. */
    public static Bitmap getBitmapFromUri(Context context, String path) {
        // context is not used. A missing or unreadable file gives null.
        return BitmapFactory.decodeFile(path);
    }

    public static void savePNG_After(Bitmap bitmap, String path) {
        save(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * quality, from 0 to 100, goes straight to JPEG compression. context is not used.
     */
    public static void saveJPGE_After(Context context, Bitmap bitmap, String path, int quality) {
        save(bitmap, path, Bitmap.CompressFormat.JPEG, quality);
    }

    private static void save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // An IOException from opening or closing the file is printed and not passed to the
            // caller.
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap createBitmapBySize(Bitmap bitmap, int width, int height) {
        // filter true smooths the scaled pixels. The aspect ratio changes unless width and height
        // keep it.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** foreground drawn over a copy of background with its top left at x, y. */
    public static Bitmap createBitmap(Bitmap background, Bitmap foreground, int x, int y) {
        // A mutable copy is needed because a Canvas can only draw into a mutable bitmap. Any part
        // of foreground past the edges is clipped.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(foreground, x, y, null);
        return result;
    }

    /** top above bottom, as wide as the wider one. */
    public static Bitmap mergeBitmap(Bitmap top, Bitmap bottom) {
        // Example: 100x50 over 80x30 gives a 100x80 bitmap, and the narrower one leaves
        // transparent space to its right.
        Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()), top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was drawn, so the
        // corners stay transparent. The mask has to be drawn before this mode is set.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return result;
    }
}
