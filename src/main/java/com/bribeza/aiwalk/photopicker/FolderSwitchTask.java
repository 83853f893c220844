/*
 * Switches the grid to the folder chosen in the popup, reading selectedFolderIndex from the
 * activity reached through the click listener. Index 0 means all photos: the task restarts the
 * all-images loader, which refills the grid through CursorLoaderCallbacks, and empties the grid
 * meanwhile. Any other index shows that folder's photos cached from the first load. Both paths
 * reset the finish button and scroll to the top.
 */
package com.bribeza.aiwalk.photopicker;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.photopicker.model.FolderItem;

class FolderSwitchTask implements Runnable {
    final FolderItemClickListener clickListener;

    FolderSwitchTask(FolderItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.activity.folderPopup.dismiss();
        if (clickListener.activity.selectedFolderIndex == 0) {
            clickListener.activity.updateFinishButton(0);
            clickListener.activity.getSupportLoaderManager().restartLoader(PhotoPickerActivity.ALL_LOADER_ID, null,
                    clickListener.activity.loaderCallbacks);
            clickListener.activity.titleView.setText(R.string.camerasdk_album_all);
            clickListener.activity.imageAdapter.setShowCamera(true);
            clickListener.activity.imageAdapter.setPhotos(null);
        } else {
            FolderItem folder = clickListener.activity.folderAdapter.getFolder(clickListener.activity.selectedFolderIndex);
            // A null folder leaves the grid unchanged but still scrolls to the top.
            if (folder != null) {
                clickListener.activity.updateFinishButton(0);
                clickListener.activity.imageAdapter.setPhotos(folder.photos);
                clickListener.activity.titleView.setText(folder.name);
                if (clickListener.activity.selectedImages != null && clickListener.activity.selectedImages.size() > 0) {
                    clickListener.activity.imageAdapter.restoreSelection(clickListener.activity.selectedImages);
                }
            }
        }
        clickListener.activity.photoPickerGv.smoothScrollToPosition(0);
    }
}
