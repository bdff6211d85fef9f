package com.lorreria.jzmfsmgjj.ui.fragment;

import static com.lorreria.jzmfsmgjj.AppFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The documents lists of the Home and Docs tabs and the search screen, on the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private AppMainActivity main;
    private File dir;

    @Before
    public void makeFilesAndOpenMain() throws Exception {
        AppFlow.freshApp();
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        String[] names = {"old.pdf", "notes.txt", "new.doc"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            assertTrue(f.createNewFile());
            f.setLastModified(1_700_000_000_000L + i * 60_000L);
        }
        new File(dir, "skipped.png").createNewFile();
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    private List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.card_name)).getText().toString());
        }
        return out;
    }

    private RecyclerView docTab() {
        main.tabView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.rv_doc_lst);
    }

    @Test
    public void listShowsTheAppsFilesNewestFirst() {
        RecyclerView home = main.findViewById(R.id.rv_doc);
        assertEquals(Arrays.asList("new.doc", "notes", "old.pdf"), names(home));
        assertEquals(Arrays.asList("new.doc", "notes", "old.pdf"), names(docTab()));
    }

    @Test
    public void renameRefusesAnEmptyNameThenRenamesAndDeleteRemoves() {
        RecyclerView list = docTab();
        list.getChildAt(0).findViewById(R.id.tvMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.etInputEditName);
        assertEquals("new.doc", name.getText().toString());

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
        assertEquals(Arrays.asList("report.doc", "notes", "old.pdf"), names(list));

        list.getChildAt(2).findViewById(R.id.tvMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "old.pdf").exists());
        assertEquals(Arrays.asList("report.doc", "notes"), names(list));
    }

    @Test
    public void searchNarrowsTheList() {
        main.findViewById(R.id.ll_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchFileActivity.class.getName(), intent.getComponent().getClassName());
        SearchFileActivity search = Robolectric.buildActivity(SearchFileActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.img_photo_edit_lists);
        assertEquals(3, names(list).size());
        ((EditText) search.findViewById(R.id.input_search)).setText("o");
        assertEquals(3, names(list).size());
        ((EditText) search.findViewById(R.id.input_search)).setText("old");
        assertEquals(Arrays.asList("old.pdf"), names(list));
    }
}
