/*
 * Base ListView adapter over a list of items: getView obtains a ListItemViewHolder for the row,
 * records the position, and hands the holder and the item to the subclass's convert. An optional
 * per-position view cache, enabled by resetViewCache, makes each position get back the row it had
 * before instead of the view the ListView offers. notifyDataSetChanged empties that cache, and
 * setItems refills the list in place and then calls it.
 */
package com.bribeza.aiwalk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter that reuses one ListItemViewHolder per row and leaves binding to convert.
 */
public abstract class ViewHolderListAdapter<T> extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0 and getItem returns null.
     */
    protected List<T> items;
    protected Activity activity;
    protected final int layoutResId;
    protected LayoutInflater inflater;
    /**
     * Null unless resetViewCache has been called, and null means caching is off.
     */
    private Map<Integer, View> viewCache;

    public ViewHolderListAdapter(Activity activity, List<T> items, int layoutResId) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        // With the cache on, the ListView's recycled view is ignored. For example, the first call
        // for position 3 finds nothing, so a new row is inflated and stored, and later calls for
        // position 3 get that same row back.
        if (viewCache != null) {
            convertView = viewCache.get(position);
        }

        ListItemViewHolder viewHolder = createHolder(position, convertView, viewGroup);
        // Needed because obtain leaves the old position on a reused row.
        viewHolder.setPosition(position);
        T item = getItem(position);
        convert(viewHolder, item);

        if (viewCache != null) {
            viewCache.put(position, viewHolder.getConvertView());
        }

        return viewHolder.getConvertView();
    }

    public abstract void convert(ListItemViewHolder holder, T item);

    /**
     * 设置Item的View缓存
     */
    public void resetViewCache() {
        // Enables caching and also discards any rows cached so far.
        this.viewCache = new HashMap<>();
    }

    private ListItemViewHolder createHolder(int index, View convertView, ViewGroup parent) {
        return ListItemViewHolder.obtain(activity, convertView,
                parent, layoutResId, index);
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the cache stops rows bound to old data from being served again for the same
        // positions.
        super.notifyDataSetChanged();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public void setItems(List<T> items) {
        // An existing list is cleared and refilled, so a list passed to the constructor is changed
        // in place. A null argument throws in addAll.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        } else {
            this.items = new ArrayList<T>();
            this.items.addAll(items);
        }
        //如果数据发生变化,缓存的获取需要发生变化
        notifyDataSetChanged();
    }

    /**
     * Used by ListItemViewHolder.findViewWithInit for one-time setup of a child view.
     */
    public interface OnViewInitListener {
        void initView(View v);
    }
}
