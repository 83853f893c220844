/*
 * Holds the activity so that openCamera starts the camera from it and the shot is delivered to
 * that activity's onActivityResult.
 */
package com.bribeza.aiwalk.photopicker.adapter;

import android.app.Activity;
import android.view.View;

import com.bribeza.aiwalk.photopicker.util.CameraFile;

/**
 * The camera cell: opens the camera, whose shot comes back to the activity as request 10002.
 */
class CameraClickListener implements View.OnClickListener {
    final Activity activity;

    CameraClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a new target file and replaces CameraFile.currentPhotoFile.
        CameraFile.openCamera(activity);
    }
}
