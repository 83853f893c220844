/*
 * Computes the camera folder once, at class load, as an aiwalk folder under the public DCIM
 * directory.
 */
package com.bribeza.aiwalk.photopicker.util;

import android.os.Environment;

/**
 * Where camera shots are stored.
 */
public class PathConfig {
    public static final String cameraPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/aiwalk";
}
