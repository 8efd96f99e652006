/*
 * Finds and deletes storage entries picked by a shared list of lowercase regex filters plus two
 * fixed rules: folders directly under Android/data whose names match no installed package, and
 * empty directories. setUpFilters builds that list from string-array resources, so setGUIScanner
 * or setGUICleaner must be called first; the same screen also supplies the PackageManager that
 * filter queries. startScan walks the tree from the constructor's path, sums the sizes of matching
 * entries and advances the scanner screen's progress ring. startDelete walks the tree repeatedly,
 * deletes the matches and marks failures on the result screen.
 */
package com.obnevan.cleaner.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import com.obnevan.cleaner.R;
import com.obnevan.cleaner.activity.SmartCleaningActivity;
import com.obnevan.cleaner.activity.SmartCleaningResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FileScanner {

    private final File path;
    /**
     * Static, so every FileScanner shares one list, and each setUpFilters call replaces it for all
     * of them.
     */
    private static final ArrayList<String> filters = new ArrayList<>();
    private SmartCleaningActivity guiScanner;
    private SmartCleaningResultActivity guiClean;
    private long bytesTotal = 0;
    private Resources res;

    public FileScanner(File p) {
        this.path = p;
    }

    public List<File> getListFiles() {
        return getListFiles(this.path);
    }

    /**
     * Returns only entries that pass filter, and descends into every directory, matching or not. A
     * directory always comes before its own contents. If listFiles returns null (not a directory,
     * or an I/O error), the result is empty.
     */
    public synchronized List<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null)
            for (File file : files) {
                if (filter(file)) inFiles.add(file);
                if (file.isDirectory()) inFiles.addAll(getListFiles(file));
            }

        return inFiles;
    }

    private synchronized boolean filter(File file) {
        // Matches any entry whose parent is "data" and grandparent is "Android", wherever they
        // sit, unless its name is an installed package or ".nomedia".
        if(file.getParentFile()!=null && file.getParentFile().getParentFile()!=null) {
            if (file.getParentFile().getName().equals("data") && file.getParentFile().getParentFile().getName().equals("Android")) {
                // The installed-package list is fetched again for every entry that reaches this
                // check.
                if (!getInstalledPackages().contains(file.getName()) && !file.getName().equals(".nomedia")) {
                    return true;
                }
            }
        }

        if (file.isDirectory() && isDirectoryEmpty(file)) {
            return true;
        }

        for (String filter : filters) {
            // Both the path and the pattern are lowercased, so "/sdcard/App/Cache/x" matches a
            // filter built from "cache".
            if (file.getAbsolutePath().toLowerCase().matches(filter.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private synchronized List<String> getInstalledPackages() {

        // Prefers the scanner screen and falls back to the result screen; one of them must be set
        // before filter gets here.
        final PackageManager packageManager = (guiScanner != null ? guiScanner : guiClean).getPackageManager();
        List<ApplicationInfo> list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        List<String> packages = new LinkedList<>();

        for (ApplicationInfo info : list) {
            packages.add(info.packageName);
        }

        return packages;
    }

    private synchronized boolean isDirectoryEmpty(File directory) {

        // list() returns null for a non-directory or an unreadable one, and that case counts as
        // not empty.
        if (directory.list() != null) {
            String[] files = directory.list();
            Objects.requireNonNull(files);
            return files.length == 0;
        }
        return false;
    }

    public synchronized void setUpFilters(boolean selectedGeneric, boolean selectedAggressive, boolean selectedApk) {
        List<String> toRegexFolders = new ArrayList<>();
        List<String> toRegexFiles = new ArrayList<>();
        if (guiScanner != null) setResources(guiScanner.getResources());
        else if (guiClean != null) setResources(guiClean.getResources());

        if (selectedGeneric) {
            // Copied into ArrayLists because Arrays.asList is fixed-size and the aggressive step
            // below calls addAll. With generic off, the aggressive entries go into the initially
            // empty lists.
            toRegexFolders = new ArrayList<>(Arrays.asList(res.getStringArray(R.array.generic_filter_folders)));
            toRegexFiles = new ArrayList<>(Arrays.asList(res.getStringArray(R.array.generic_filter_files)));
        }

        if (selectedAggressive) {
            toRegexFolders.addAll(Arrays.asList(res.getStringArray(R.array.aggressive_filter_folders)));
            toRegexFiles.addAll(Arrays.asList(res.getStringArray(R.array.aggressive_filter_files)));
        }

        // Cleared only after the resources are read, then refilled with folder patterns, then file
        // patterns, then the APK pattern.
        filters.clear();

        for (String directory : toRegexFolders) filters.add(getRegexForFolder(directory));

        for (String file : toRegexFiles) filters.add(getRegexForFile(file));

        if (selectedApk) filters.add(getRegexForFile(".apk"));
    }

    public long startScan() {
        List<File> fileList = getListFiles();
        for (File file : fileList)
            if (filter(file)) bytesTotal += file.length();

        if (guiScanner != null) {
            guiScanner.runOnUiThread(() -> guiScanner.circularProgressBar.setProgress(
                    guiScanner.circularProgressBar.getProgress() + 1));
            // Reads the ring's current values, e.g. progress 3 of max 12 gives 25.0, shown as
            // "25%".
            double percentage = guiScanner.circularProgressBar.getProgress() * 100.0 / guiScanner.circularProgressBar.getProgressMax();

            guiScanner.runOnUiThread(() -> guiScanner.percentageText.setText(String.format(Locale.US, "%.0f", percentage) + "%"));
        }
        return bytesTotal;
    }

    public void startDelete() {
        boolean deleted;
        TextView v = null;
        // Ten full passes are needed because a directory is listed before its contents and
        // File.delete removes only empty directories. A folder emptied during one pass is matched
        // as empty on the next. For an empty a/b: pass one deletes b, since a still had a child
        // when it was tested, and pass two deletes a.
        for (byte i = 0; i < 10; i++) {
            // repeat the whole pass several times
            List<File> fileList = getListFiles();
            for (File file : fileList) {
                if (filter(file)) {
                    // v stays null while no result screen is set, so failed deletes are then not
                    // marked.
                    if (guiClean != null) v = guiClean.displayPath(file);

                    deleted = file.delete();
                    if (!deleted && v != null) {
                        v.setTextColor(Color.WHITE);
                    }
                }
            }
        }
    }

    private String getRegexForFolder(String directory) {
        // For example "cache" becomes .*(\\|/)cache(\\|/|$).*, which matches any path with a whole
        // component named cache under either slash style; the name goes in unescaped.
        return ".*(\\\\|/)" + directory + "(\\\\|/|$).*";
    }

    private String getRegexForFile(String filename) {
        // For example ".apk" becomes .+\.apk$: at least one character, then the literal suffix at
        // the end of the path.
        return ".+" + filename.replace(".", "\\.") + "$";
    }

    public void setGUIScanner(SmartCleaningActivity gui) {
        this.guiScanner = gui;
    }

    public void setGUICleaner(SmartCleaningResultActivity gui) {
        this.guiClean = gui;
    }

   void setResources(Resources res) {
        this.res = res;
    }
}
