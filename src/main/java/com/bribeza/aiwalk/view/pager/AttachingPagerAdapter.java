/*
 * Keeps pages as views that stay attached to the pager instead of being removed. instantiateItem
 * creates a view and only caches it. Later, attachView, which setPrimaryItem reaches through
 * obtainItem, tags the view, adds it to the container and removes it from the cache. destroyItem
 * does nothing, so an attached page is found again by its tag.
 */
package com.bribeza.aiwalk.view.pager;

import android.view.View;
import android.view.ViewGroup;

public abstract class AttachingPagerAdapter extends CachingPagerAdapter {

    @Override
    public Object obtainItem(ViewGroup container, int position) {
        return attachView(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page destroyed earlier is still attached, so that view is the page again.
        View view = container.findViewWithTag(attachTag(position));
        if (view != null) {
            return view;
        }
        view = (View) createItem(container, position);
        // The view is only cached here, not added to the container; attachView adds it later.
        cachedItems.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // do nothing
    }

    /**
     * Position 3 gives "Attach #3 to ViewPager", which makes the tag unique per position.
     */
    private String attachTag(int position) {
        return String.format("Attach #%d to ViewPager", position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    /**
     * A position must have been instantiated before this runs, because otherwise the cache lookup
     * returns null.
     */
    public View attachView(ViewGroup container, int position) {
        View view = container.findViewWithTag(attachTag(position));
        if (view == null) {
            view = (View) cachedItems.get(position);
            view.setTag(attachTag(position));
            container.addView(view);

            // Once the view is removed from the cache, hasItem is false for it, so the scaling
            // pager does not attach it again.
            cachedItems.remove(position);
        }
        return view;
    }

}
