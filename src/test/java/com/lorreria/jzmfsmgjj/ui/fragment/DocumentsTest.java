/*
 * Robolectric tests that put three documents and one PNG into the app's external files folder,
 * with modification times a minute apart, then drive the Home list, the Docs tab list and
 * SearchFileActivity through clicks, dialogs and touch events. Each check idles the main looper
 * and then reads the row titles, so it sees the lists after their posted updates. Renames and
 * deletes go through a row's more sheet and edit dialog, and each is checked both on disk and in
 * the list. Pull-up gestures check that the lists reload, and typed queries check that the search
 * list is filtered.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import static com.lorreria.jzmfsmgjj.AppFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorreria.jzmfsmgjj.AppFlow;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.SearchFileActivity;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The documents lists of the Home and Docs tabs and the search screen, on the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * Replaced by docTabWithAPhotoFolder, so tests using that helper click and read the second
     * activity, whose lists loaded after the photo folder existed.
     */
    private AppMainActivity main;
    /**
     * The app's external files folder: the fixtures are made here, and each rename or delete is
     * checked on disk here.
     */
    private File dir;

    @Before
    public void makeFilesAndOpenMain() throws Exception {
        AppFlow.freshApp();
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        String[] names = {"old.pdf", "notes.txt", "new.doc"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            assertTrue(f.createNewFile());
            // Times step by 60 000 ms: old.pdf at the base, notes.txt one minute later, new.doc
            // two minutes later, so newest-first gives new.doc, notes, old.pdf. createNewFile
            // returns false for a file that already exists, so the assert above fails setup on a
            // leftover file.
            f.setLastModified(1_700_000_000_000L + i * 60_000L);
        }
        // Never expected in any list; the exact lists asserted below show that this PNG is left
        // out.
        new File(dir, "skipped.png").createNewFile();
        // Built only after the files exist, so the first load of the Home list already sees them;
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    /**
     * Idles the main looper first so posted list updates have run, then reads the card_name text
     * of each attached row in screen order; rows that are not laid out as children are not seen.
     */
    private List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.card_name)).getText().toString());
        }
        return out;
    }

    private RecyclerView docTab() {
        // Clicks the second tab; idling lets the tab switch finish before rv_doc_lst is looked up
        // in the activity's views.
        main.tabView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.rv_doc_lst);
    }

    @Test
    public void listShowsTheAppsFilesNewestFirst() {
        RecyclerView home = main.findViewById(R.id.rv_doc);
        // The .txt file is asserted as notes, without its ending, while the .pdf and .doc names
        // keep theirs; both lists give the same newest-first order.
        assertEquals(Arrays.asList("new.doc", "notes", "old.pdf"), names(home));
        assertEquals(Arrays.asList("new.doc", "notes", "old.pdf"), names(docTab()));
    }

    @Test
    public void renameRefusesAnEmptyNameThenRenamesAndDeleteRemoves() {
        RecyclerView list = docTab();
        // Row 0 is new.doc, the newest file.
        list.getChildAt(0).findViewById(R.id.tvMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog gives the last dialog shown, so each lookup must come after the idle
        // that lets the new dialog appear.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.etInputEditName);
        // The field starts with the full file name, ending included.
        assertEquals("new.doc", name.getText().toString());

        // Two spaces count as empty: the save shows input_null_hint, the file stays, and the same
        // edit dialog takes the next try.
        name.setText("  ");
        edit.findViewById(R.id.tvSaveEditName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.input_null_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "new.doc").exists());

        name.setText("report.doc");
        edit.findViewById(R.id.tvSaveEditName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "new.doc").exists());
        assertTrue(new File(dir, "report.doc").exists());
        // The renamed file keeps the top row, and the list is refreshed without leaving the tab.
        assertEquals(Arrays.asList("report.doc", "notes", "old.pdf"), names(list));

        // Row 2 is now old.pdf, the oldest file.
        list.getChildAt(2).findViewById(R.id.tvMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "old.pdf").exists());
        assertEquals(Arrays.asList("report.doc", "notes"), names(list));
    }

    /** Opens the "more" sheet of the row that shows the name. */
    private Dialog moreSheet(RecyclerView list, String shown) {
        // If the name is not shown, indexOf gives -1, getChildAt gives null and the test fails
        // with a NullPointerException.
        list.getChildAt(names(list).indexOf(shown)).findViewById(R.id.tvMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** A folder of photos ("trip"), as the photo screens keep one, in the Docs tab of a main screen opened after it. */
    private RecyclerView docTabWithAPhotoFolder() throws Exception {
        // The folder's name ends in isphoto, and the list is expected to show it as trip.
        assertTrue(new File(dir, "tripisphoto").mkdir());
        assertTrue(new File(dir, "tripisphoto/page1.jpg").createNewFile());
        // A new main screen, so its lists load with the folder present; the field now points to
        // it.
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        return docTab();
    }

    @Test
    public void aPhotoFolderIsDeletedWithItsPhotos() throws Exception {
        RecyclerView list = docTabWithAPhotoFolder();
        // There is no idle before the check, so the folder and its photo must already be gone when
        // the click returns.
        moreSheet(list, "trip").findViewById(R.id.tvRemove).performClick();
        assertFalse(new File(dir, "tripisphoto").exists());
        assertEquals(Arrays.asList("new.doc", "notes", "old.pdf"), names(list));
    }

    @Test
    public void aRenamedPhotoFolderKeepsItsEndingAndStaysListed() throws Exception {
        RecyclerView list = docTabWithAPhotoFolder();
        moreSheet(list, "trip").findViewById(R.id.tvRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etInputEditName)).setText("holiday");
        edit.findViewById(R.id.tvSaveEditName).performClick();
        assertTrue(new File(dir, "holidayisphoto/page1.jpg").exists());
        assertTrue(names(list).contains("holiday"));
    }

    @Test
    public void aFileDeletedFromTheSearchLeavesItAndTheQueryKept() {
        // Built without an intent, unlike in searchNarrowsTheList, which uses the intent the main
        // screen started.
        SearchFileActivity search = Robolectric.buildActivity(SearchFileActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.img_photo_edit_lists);
        search.searchInput.setText("n");
        // The query n matches notes and new.doc but not old.pdf; here notes comes first, unlike in
        // the newest-first Home list.
        assertEquals(Arrays.asList("notes", "new.doc"), names(list));
        moreSheet(list, "notes").findViewById(R.id.tvRemove).performClick();
        // Only the deleted row goes, and the list is not refilled with old.pdf, so the query still
        // applies.
        assertEquals(Arrays.asList("new.doc"), names(list));
        search.searchInput.setText("no");
        // Of the files, only notes contained no, so the empty list shows that the deleted file is
        // not searched again.
        assertTrue(names(list).isEmpty());
    }

    /** A finger drags the list up by 300 px and lets go; the layout then settles. */
    private static void pullUp(SmartRefreshLayout layout) {
        layout.getChildAt(0).scrollBy(0, 100_000); // at the list's end, where a pull-up starts
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 350, 0));
        // Fifteen moves, from y 330 to 50 in steps of 20, each 16 ms after the last; with the down
        // at 350, the finger travels 300 px up.
        for (int y = 330; y >= 50; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 100, 50, 0));
        // Two seconds of fake time let the layout's delayed animations and load-more callbacks run
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void everyPullUpReloadsTheList() throws Exception {
        SearchFileActivity search = Robolectric.buildActivity(SearchFileActivity.class).setup().get();
        // Holds the Home, Docs tab and search lists in that order; docTab() runs while this array
        // is built, so the Docs tab is shown before the layouts below are looked up.
        RecyclerView[] lists = {main.findViewById(R.id.rv_doc), docTab(), search.findViewById(R.id.img_photo_edit_lists)};
        SmartRefreshLayout[] layouts = {main.findViewById(R.id.srf_layout), main.findViewById(R.id.sr_layout), search.refreshLayout};
        // Added after all three lists have loaded, so only a reload can show it.
        assertTrue(new File(dir, "added.pdf").createNewFile());
        for (int i = 0; i < 3; i++) {
            pullUp(layouts[i]);
            assertTrue(names(lists[i]).contains("added.pdf"));
        }
        // Deleted outside the app, so each list must drop it on its next pull-up.
        assertTrue(new File(dir, "old.pdf").delete());
        for (int i = 0; i < 3; i++) {
            pullUp(layouts[i]);
            assertFalse(names(lists[i]).contains("old.pdf"));
        }
    }

    @Test
    public void searchNarrowsTheList() {
        // Robolectric records the started intent rather than opening the screen, so the search
        // screen is built from that intent.
        main.findViewById(R.id.ll_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchFileActivity.class.getName(), intent.getComponent().getClassName());
        SearchFileActivity search = Robolectric.buildActivity(SearchFileActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.img_photo_edit_lists);
        // The PNG is not counted.
        assertEquals(3, names(list).size());
        ((EditText) search.findViewById(R.id.input_search)).setText("o");
        // Every name contains o, so nothing is filtered out yet.
        assertEquals(3, names(list).size());
        ((EditText) search.findViewById(R.id.input_search)).setText("old");
        // Only old.pdf contains old, and it is shown with its ending.
        assertEquals(Arrays.asList("old.pdf"), names(list));
    }
}
