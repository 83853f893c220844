/*
 * Forwards each change in the photo adapter's selection count to updateFinishButton, which enables
 * and labels the finish button.
 */
package com.bribeza.aiwalk.photopicker;

import com.bribeza.aiwalk.photopicker.adapter.PhotoAdapter;

class SelectionCountListener implements PhotoAdapter.OnSelectedCountListener {
    final PhotoPickerActivity activity;

    SelectionCountListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedCountChanged(int count) {
        activity.updateFinishButton(count);
    }
}
