/*
 * Exercises FileScanner on real files under external storage. It checks which entries each
 * combination of filter flags matches, and that one startDelete call keeps making passes until
 * nested folders emptied along the way are gone too. scanner() gives the scanner the app resources
 * before setUpFilters, and keeps that order.
 */
package com.obnevan.cleaner.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.obnevan.cleaner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(AppTestRunner.class)
public class FileScannerTest {

    private final File root = Environment.getExternalStorageDirectory();

    private File make(String path) throws IOException {
        File entry = new File(root, path);
        entry.getParentFile().mkdirs();
        // A trailing slash marks a folder to create; anything else becomes an empty file.
        if (path.endsWith("/")) {
            entry.mkdirs();
        } else {
            entry.createNewFile();
        }
        return entry;
    }

    private FileScanner scanner(boolean generic, boolean aggressive, boolean apk) {
        FileScanner scanner = new FileScanner(root);
        scanner.setResources(RuntimeEnvironment.getApplication().getResources());
        scanner.setUpFilters(generic, aggressive, apk);
        return scanner;
    }

    private static Set<File> set(File... files) {
        return new HashSet<>(Arrays.asList(files));
    }

    /** A folder name matches as a whole path part, any case; a file ending only at the end. */
    @Test
    public void folderAndFilePatterns() throws IOException {
        File cache = make("Cache/");
        File cached = make("Cache/a.bin");
        File log = make("report.log");
        File apk = make("app.apk");
        make("mycache/b.bin");
        make("app.apk.bak");
        make("notes.txt");

        // Cache/ matches in any case, together with its content. mycache/b.bin, app.apk.bak and
        // notes.txt all stay out.
        assertEquals(set(cache, cached, log, apk), new HashSet<>(scanner(true, true, true).getListFiles()));
    }

    @Test
    public void aggressiveWithoutGenericUsesOnlyItsOwnLists() throws IOException {
        File crashes = make("crashes/");
        File dump = make("core.dmp");
        make("cache/a.bin");
        make("app.apk");

        // With the generic and apk flags off, cache/a.bin and app.apk are not matched, even though
        // they match when those flags are on.
        assertEquals(set(crashes, dump), new HashSet<>(scanner(false, true, false).getListFiles()));
    }

    /** Folders emptied by one pass match the empty-folder rule in the next, wherever they sit. */
    @Test
    public void repeatedPassesClearNestedFolders() throws IOException {
        make("cache/x/y/z/");
        File empty = make("empty/");
        File inner = make("docs/inner/deeper/");
        File notes = make("docs/notes.txt");

        // A single call; every removal checked below has to come from it.
        scanner(true, true, true).startDelete();

        // cache/x/y/z empties from the inside out, until nothing under cache is left.
        assertFalse(new File(root, "cache").exists());
        assertFalse(empty.exists());
        // docs/inner goes along with deeper, but docs stays because notes.txt is still in it.
        assertFalse(inner.getParentFile().exists());
        assertTrue(notes.exists());
    }
}
