/*
 * Ensures a directory exists; isDirectory goes first because mkdirs returns false for one already
 * there.
 */
package com.bribeza.aiwalk.photopicker.util;

import java.io.File;

public class FileUtils {

    /**
     * Creates dir and its parents when missing; true when the directory exists afterwards.
     */
    public static boolean ensureDirectory(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }
}
