/*
 * A ViewPager that, with a CachingPagerAdapter, fetches the neighbouring page early during a
 * swipe. scale comes from the pagerScale attribute, defaulting to 0.5. onPageScrolled calls
 * obtainItem on the incoming page once the swipe has covered that fraction, and only if the page
 * is still cached, wrapping the call in startUpdate and finishUpdate. With any other adapter it
 * scrolls as a plain ViewPager.
 */
package com.bribeza.aiwalk.view.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.bribeza.aiwalk.R;

public class ScalingViewPager extends ViewPager {

    private static final float DEFAULT_SCALE = 0.5f;
    private float scale = DEFAULT_SCALE;

    private CachingPagerAdapter adapter;

    public ScalingViewPager(Context context) {
        super(context);
    }

    public ScalingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.scalingPager);
        setScale(a.getFloat(R.styleable.scalingPager_pagerScale, DEFAULT_SCALE));
        a.recycle();
    }

    public void setScale(float scale) {
        // Values outside (0, 1] are ignored and the previous scale is kept.
        if (scale > 0 && scale <= 1) {
            this.scale = scale;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Other adapter types are stored as null, which turns off the early fetch.
        this.adapter = adapter != null && adapter instanceof CachingPagerAdapter
                ? (CachingPagerAdapter) adapter : null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (adapter != null) {
            if (getCurrentItem() == position) {
                int newPosition = position + 1;
                // Swiping forward from page 2 with scale 0.5: position is 2, and at offset 0.6
                // page 3 is fetched.
                if (offset >= scale && adapter.hasItem(newPosition)) {
                    adapter.startUpdate(this);
                    adapter.obtainItem(this, newPosition);
                    adapter.finishUpdate(this);
                }
            } else if (getCurrentItem() > position) {
                // Swiping back from page 2: position is 1, and at offset 0.3, 1 - 0.3 = 0.7
                // reaches 0.5, so page 1 is fetched.
                if (1 - offset >= scale && adapter.hasItem(position)) {
                    adapter.startUpdate(this);
                    adapter.obtainItem(this, position);
                    adapter.finishUpdate(this);
                }
            }
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }
}
