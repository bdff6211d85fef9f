/*
 * Clicks every item of the five Tools-tab grids in order and records which screen each click
 * starts. The record holds the screen's short class name plus any SKIP and SKIP2 extras, and the
 * list is compared with the expected list of 14 entries.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFragmentTest {

    @Test
    public void eachToolsGridItemStartsItsScreen() {
        AppFlow.freshApp();
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        main.tabView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // The grid order fixes the order of the expected list: PDF, picture, card, tk, then other.
        for (int grid : new int[]{R.id.rv_pdf_layout, R.id.rv_picture_layout, R.id.rv_card_layout, R.id.rv_tk_layout, R.id.rv_other_layout}) {
            RecyclerView list = main.findViewById(grid);
            // getChildCount counts only the laid-out item views, so only the items shown are
            // clicked.
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = shadowOf(main).getNextStartedActivity();
                // Cuts everything up to the last dot, so "…activity.CameraActivity" becomes
                // "CameraActivity".
                String screen = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
                // With both extras the label is "screen SKIP/SKIP2", for example "CameraActivity
                // 2/6". With SKIP alone it is "screen SKIP", and with neither it is the bare name.
                started.add(intent.hasExtra("SKIP2") ? screen + " " + intent.getIntExtra("SKIP", -1) + "/" + intent.getIntExtra("SKIP2", -1)
                        : intent.hasExtra("SKIP") ? screen + " " + intent.getIntExtra("SKIP", -1) : screen);
            }
        }
        // The entries are the PDF picker, then camera modes 5 and 0, the seven card variants under
        // mode 2, modes 7 and 8, and finally the QR maker and the scanner.
        assertEquals(Arrays.asList("ChooseFileActivity", "CameraActivity 5",
                "CameraActivity 0",
                "CameraActivity 2/6", "CameraActivity 2/1", "CameraActivity 2/2", "CameraActivity 2/0", "CameraActivity 2/7",
                "CameraActivity 2/4", "CameraActivity 2/3",
                "CameraActivity 7", "CameraActivity 8",
                "AppQrCodeActivity", "ScanQRCodeActivity"), started);
    }
}
