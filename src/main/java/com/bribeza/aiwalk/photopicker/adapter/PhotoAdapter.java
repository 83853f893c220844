/*
 * Backs a photo grid of square cells with an optional leading camera cell, and tracks which photos
 * are picked and in what order. Selection state lives in selectedItems. Each picked PhotoItem's
 * size field holds its 1-based pick number, which bindPhotoView turns into a numbered badge.
 * getView attaches a PhotoClickListener to each cell, and that listener calls toggleSelection and
 * then the OnSelectedCountListener. setPhotos resets the picks, and restoreSelection re-applies
 * earlier picks once photos are loaded.
 */
package com.bribeza.aiwalk.photopicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.photopicker.util.CameraFile;
import com.bribeza.aiwalk.photopicker.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表的适配器，支持单选、多选
 */

public class PhotoAdapter extends BaseAdapter {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    private Context context;
    private LayoutInflater inflater;
    private boolean showCamera;
    private List<PhotoItem> photos;
    /**
     * Picked items in pick order; package-private so PhotoClickListener can read its size.
     */
    List<PhotoItem> selectedItems;

    private boolean unusedFlag;

    private int itemSize;

    private int selectMode;
    /**
     * Upper bound on picks; PhotoClickListener takes its single-pick path when this is 1.
     */
    int maxCount;
    private int typePhoto = 0;

    public PhotoAdapter(Context context, boolean showCamera, int maxCount , int typePhoto) {
        this.context = context;
        this.showCamera = showCamera;
        this.maxCount = maxCount;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int width = CameraFile.getScreenWidth();
        int bg_pic_px = CameraFile.dp2px(context, 54.0F);
        // Cell side is a quarter of the screen width less 54 dp. If the width is 1080 px and the
        // offset comes to 162 px, each cell is (1080 − 162) / 4 = 229 px, with the remainder
        // dropped by integer division.
        itemSize = (width - bg_pic_px) /4;
        photos = new ArrayList<>();
        selectedItems = new ArrayList<>();
        this.typePhoto = typePhoto;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Any new list drops the current picks. Null or empty input empties the list currently held
     * instead of replacing it.
     */
    public void setPhotos(List<PhotoItem> photos) {

        selectedItems.clear();//重置选中
        if (photos != null && photos.size() > 0) {
            this.photos = photos;
        } else {
            this.photos.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Call this after setPhotos, because matching runs against the photos already loaded. Each
     * given entry is matched to loaded photos by exact, case-sensitive path, and the loaded item
     * takes the entry's pick number from its size. Picks follow the order of the given list, and
     * maxCount is not checked here.
     */
    public void restoreSelection(List<PhotoItem> selected){

        if (selectedItems.size()>0){
            selectedItems.clear();
        }

        if (selected!=null&&selected.size()>0){
            for (int i = 0; i < selected.size(); i++) {
                for (int j = 0; j < photos.size(); j++) {
                    PhotoItem photoItem = photos.get(j);
                    if (photoItem.getPath().equals(selected.get(i).getPath())){
                        selectedItems.add(photoItem);
                        photoItem.setSize(selected.get(i).getSize());
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Membership uses PhotoItem.equals, which compares paths ignoring case. Removing renumbers the
     * rest: picks A=1, B=2, C=3 become A=1, C=2 once B goes. Adding at maxCount returns with no
     * redraw. A new pick gets the list size after the add, which is the next number.
     */
    void toggleSelection(PhotoItem item) {

        if (selectedItems.contains(item)) {
            selectedItems.remove(item);

            renumberSelected();

        } else {

            if (selectedItems.size() >= maxCount) {
                return;
            }

            selectedItems.add(item);
            item.setSize(selectedItems.size());
        }

        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection.
     */
    public List<PhotoItem> getSelectedItems() {
        return selectedItems;
    }

    private void renumberSelected(){

        //重新排序
        for (int i = 0;i<selectedItems.size();i++){
            selectedItems.get(i).setSize(i+1);
        }
    }

    public int getCount() {
        return showCamera ? photos.size() + 1 : photos.size();
    }

    public Object getItem(int i) {
        return getItemAt(i);
    }

    /**
     * With the camera cell shown, position 0 maps to null and position i to photos[i − 1].
     */
    public PhotoItem getItemAt(int i) {
        if (showCamera) {
            if (i == 0) return null;
            return photos.get(i - 1);
        }
        return photos.get(i);

    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep a recycled camera cell from being handed to a photo position, and
        // the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        if (showCamera && position == 0) {
            return TYPE_CAMERA;
        }

        return TYPE_PHOTO;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        int type = getItemViewType(position);

        if (type == TYPE_CAMERA) {
            if (view == null) {
                view = inflater.inflate(R.layout.item_photo_camera, viewGroup, false);
            }
            // The context must be an Activity, or this cast throws ClassCastException.
            view.setOnClickListener(new CameraClickListener((Activity) context));
        } else if (TYPE_PHOTO == type) {

            PhotoViewHolder holder;
            if (view == null) {
                holder = new PhotoViewHolder();
                view = inflater.inflate(R.layout.item_photo_picker, viewGroup, false);

                holder.image = view.findViewById(R.id.photo_picker_iv);
                holder.mask = view.findViewById(R.id.photo_picker_mask_view);
                holder.indexView = view.findViewById(R.id.photo_picker_index_tv);


                view.setTag(holder);
            } else {
                holder = (PhotoViewHolder) view.getTag();
            }

            bindPhotoView(holder, getItemAt(position));
            // A new listener on each bind keeps the captured position matching the row now shown.
            view.setOnClickListener(new PhotoClickListener(this,position));
        }

        // Every cell, camera included, is forced to an itemSize square.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemSize, itemSize);
        view.setLayoutParams(params);

        return view;
    }

    private void bindPhotoView(PhotoViewHolder holder, PhotoItem item) {
        if (null != item) {
            Glide.with(context).load(new File(item.getPath())).placeholder(R.mipmap.camerasdk_pic_loading).centerCrop().into(holder.image);
            if (selectedItems.contains(item)) {
                // Pick numbers 1 to 9 map to numbered badges; any other number leaves the badge
                // background as it was.
                if (1 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_one);
                } else if (2 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_two);
                } else if (3 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_three);
                } else if (4 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_four);
                } else if (5 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_five);
                } else if (6 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_six);
                } else if (7 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_seven);
                } else if (8 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_eight);
                } else if (9 == item.getSize()) {
                    holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_nine);
                }
                holder.mask.setVisibility(View.GONE);
            } else {
                // Unpicked cells show the plain badge, and the mask appears once the pick limit is
                // reached.
                holder.indexView.setBackgroundResource(R.mipmap.bbs_tribune_photo_sec);
                if (selectedItems.size() >= maxCount) {
                    holder.mask.setVisibility(View.VISIBLE);
                } else {
                    holder.mask.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Notified by PhotoClickListener with the pick count after each tap on a valid image.
     */
    OnSelectedCountListener selectListener;

    public interface OnSelectedCountListener {

        void onSelectedCountChanged(int count);

    }

    public void setSelectListener(OnSelectedCountListener onSelectedCountListener) {

        this.selectListener = onSelectedCountListener;
    }


    class PhotoViewHolder {
        private ImageView image;
        private View mask;
        private TextView indexView;
    }

}
