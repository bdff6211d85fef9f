/*
 * An image view that paints four red corner brackets over a region set by the screen size, not the
 * view's own size. The corners sit at one sixth and five sixths of the screen width and at one
 * third and two thirds of its height. Each corner is two 100-pixel lines, and the image itself is
 * drawn after them.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class MImageView extends AppCompatImageView {
    /**
     * These are final, so they keep the size read at construction even if the display later
     * rotates.
     */
    public final int screenWidth, screenHeight;
    public final Paint paint;

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        //获得手机的宽度和高度像素单位为px
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        paint = new Paint();
        paint.setColor(Color.RED);
        // Alpha 250 out of 255, so the lines are nearly opaque.
        paint.setAlpha(250);
    }

    //重画 四个角
    //Paint 画笔  RED 红色  Canvas 画布
    @Override
    public final void onDraw(Canvas canvas) {
        // On a 1080x1920 screen the brackets sit at x 180 and 900 and at y 640 and 1280, and each
        // arm reaches 100 pixels inward from its corner.
        int width = screenWidth;
        int height = screenHeight;
        canvas.drawLine(width / 6.0F, height / 3.0F, width / 6.0F + 100.0F, height / 3.0F, paint);
        canvas.drawLine(width / 6.0F, height / 3.0F, width / 6.0F, height / 3.0F + 100.0F, paint);
        canvas.drawLine(width / 6.0F * 5.0F, height / 3.0F, width / 6.0F * 5.0F - 100.0F, height / 3.0F, paint);
        canvas.drawLine(width / 6.0F * 5.0F, height / 3.0F, width / 6.0F * 5.0F, height / 3.0F + 100.0F, paint);
        canvas.drawLine(width / 6.0F, height / 3.0F * 2.0F, width / 6.0F + 100.0F, height / 3.0F * 2.0F, paint);
        canvas.drawLine(width / 6.0F, height / 3.0F * 2.0F - 100.0F, width / 6.0F, height / 3.0F * 2.0F, paint);
        canvas.drawLine(width / 6.0F * 5.0F, height / 3.0F * 2.0F, width / 6.0F * 5.0F, height / 3.0F * 2.0F - 100.0F, paint);
        canvas.drawLine(width / 6.0F * 5.0F, height / 3.0F * 2.0F, width / 6.0F * 5.0F - 100.0F, height / 3.0F * 2.0F, paint);
        // Called after the lines, so the image paints over them wherever the two overlap.
        super.onDraw(canvas);
    }
}
