/*
 * openCamera names the target file, records it in the static currentPhotoFile and starts the
 * capture for a result. The code handling request 10002 must read the photo's location from that
 * field, since this is where the path is stored. The two other methods are standalone pixel
 * helpers for the picker grid.
 */
package com.bribeza.aiwalk.photopicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera on a new file and keeps that file for the result, plus screen measures the
 * picker grid uses.
 */
public class CameraFile {

    /**
     * The file the last openCamera asked the camera to write.
     */
    public static File currentPhotoFile;

    /**
     * Opens the camera app for request code 10002. The shot goes to a new file under
     * PathConfig.cameraPath, passed through the app's FileProvider on Android 7.0 and later.
     */
    public static void openCamera(Activity activity) {
        File dir = new File(PathConfig.cameraPath);
        FileUtils.ensureDirectory(dir);
        // Named from the current time in milliseconds with a .jpg ending; any earlier
        // currentPhotoFile is replaced.
        currentPhotoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", currentPhotoFile);
        } else {
            uri = Uri.fromFile(currentPhotoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content URI for this capture.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 10002);
    }

    public static int getScreenWidth() {
        // Resources.getSystem needs no context, so this works before any activity exists.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Uses the same rounding as ScreenUtils.getMenuHeight: 100 dp at density 3.0 gives 300 +
        // 0.5, which truncates to 300.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
