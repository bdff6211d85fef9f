/*
 * Clicks every tile in the five grids of ToolListSDActivity in grid order and records each started
 * screen as its class name plus its SKIP and SKIP2 int extras. The whole list is then compared
 * with the fourteen expected entries, so a reordered, missing or rewired tile fails the test.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolListSDActivityTest {

    @Test
    public void eachAllToolsItemStartsItsScreen() {
        AppFlow.freshApp();
        ToolListSDActivity tools = Robolectric.buildActivity(ToolListSDActivity.class).setup().get();
        List<String> started = new ArrayList<>();
        for (int grid : new int[]{R.id.vwc, R.id.vwd, R.id.vwe, R.id.vwf, R.id.vwg}) {
            RecyclerView list = tools.findViewById(grid);
            // getChildCount counts only attached child views, so only tiles that are laid out get
            // clicked.
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).performClick();
                // The idle runs any work the click posted before the started-intent queue is read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = shadowOf(tools).getNextStartedActivity();
                // The regex drops everything up to the last dot, so ".camera.CameraActivity"
                // becomes "CameraActivity".
                String screen = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
                // With SKIP2 present the entry reads "Name SKIP/SKIP2", e.g. SKIP 2 and SKIP2 6
                // give "CameraActivity 2/6"; with only SKIP it is "Name SKIP"; a missing SKIP next
                // to SKIP2 shows as -1.
                started.add(intent.hasExtra("SKIP2") ? screen + " " + intent.getIntExtra("SKIP", -1) + "/" + intent.getIntExtra("SKIP2", -1)
                        : intent.hasExtra("SKIP") ? screen + " " + intent.getIntExtra("SKIP", -1) : screen);
            }
        }
        assertEquals(Arrays.asList("ChooseFileActivity", "CameraActivity 5", "CameraActivity 0",
                "CameraActivity 2/6", "CameraActivity 2/1", "CameraActivity 2/2", "CameraActivity 2/0", "CameraActivity 2/7",
                "CameraActivity 2/4", "CameraActivity 2/3", "CameraActivity 7", "CameraActivity 8",
                "AppQrCodeActivity", "ScanQRCodeActivity"), started);
    }
}
