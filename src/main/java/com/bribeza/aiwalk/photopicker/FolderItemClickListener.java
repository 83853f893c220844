/*
 * Handles taps in the folder popup. Tapping the current folder just closes the popup. Tapping
 * another folder highlights it, records it as selectedFolderIndex and switches to it through a
 * FolderSwitchTask posted 100 ms later on this thread's looper.
 */
package com.bribeza.aiwalk.photopicker;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoPickerActivity activity;

    FolderItemClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity.selectedFolderIndex == position) {
            activity.folderPopup.dismiss();
        } else {
            activity.folderAdapter.setSelectedIndex(position);
            activity.selectedFolderIndex = position;
            new Handler().postDelayed(new FolderSwitchTask(this), 100);
        }
    }
}
