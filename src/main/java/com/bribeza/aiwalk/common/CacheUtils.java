/*
 * Measures and empties the app's internal cache directory, and the external one when external
 * storage is mounted. Both walks skip any entry named cacheUtils at every depth. getCacheSize and
 * clearCache share the CLEARED filter, so a size shown before clearing counts exactly what
 * clearCache will try to delete. formatSize turns the byte count into a number for display; the
 * caller picks the unit and adds its label.
 */
package com.bribeza.aiwalk.common;

import android.content.Context;
import android.os.Environment;

import com.bribeza.aiwalk.AliWalkApplication;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache folders, less the folder where
 * com.blankj.utilcode.util.CacheUtils keeps the saved login.
 */
public class CacheUtils {

    /**
     * Every entry but the folder where com.blankj.utilcode.util.CacheUtils keeps the saved login.
     */
    private static final FileFilter CLEARED = new FileFilter() {
        @Override
        public boolean accept(File file) {
            // The match is by name only, so a folder called cacheUtils is kept wherever it sits in
            // the tree, not just at the top.
            return !"cacheUtils".equals(file.getName());
        }
    };

    /**
     * Bytes held in both cache folders.
     */
    public static long getCacheSize() {
        Context context = AliWalkApplication.getContext();
        long size = folderSize(context.getCacheDir());
        // folderSize returns 0 when it is given a null or missing folder, so an absent external
        // cache adds nothing to the total.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return size;
    }

    /**
     * Deletes what both cache folders hold; the folders themselves stay.
     */
    public static void clearCache() {
        Context context = AliWalkApplication.getContext();
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * The size as a bare number with one decimal in the unit given by type: 1 B, 2 KB, 3 MB, 4 GB.
     */
    public static String formatSize(long size, int type) {
        // type must be 1 or more, because BigDecimal.pow throws on a negative exponent. For
        // example, type 3 gives 1024^2 = 1048576, and type 1 divides by 1024^0 = 1.
        BigDecimal unit = BigDecimal.valueOf(1024).pow(type - 1);
        // Rounds half up to one decimal. With type 2, 1536 bytes gives 1.5 and 1587 bytes (1.5498)
        // also gives 1.5. toPlainString keeps large results out of exponent notation.
        return new BigDecimal(size).divide(unit, 1, RoundingMode.HALF_UP).toPlainString();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the path can't be listed, and such a folder then counts as
        // 0.
        File[] children = file.listFiles(CLEARED);
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles(CLEARED);
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                // Children are emptied first because File.delete removes a directory only when it
                // is empty, and a failed delete is ignored. The kept cacheUtils folder is never
                // listed, so it and everything in it stays.
                child.delete();
            }
        }
    }
}
