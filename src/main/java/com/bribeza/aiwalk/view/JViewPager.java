/*
 * JViewPager is a ViewPager that ignores swipes until setPagingEnabled(true) is called. While
 * paging is off, it neither handles nor intercepts touches, so they pass to its children, and
 * pages change only from code.
 */
package com.bribeza.aiwalk.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class JViewPager extends ViewPager {
    private boolean pagingEnabled = false;

    public JViewPager(Context context) {
        super(context);
    }

    public JViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled ? super.onInterceptTouchEvent(event) : false;
    }
}
