/*
 * Loads images from the media store and feeds the picker activity. onCreateLoader builds a
 * newest-first query for either all images or one folder path. onLoadFinished turns the cursor
 * rows into PhotoItems for the grid. On the first non-empty load it also groups the rows into
 * FolderItems by parent directory and sets dataLoaded, so later loads only refresh the grid. It
 * writes straight into the activity's package-visible adapters, folder list and flags.
 */
package com.bribeza.aiwalk.photopicker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.bribeza.aiwalk.photopicker.model.FolderItem;
import com.bribeza.aiwalk.photopicker.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class CursorLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final PhotoPickerActivity activity;
    private final String[] projection;

    CursorLoaderCallbacks(PhotoPickerActivity activity) {
        this.activity = activity;
        projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.ImageColumns._ID
        };
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Both queries sort by DATE_ADDED descending; an id other than the two loader ids yields
        // null.
        if (id == PhotoPickerActivity.ALL_LOADER_ID) {
            return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, projection[2] + " DESC");
        } else if (id == PhotoPickerActivity.FOLDER_LOADER_ID) {
            // 路径作为查询参数传入，避免拼接进SQL
            String selection = projection[0] + " like ?";
            // Wrapping the path in % matches any image whose path contains it, including ones in
            // subfolders; args must be non-null and carry a "path" string.
            String[] selectionArgs = new String[]{"%" + args.getString("path") + "%"};
            return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, selectionArgs, projection[2] + " DESC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data != null) {
            List<PhotoItem> photoItems = new ArrayList<>();
            int count = data.getCount();
            // A null or empty cursor leaves the grid, folders and dataLoaded untouched.
            if (count > 0) {
                data.moveToFirst();
                do {
                    String absolutePath = data.getString(data.getColumnIndexOrThrow(projection[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                    PhotoItem photoItem = new PhotoItem(absolutePath, name, 0, false);
                    photoItems.add(photoItem);

                    // Grouping runs only until dataLoaded is set, so folders reflect the first
                    // non-empty load. Example: rows /a/x.jpg, /b/y.jpg, /a/z.jpg give folder a
                    // with x and z, cover x, and folder b with y.
                    if (!activity.dataLoaded) {
                        //比较文件夹数据
                        File folderFile = new File(absolutePath).getParentFile();
                        FolderItem folderItem = new FolderItem();
                        folderItem.name = folderFile.getName();
                        folderItem.path = folderFile.getAbsolutePath();
                        // Rows arrive newest first, so a folder's cover is its most recent image.
                        folderItem.cover = photoItem;
                        //相当于通过路径比较对象
                        if (!activity.folders.contains(folderItem)) {
                            List<PhotoItem> photoList = new ArrayList<>();
                            photoList.add(photoItem);
                            folderItem.photos = photoList;
                            activity.folders.add(folderItem);
                        } else {
                            // contains and indexOf rely on FolderItem equality to find the
                            // existing group.
                            FolderItem folderInList = activity.folders.get(activity.folders.indexOf(folderItem));
                            folderInList.photos.add(photoItem);
                        }
                    }

                } while (data.moveToNext());

                activity.imageAdapter.setPhotos(photoItems);
                activity.imageAdapter.notifyDataSetChanged();
                // Reapplies the carried-over selection to the freshly set photo list.
                if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
                    activity.imageAdapter.restoreSelection(activity.selectedImages);
                }

                //文件夹数据加载完毕
                activity.folderAdapter.setFolders(activity.folders);
                activity.folderAdapter.notifyDataSetChanged();
                activity.dataLoaded = true;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
