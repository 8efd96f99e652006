/*
 * End-to-end tests of the scan and clean screens over Robolectric's external storage directory.
 * junk() and userFiles() build real files and folders of known sizes that the filters should or
 * should not match. The scan runs off the main thread: it shows and stores the total size in MB,
 * then opens the result screen or home. The result screen deletes the matches, lists each deleted
 * path and opens a fresh home. Because starts and rows are handed over from worker threads,
 * awaitStarted polls by idling the main looper and sleeping between tries.
 */
package com.obnevan.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The scan (SmartCleaningActivity) and the clean (SmartCleaningResultActivity) of external storage. */
@RunWith(AppTestRunner.class)
public class SmartCleaningTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test path is made under this directory, which is also the directory the screens walk.
     */
    private final File root = Environment.getExternalStorageDirectory();

    private File file(String path, long length) throws IOException {
        File file = new File(root, path);
        // Creates any missing parents, so nested paths like docs/old.log or Android/data/... can
        // be made in one call.
        file.getParentFile().mkdirs();
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly this size without writing any data, and these sizes
            // are what the scan adds up.
            data.setLength(length);
        }
        return file;
    }

    private File folder(String path) {
        File folder = new File(root, path);
        folder.mkdirs();
        return folder;
    }

    /**
     * What the filters match: a cache folder with its contents, a .tmp, an .apk, an empty folder, a
     * .log inside a folder that doesn't match, and the Android/data folder of an app that isn't
     * installed.
     */
    private List<File> junk() throws IOException {
        File cache = folder("cache");
        // Sizes in bytes: 2 << 20 = 2,097,152, 512 << 10 = 524,288, 1 << 20 = 1,048,576, then 10,
        // and 64 << 10 = 65,536.
        return Arrays.asList(cache, file("cache/blob.bin", 2 << 20), folder("cache/sub"),
                file("old.tmp", 512 << 10), file("app.apk", 1 << 20), folder("empty"), file("docs/old.log", 10),
                folder("Android/data/com.gone.app"), folder("Android/data/com.gone.app/cache"),
                file("Android/data/com.gone.app/cache/c.bin", 64 << 10));
    }

    /** What they don't: user files, and this app's own Android/data folder. */
    private List<File> userFiles() throws IOException {
        // 100 << 10 = 102,400 bytes. The app's own Android/data path is built from its package
        // name, so it stays correct whatever the package is.
        return Arrays.asList(file("photo.jpg", 100 << 10), file("docs/notes.txt", 10),
                file("Android/data/" + app.getPackageName() + "/files/keep.dat", 10));
    }

    /** Waits for the first screen started, running what worker threads hand to the main thread. */
    private static Intent awaitStarted(Activity screen) throws InterruptedException {
        // Up to 100 rounds with a 50 ms pause each, about 5 s in all, before the test fails.
        for (int i = 0; i < 100; i++) {
            // Idling runs whatever worker threads have posted to the main thread, including a
            // start, so one can be recorded this round.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started");
    }

    /** Every screen that the delayed starts open, from the first on, once for each start. */
    private static List<String> screensStarted(Activity screen) throws InterruptedException {
        List<String> started = new ArrayList<>();
        started.add(awaitStarted(screen).getComponent().getClassName());
        // The pause gives any further start time to be recorded. A result list of one then means
        // only a single screen was opened.
        Thread.sleep(500);
        // Drains every remaining recorded start in order until none is left.
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scanShowsAndStoresTheJunkSizeThenOpensTheResult() throws Exception {
        long bytes = 0;
        for (File entry : junk()) {
            bytes += entry.length();
        }
        // The user files exist during the scan, so the expected total depends on the scan leaving
        // them out.
        userFiles();
        // For the files alone: 3,735,562 / 1,048,576 = 3.5625, which "#.##" formats as 3.56.
        // Whatever File.length gives for the folders is added to bytes as well.
        String expected = new DecimalFormat("#.##").format((double) bytes / 1048_576);

        // Only create() is run, not setup, so the screen can be checked while the walk is still
        // running.
        SmartCleaningActivity scan = Robolectric.buildActivity(SmartCleaningActivity.class).create().get();
        // The walk runs off the main thread, so the screen is up and shows it running.
        assertEquals(app.getString(R.string.status_running), text(scan, R.id.running_text));
        // The size stays hidden until the scan has finished.
        assertEquals(View.INVISIBLE, scan.findViewById(R.id.unwanted_files).getVisibility());

        assertEquals(SmartCleaningResultActivity.class.getName(), awaitStarted(scan).getComponent().getClassName());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.unwanted_files).getVisibility());
        assertEquals(expected, text(scan, R.id.unwanted_files));
        assertEquals("MB", text(scan, R.id.format));
        // The stored text and unit match what is displayed. The clean test shows the result screen
        // showing stored values exactly as stored.
        assertEquals(expected, ServiceSharedPreference.getTextMemory(app));
        assertEquals("MB", ServiceSharedPreference.getTextFormat(app));
    }

    @Test
    public void scanWithNothingToRemoveReturnsHome() throws Exception {
        userFiles();
        SmartCleaningActivity scan = Robolectric.buildActivity(SmartCleaningActivity.class).setup().get();
        // Exactly one start, home, and no result screen.
        assertEquals(Collections.singletonList(MainActivity.class.getName()), screensStarted(scan));
        // This message is a literal, not a string resource.
        assertEquals("Nothing to remove!", text(scan, R.id.running_text));
    }

    @Test
    public void unreadableStorageFailsTheScan() throws Exception {
        // delete only removes an empty directory, so this also confirms that storage starts empty.
        // With the root gone, the walk has nothing to read.
        assertTrue(root.delete());
        SmartCleaningActivity scan = Robolectric.buildActivity(SmartCleaningActivity.class).create().get();
        TextView status = scan.findViewById(R.id.running_text);
        assertEquals(app.getString(R.string.status_failed), status.getText().toString());
        // The failure is already shown right after create, with the status text in red.
        assertEquals(Color.RED, status.getCurrentTextColor());
        assertEquals(Collections.singletonList(MainActivity.class.getName()), screensStarted(scan));
    }

    @Test
    public void cleanDeletesWhatMatchesListsItAndOpensAFreshHome() throws Exception {
        ServiceSharedPreference.setTextMemory(app, "3.5");
        ServiceSharedPreference.setTextFormat(app, "MB");
        List<File> junk = junk();
        List<File> kept = userFiles();
        // The stored values are written before the screen is built, because it reads them while
        // starting.
        SmartCleaningResultActivity result = Robolectric.buildActivity(SmartCleaningResultActivity.class).setup().get();
        assertEquals("3.5", text(result, R.id.unwanted_files_result));
        assertEquals("MB", text(result, R.id.format_result));

        result.findViewById(R.id.smart_cleaning_clean).performClick();
        LinearLayout list = result.findViewById(R.id.fileListView);
        // The passes run off the main thread; their rows come through its queue once it runs.
        assertEquals(0, list.getChildCount());
        // awaitStarted idles the looper, which delivers the queued rows before home's start is
        // picked up.
        Intent home = awaitStarted(result);

        Set<String> expectedPaths = new HashSet<>();
        for (File entry : junk) {
            // Each junk entry is gone, including the Android/data folder of the app that isn't
            // installed.
            assertFalse(entry + " is left", entry.exists());
            expectedPaths.add(entry.getAbsolutePath());
        }
        for (File entry : kept) {
            // User files and this app's own Android/data folder survive.
            assertTrue(entry + " is gone", entry.exists());
        }
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            listed.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // A set comparison, so row order doesn't matter; each row must be exactly the absolute
        // path of a deleted entry.
        assertEquals(expectedPaths, listed);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
