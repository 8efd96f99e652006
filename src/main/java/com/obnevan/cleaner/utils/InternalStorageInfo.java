/*
 * Measures the data partition with StatFs and turns the free and total byte counts into short text
 * such as "5.5GB". calculatePercentage strips that text back to numbers to get the share of
 * storage in use. Both getters format through formatSize, which stores the tenths digit in the
 * shared static rest before appending it.
 */
package com.obnevan.cleaner.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class InternalStorageInfo {

    /**
     * Only the gigabyte branch of formatSize assigns this; the other branches append whatever
     * value an earlier call left here.
     */
    private static long rest;

    public static String getAvailableInternalMemorySize() {
        final File path = Environment.getDataDirectory();
        final StatFs stat = new StatFs(path.getPath());
        final long blockSize = stat.getBlockSizeLong();
        final long availableBlocks = stat.getAvailableBlocksLong();
        // Available blocks times block size gives the free bytes open to the app.
        return formatSize(availableBlocks * blockSize);
    }

    public static String getTotalInternalMemorySize() {
        final File path = Environment.getDataDirectory();
        final StatFs stat = new StatFs(path.getPath());
        final long blockSize = stat.getBlockSizeLong();
        final long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }

    /**
     * From one megabyte up the size is given in gigabytes with one decimal, cut, not rounded:
     * 5.5 GiB is 5632 MB, so size becomes 5 and rest 512 MB, which is 5 tenths: "5.5GB". 64 GiB
     * gives "64.0GB" and 512 MB "0.5GB"; calculatePercentage needs both figures in the one unit.
     */
    private static String formatSize(long size) {
        String suffix;
        if (size >= 1024) {
            size /= 1024;
            if (size >= 1024) {
                final long megabytes = size / 1024;
                suffix = "GB";
                rest = megabytes % 1024 * 10 / 1024;
                size = megabytes / 1024;
            } else {
                suffix = "KB";
            }
        } else {
            suffix = null;
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Groups digits with '.' from the right, so 1234 becomes "1.234".
        for (int i = resultBuffer.length() - 3; i > 0; i -= 3) resultBuffer.insert(i, '.');
        resultBuffer.append(".");
        resultBuffer.append(rest).append(suffix);
        return resultBuffer.toString();
    }

    public static int calculatePercentage() {
        // Drops the two-letter suffix before parsing; each getter runs twice in this expression.
        double available = Double.parseDouble(getAvailableInternalMemorySize()
                .substring(0, (getAvailableInternalMemorySize().length() - 2)));
        double total = Double.parseDouble(getTotalInternalMemorySize()
                .substring(0, (getTotalInternalMemorySize().length() - 2)));
        double percentage = (available * 100) / total;

        // With 16.0 free of 64.0, percentage is 25, so the result is 75, the percent in use, cut
        // toward zero.
        return (int) (100 - percentage);
    }
}
