/*
 * Shows a bitmap on a SurfaceView from a background thread. surfaceCreated sets running and starts
 * run on a new thread. That loop locks the surface canvas, draws whatever bitmap setBitmap last
 * stored at the top-left corner, and posts the canvas, repeating until surfaceDestroyed clears
 * running.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ShowSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    public final SurfaceHolder holder;

    public Canvas canvas;

    /**
     * Loop flag written by the surface callbacks and read by the drawing thread.
     */
    public boolean running;

    public Bitmap bitmap;

    public final Paint paint;

    public ShowSurfaceView(Context context) {
        this(context, null);
    }

    public ShowSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
        //设置焦点
        setFocusable(true);
        setKeepScreenOn(true);
        setFocusableInTouchMode(true);

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5f);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        running = true;
        // Each surface creation starts a new drawing thread; the thread ends once surfaceDestroyed
        // sets running to false.
        new Thread(this).start();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    @Override
    public final void run() {
        while (running) {
            try {
                //拿到当前画布 然后锁定
                canvas = holder.lockCanvas();
                // The field is read once, so the null check and the draw use the same bitmap even
                // if setBitmap runs in between.
                Bitmap bitmap = this.bitmap;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posting in finally keeps the surface from staying locked when drawing throws.
                if (canvas != null)
                    //解除锁定并显示在界面上
                    holder.unlockCanvasAndPost(canvas);
            }
        }
    }

}
