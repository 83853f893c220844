/*
 * Holds the inflated row view of a list item together with a cache of its child views by id, so
 * findViewById runs once per child per row. A holder is created along with its row and stored on
 * it as a keyed tag, and obtain returns that same holder when the list hands the view back for
 * reuse. The setters fetch the child through the cache and return the holder so calls can be
 * chained.
 */
package com.bribeza.aiwalk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ListItemViewHolder {

    /**
     * The same key is used in the constructor to store the holder and in obtain to read it back.
     */
    private static int viewTagKey = 305420168;
    private View convertView;
    private final SparseArray<View> views;
    private int position;
    private Context context;

    /**
     * Inflates with attachToRoot set to false, so the list view, not the inflater, adds the row to
     * its parent.
     */
    private ListItemViewHolder(Context context, ViewGroup parent, int layoutResId, int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        convertView.setTag(viewTagKey, this);
    }

    /**
     * A null convertView means a fresh row. A reused view must have been made here, or getTag
     * returns null. For reused rows the position argument is ignored, so callers update it with
     * setPosition.
     */
    public static ListItemViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
        if (convertView == null) {
            return new ListItemViewHolder(context, parent, layoutResId, position);
        }
        return (ListItemViewHolder) convertView.getTag(viewTagKey);
    }

    public View getConvertView() {
        return this.convertView;
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller. An id
     * missing from the layout is cached as null and looked up again on each call.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * init runs only on the first lookup of an id in a row, so one-time setup such as attaching
     * listeners is not repeated when the row is reused.
     */
    public <T extends View> T findViewWithInit(int viewId, ViewHolderListAdapter.OnViewInitListener init) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (init != null) {
                init.initView(view);
            }
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ListItemViewHolder setText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }

    public TextView setTextAndGet(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return tv;
    }

    public ListItemViewHolder setBackground(int viewId, int resid) {
        View view = findView(viewId);
        // API 16 and newer use setBackground, and older versions use the deprecated
        // setBackgroundDrawable with the drawable loaded from resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(null);
            view.setBackgroundResource(resid);
        } else {
            view.setBackgroundDrawable(null);
            view.setBackgroundDrawable(context.getResources().getDrawable(resid));
        }
        return this;
    }

    public ListItemViewHolder setImageResource(int viewId, int resid) {
        ((ImageView) findView(viewId)).setImageResource(resid);
        return this;
    }

    public ListItemViewHolder setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    public ListItemViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) findView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Must be refreshed on every bind, because a reused row moves between positions.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
