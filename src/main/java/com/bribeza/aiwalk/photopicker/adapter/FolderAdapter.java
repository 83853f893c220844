/*
 * Feeds a folder list whose first row is a synthetic "all photos" entry, followed by one row per
 * album folder, so adapter position i maps to folder i − 1. Each row shows a name, a photo count
 * and a cover loaded with Glide, and the row at selectedIndex shows its indicator. Callers replace
 * the data with setFolders and move the highlight with setSelectedIndex; both trigger a redraw.
 */
package com.bribeza.aiwalk.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.photopicker.model.FolderItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹的adapter
 */

public class FolderAdapter extends BaseAdapter {

    /**
     * Held by reference: setFolders stores the caller's list rather than copying it.
     */
    private List<FolderItem> folders = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;
    int margin;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.margin = context.getResources().getDimensionPixelOffset(R.dimen.temp_margin);
    }

    /**
     * Null or empty input empties the list currently held instead of replacing it, which leaves
     * only the "all" row; either way the view is refreshed.
     */
    public void setFolders(List<FolderItem> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * One extra row for the "all photos" entry, so an empty folder list still gives a count of 1.
     */
    public int getCount() {
        return folders.size() + 1;
    }

    public Object getItem(int i) {
        return getFolder(i);
    }

    /**
     * Returns null for position 0, the "all photos" row; with two folders, positions 1 and 2
     * return folders 0 and 1.
     */
    public FolderItem getFolder(int i) {

        if (i == 0) return null;

        return folders.get(i - 1);
    }

    public long getItemId(int i) {

        return i;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        FolderViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.camerasdk_list_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            // Recycled rows carry their holder as the tag set in the FolderViewHolder constructor.
            holder = (FolderViewHolder) view.getTag();
        }

        if (holder != null) {

            if (position == 0) {

                holder.name.setText(context.getResources().getString(R.string.camerasdk_album_all));
                // Total across every folder; folders of 3 and 5 photos show (8).
                holder.size.setText("(" + countAllPhotos() + ")");

                if (folders.size()>0){
                    // The "all" row borrows the first folder's cover image.
                    FolderItem folderItem = folders.get(0);
                    Glide.with(context).load(new File(folderItem.cover.getPath())).error(R.mipmap.camerasdk_pic_loading).centerCrop().into(holder.cover);
                }

            } else {

                holder.bind(getFolder(position));

            }

            // selectedIndex is an adapter position, so 0 highlights the "all" row.
            if (selectedIndex == position) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }

        }

        return view;
    }

    /**
     * Sums the size of each folder's photos list and returns 0 when there are no folders.
     */
    private int countAllPhotos() {

        int count = 0;

        if (folders != null && folders.size() > 0) {

            for (FolderItem folderItem : folders) {

                count += folderItem.photos.size();
            }

        }

        return count;
    }

    /**
     * Starts at 0, the "all photos" row.
     */
    int selectedIndex = 0;

    /**
     * Skips the redraw when the index is unchanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    class FolderViewHolder {

        ImageView cover;
        TextView name;
        TextView size;
        ImageView indicator;

        /**
         * Stores itself as the root's tag so getView can take it back from recycled rows.
         */
        FolderViewHolder(View root){
            cover = root.findViewById(R.id.cover);
            name = root.findViewById(R.id.name);
            size = root.findViewById(R.id.size);
            indicator = root.findViewById(R.id.indicator);
            root.setTag(this);
        }

        void bind(FolderItem folderItem) {

            name.setText(folderItem.name);
            size.setText("(" + folderItem.photos.size() + ")");
            Glide.with(context).load(new File(folderItem.cover.getPath())).placeholder(R.mipmap.camerasdk_pic_loading).centerCrop().into(cover);

        }

    }


}
