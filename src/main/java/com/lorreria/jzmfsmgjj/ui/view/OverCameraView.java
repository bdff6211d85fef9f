/*
 * An overlay that, on a tap, asks a camera to focus and meter on the area around the touch point
 * and draws green corner brackets around that area. startFocus builds a 200-pixel square around
 * the tap, maps it into the camera's -1000..1000 area coordinates, applies it, starts autofocus
 * and then requests a redraw. onDraw paints the brackets from focusRect. The isFocusing flag
 * blocks a new focus request until a caller resets it through setFocusing.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class OverCameraView extends AppCompatImageView {
    /**
     * Kept so each focus request can look up the display size.
     */
    public final Context context;
    public final Paint paint;
    /**
     * Set only after autoFocus has started without an exception.
     */
    public boolean isFocusing;

    public OverCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.GREEN);//画笔为绿色
        paint.setStyle(Paint.Style.STROKE);//画笔线条样式
        paint.setStrokeWidth(3.0f);//画笔宽度
    }

    public OverCameraView(Context context) {
        this(context, null, 0);
    }

    /**
     * 手指按下时所在的区域----即聚焦框的区域
     */
    public Rect focusRect;

    /**
     * 开始聚焦（主要目的是画出聚焦的方框---告知用户相机正在聚焦）
     *
     * @param camera  相机实例
     * @param focusX  手指触摸点的X坐标
     * @param focusY  手指触摸点的Y坐标
     * @param success 是否聚焦成功的回调
     */
    public final void startFocus(Camera camera, Camera.AutoFocusCallback success, float focusX, float focusY) {
        /**获取聚焦区域，这里是个正方形，形状包围着手指触摸点*/
        focusRect = new Rect((int) (focusX - 100), (int) (focusY - 100), (int) (focusX + 100), (int) (focusY + 100));
        /**通过聚焦区域,获取它的左上角和右下角点的x、y坐标*/
        int left = focusRect.left * 2000 / ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - 1000;
        // Each edge maps screen pixels to area space as pixel*2000/displaySize - 1000, multiplying
        // before the integer division. On a 1080-wide display a tap at x 540 maps left 440 to 814
        // - 1000 = -186 and right 640 to 1185 - 1000 = 185.
        int top = focusRect.top * 2000 / ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - 1000;
        int right = focusRect.right * 2000 / ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - 1000;
        int bottom = focusRect.bottom * 2000 / ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - 1000;
        /**如果聚焦区域的左上角或右下角坐标大于1000或者小于-1000，直接取边界值就好了。如果超过的话，会崩溃*/
        left = Math.max(left, -1000);
        // A tap at x 50 on a 1080-wide display gives left -50, which maps to -92 - 1000 = -1092
        // and is raised to -1000 here.
        top = Math.max(top, -1000);
        right = Math.min(right, 1000);
        bottom = Math.min(bottom, 1000);
        /**通过计算得到最终得出一个矩形区域*/
        Rect areaRect = new Rect(left, top, right, bottom);
        // Nothing in this class clears isFocusing. Until setFocusing(false) is called, later taps
        // only move the bracket.
        if (camera != null && !isFocusing) {
            // Any earlier autofocus is cancelled before the new parameters are applied, and
            // autoFocus runs last so it uses the new areas.
            try {
                /**传递一个矩形区域集合*/
                List<Camera.Area> areas = new ArrayList<>();
                // 1000 is the highest weight a Camera.Area accepts.
                areas.add(new Camera.Area(areaRect, 1000));
                /**拿到相机参数*/
                Camera.Parameters params = camera.getParameters();
                /**相机参数的聚焦区域*/
                params.setFocusAreas(areas);
                /**相机参数的测光区域*/
                params.setMeteringAreas(areas);
                /**设置聚焦模式*/
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                /**取消之前的聚焦*/
                camera.cancelAutoFocus();
                /**相机的参数设置---设置相机参数*/
                camera.setParameters(params);
                /**开启聚焦---success回调是实现聚焦成功了做什么操作*/
                camera.autoFocus(success);
                // Reached only if every call above succeeded, so a failure leaves the flag clear
                // and the next tap tries again.
                isFocusing = true;
            } catch (Exception e) {
                // Failures are logged, and the bracket is still redrawn below.
                Log.e("设置相机参数异常", e.getMessage());
            }
        }
        /**系统会动态调用onDraw()方法完成聚焦框的绘制,更新聚焦追踪锁的状态*/
        postInvalidate();
    }

    /**
     * 是否正在聚焦的标志
     */
    public void setFocusing(boolean focusing) {
        // Within this class, resetting the flag to false is the only way to allow another focus
        // request.
        isFocusing = focusing;
    }

    /**
     * Each corner is two bars, about 2 pixels thick and 22 long, set just outside focusRect's
     * edges; because the paint uses stroke style, the 3-pixel outline makes them look thicker.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        /**手指触摸的区域为空的时候就不画任何东西了*/
        if (focusRect != null) {
            /**画左下角的横线*/
            canvas.drawRect(focusRect.left - 2, focusRect.bottom, focusRect.left + 20, focusRect.bottom + 2, paint);
            /**画左下角的竖线*/
            canvas.drawRect(focusRect.left - 2, focusRect.bottom - 20, focusRect.left + 0, focusRect.bottom, paint);

            /**画左上角的横线*/
            canvas.drawRect(focusRect.left - 2, focusRect.top - 2, focusRect.left + 20, focusRect.top, paint);
            /**画左上角的竖线*/
            canvas.drawRect(focusRect.left - 2, focusRect.top, focusRect.left + 0, focusRect.top + 20, paint);

            /**画右上角的横线*/
            canvas.drawRect(focusRect.right - 20, focusRect.top - 2, focusRect.right + 2, focusRect.top, paint);
            /**画右上角的竖线*/
            canvas.drawRect(focusRect.right, focusRect.top, focusRect.right + 2, focusRect.top + 20, paint);

            /**画右下角的横线*/
            canvas.drawRect(focusRect.right - 20, focusRect.bottom, focusRect.right + 2, focusRect.bottom + 2, paint);
            /**画右下角的竖线*/
            canvas.drawRect(focusRect.right, focusRect.bottom - 20, focusRect.right + 2, focusRect.bottom, paint);
        }
        // The image is drawn after the brackets, so it covers them wherever the two overlap.
        super.onDraw(canvas);
    }
}
