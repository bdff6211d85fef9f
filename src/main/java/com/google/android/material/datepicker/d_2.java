package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.lorreria.jzmfsmgjj.ui.activity.PhotoListsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity2;

/**
 * The app's click step (not Material's), picked by kind: 1 adds a new photo to a photo folder.
 */
public final class d_2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        PhotoListsActivity activity = (PhotoListsActivity) target;
        activity.selectedIndex = activity.photoFiles.size();
        activity.startActivityForResult(new Intent(activity, CameraActivity2.class), 10015);
    }
}
