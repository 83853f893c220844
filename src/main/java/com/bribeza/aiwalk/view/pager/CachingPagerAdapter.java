/*
 * Holds the items subclasses build in createItem, keyed by position. setPrimaryItem asks
 * obtainItem for the current page's item and keeps it for getPrimaryItem. hasItem reports whether
 * an item is still cached.
 */
package com.bribeza.aiwalk.view.pager;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class CachingPagerAdapter<T> extends PagerAdapter {

    protected SparseArray<T> cachedItems = new SparseArray<T>();
    private T primaryItem;


    public boolean hasItem(int position) {
        return cachedItems.get(position) != null;
    }

    protected abstract T obtainItem(ViewGroup container, int position);

    public T getPrimaryItem() {
        return primaryItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryItem = obtainItem(container, position);
    }

    protected abstract T createItem(ViewGroup container, int position);
}
