/*
 * Handles a tap on one photo cell. It looks up the item at the captured position and requires a
 * non-empty path that ImageCompressor.isValidImage accepts. It then toggles the item in the
 * adapter and reports the new pick count. When maxCount is 1, SelectionGuard.canSelect() must also
 * pass first.
 */
package com.bribeza.aiwalk.photopicker.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bribeza.aiwalk.photopicker.util.ImageCompressor;
import com.bribeza.aiwalk.photopicker.util.SelectionGuard;
import com.bribeza.aiwalk.photopicker.model.PhotoItem;

class PhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    /**
     * An adapter position that still counts the camera cell; getItemAt removes that offset.
     */
    final int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PhotoItem photoItem = null;
        // Both branches do the same steps. canSelect() is only called when maxCount is 1, and a tap
        // it refuses takes neither branch.
        if(adapter.maxCount == 1 && SelectionGuard.canSelect()){
            photoItem = adapter.getItemAt(position);
            if (photoItem != null && !TextUtils.isEmpty(photoItem.getPath())) {
                boolean flagPic = ImageCompressor.isValidImage(photoItem.getPath());
                if(flagPic){
                    adapter.toggleSelection(photoItem);
                    // The count is reported even when toggleSelection refused an add at the limit,
                    // so it may be unchanged.
                    adapter.selectListener.onSelectedCountChanged(adapter.selectedItems.size());
                }
            }
        }else if(adapter.maxCount != 1){
            photoItem = adapter.getItemAt(position);
            if (photoItem != null &&!TextUtils.isEmpty(photoItem.getPath())) {
                boolean flagPic = ImageCompressor.isValidImage(photoItem.getPath());
                if(flagPic){
                    adapter.toggleSelection(photoItem);
                    adapter.selectListener.onSelectedCountChanged(adapter.selectedItems.size());
                }
            }
        }
    }

}
