/*
 * Click handler that cancels the given dialog and passes the personal data screen to
 * CameraFile.openCamera to capture a photo.
 */
package com.bribeza.aiwalk.activity;

import android.app.Dialog;
import android.view.View;

import com.bribeza.aiwalk.photopicker.util.CameraFile;

class CameraPickClickListener implements View.OnClickListener {
    final PersonalDataActivity activity;
    final Dialog dialog;

    CameraPickClickListener(PersonalDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        CameraFile.openCamera(activity);
    }
}
