package com.obnevan.cleaner;

import android.os.Environment;

import org.robolectric.shadows.ShadowStatFs;

/** The device's storage figures, as StatFs reports them for the data partition. */
public final class Storage {

    public static final long GIB = 1L << 30;

    private Storage() {
    }

    public static void register(long totalBytes, long availableBytes) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(),
                (int) (totalBytes / ShadowStatFs.BLOCK_SIZE), (int) (availableBytes / ShadowStatFs.BLOCK_SIZE),
                (int) (availableBytes / ShadowStatFs.BLOCK_SIZE));
    }
}
