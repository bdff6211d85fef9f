/*
 * SeekBar with a range of 0 to 70 whose change events go through a ParamSeekBarListener installed
 * at construction; setOnAwbChangeListener stores the callback in a public field beside
 * currentValue.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import app.ui.widget.ParamSeekBarListener;
import seekbar.AwbCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class AwbSeekBar extends SeekBar {
    public int currentValue;
    public AwbCallback onAwbChangeListener;

    public AwbSeekBar(Context context) {
        this(context, null);
    }

    public AwbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // max
        setMax(70);
        setOnSeekBarChangeListener(new ParamSeekBarListener(0, this));
    }

    public void setOnAwbChangeListener(AwbCallback listener) {
        this.onAwbChangeListener = listener;
    }

}
