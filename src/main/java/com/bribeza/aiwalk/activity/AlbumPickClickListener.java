/*
 * Click handler that cancels the given dialog and then opens the photo picker from the personal
 * data screen.
 */
package com.bribeza.aiwalk.activity;

import android.app.Dialog;
import android.view.View;

import com.bribeza.aiwalk.photopicker.PhotoPickerActivity;
import com.bribeza.aiwalk.photopicker.model.PhotoItem;

import java.util.ArrayList;

class AlbumPickClickListener implements View.OnClickListener {
    final PersonalDataActivity activity;
    final Dialog dialog;

    AlbumPickClickListener(PersonalDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first so it does not stay over the picker screen.
        dialog.cancel();
        PhotoPickerActivity.start(activity, 1, false, new ArrayList<PhotoItem>());
    }
}
