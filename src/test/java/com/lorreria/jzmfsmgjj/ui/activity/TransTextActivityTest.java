/*
 * Tests the translation screen against a local AppServer that is started before each test and
 * stopped after, with its URL passed in app.server. The first test checks that text handed over
 * from TextsActivity is translated, sent with the right target and saved as a record. The second
 * checks that a save made when 10000 records already exist still writes a new file without
 * overwriting any of them.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.lorreria.jzmfsmgjj.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class TransTextActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        System.setProperty("app.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("app.server");
        server.stop();
    }

    /**
     * Up to 200 rounds of idling the main looper plus 50 ms of real sleep, so the worker thread's
     * request can finish and post its result. A final idle runs whatever was posted after the last
     * check. It returns whether or not done became true, so a timeout shows up in the assertions
     * that follow.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recognisedTextIsTranslatedAndSaved() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TextsActivity.class).putExtra("content", "你好世界");
        TextsActivity texts = Robolectric.buildActivity(TextsActivity.class, start).setup().get();
        // R.id.xa7 starts the translation screen, carrying the text along.
        texts.findViewById(R.id.xa7).performClick();
        Intent next = shadowOf(texts).getNextStartedActivity();
        assertEquals(TransTextActivity.class.getName(), next.getComponent().getClassName());

        TransTextActivity trans = Robolectric.buildActivity(TransTextActivity.class, next).setup().get();
        // The incoming text is shown in outputText; the translation is expected in inputText.
        assertEquals("你好世界", trans.outputText.getText().toString());
        trans.findViewById(R.id.run).performClick();
        waitFor(() -> trans.inputText.length() > 0);
        assertEquals("hello world", trans.inputText.getText().toString());
        // The first request the server recorded on /trans; its "to" field must be the target name
        // the screen has selected by default.
        assertEquals("英文", JsonParser.parseString(server.requests("/trans").get(0).body())
                .getAsJsonObject().get("to").getAsString());

        trans.findViewById(R.id.save_trans).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only .txt files in the external files directory count, and there must be exactly one,
        // the saved translation.
        File[] saved = trans.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".txt"));
        assertEquals(1, saved.length);
        assertEquals("hello world", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        assertEquals(trans.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(trans.isFinishing());
    }

    @Test
    public void aSaveKeepsEveryEarlierRecordWhateverItsEnding() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TransTextActivity.class).putExtra("content", "hello");
        TransTextActivity trans = Robolectric.buildActivity(TransTextActivity.class, start).setup().get();
        File dir = trans.getExternalFilesDir(null);
        // Fills every four-digit ending, 0000 through 9999, of the scan_record name pattern, so no
        // name of that form is free when the save runs.
        for (int ending = 0; ending < 10000; ending++) {
            Files.write(new File(dir, String.format("%s_%04d.txt", trans.getString(R.string.scan_record), ending)).toPath(),
                    "earlier".getBytes(StandardCharsets.UTF_8));
        }
        trans.inputText.setText("later");
        trans.findViewById(R.id.save_trans).performClick();

        File[] saved = dir.listFiles((d, name) -> name.endsWith(".txt"));
        // 10000 earlier records plus the new one: none overwritten, and exactly one new file.
        assertEquals(10001, saved.length);
        int later = 0;
        for (File record : saved) {
            String text = new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8);
            later += text.equals("later") ? 1 : 0;
            assertTrue(text.equals("later") || text.equals("earlier"));
            // Each record is deleted after it is checked, so the directory is emptied of them.
            record.delete();
        }
        assertEquals(1, later);
    }
}
