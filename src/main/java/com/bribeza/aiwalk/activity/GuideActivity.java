/*
 * Runs a swipeable intro made of three inflated page layouts in a ViewPager. initViews inflates
 * the pages into pageViews, which the inner adapter serves by position, and attaches a page-change
 * listener built with this activity. The start button on the third page is the only click source;
 * it opens LaunchActivity and finishes the guide.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeza.aiwalk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView tabOne;
    private TextView tabTwo;
    /**
     * Holds one view per page in display order; the adapter takes its count and its positions
     * straight from this list.
     */
    private List<View> pageViews = new ArrayList<View>();

    private View pageOne;
    private View pageTwo;
    private View pageThree;
    private View pageFour;

    private ImageView indicatorOne;
    private ImageView indicatorTwo;
    private ImageView indicatorThree;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    private void initViews() {
        tabOne = findViewById(R.id.tv_page_one);
        tabTwo = findViewById(R.id.tv_page_two);
        viewPager = findViewById(R.id.mViewPager);
        pageOne = View.inflate(this, R.layout.pager_item_one, null);
        pageTwo = View.inflate(this, R.layout.pager_item_two, null);
        pageThree = View.inflate(this, R.layout.pager_item_three, null);
        // Only the third page gets a click handler, so onClick sees btn_start alone.
        pageThree.findViewById(R.id.btn_start).setOnClickListener(this);
        pageViews.add(pageOne);
        pageViews.add(pageTwo);
        pageViews.add(pageThree);

        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                startActivity(new Intent(GuideActivity.this, LaunchActivity.class));
                // Finishing takes the guide off the back stack, so pressing back from
                // LaunchActivity does not return here.
                finish();
                break;
        }
    }

    /**
     * Each page is one stored view that also serves as the pager's key object, so no view is
     * created per position.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The identity check works because instantiateItem returns the same view object it
            // added.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached: it stays in pageViews and is added again when the user
            // pages back.
            container.removeView(pageViews.get(position));
        }
    }
}
