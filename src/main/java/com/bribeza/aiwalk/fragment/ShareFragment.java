/*
 * Builds both ranking fragments on inflation, adds two tabs and shows the near ranking first.
 * switchFragment hides the current child and shows or adds the chosen one, so each list keeps its
 * state while hidden. A tap on any column title goes to both rankings' sortBy and is remembered in
 * lastClickedView.
 */
package com.bribeza.aiwalk.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.LazyFragment;
import com.bribeza.aiwalk.fragment.ranking.FriendRankingFragment;
import com.bribeza.aiwalk.fragment.ranking.NearRankingFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Rankings: a near and a friend tab, each a child fragment keyed by its TAG, and a header whose
 * column titles sort both lists.
 */
public class ShareFragment extends LazyFragment implements View.OnClickListener {

    private static final int[] COLUMN_IDS = {R.id.tv_bushu, R.id.tv_caluli, R.id.tv_time, R.id.tv_distance};

    /**
     * Keyed by each fragment's TAG and filled on each inflation, so a second inflation replaces
     * both entries with the new instances.
     */
    Map<String, Fragment> fragments = new HashMap<>();
    NearRankingFragment nearRankingFragment;
    FriendRankingFragment friendRankingFragment;
    /**
     * The column title tapped last; null until one is tapped.
     */
    View lastClickedView;
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void onViewInflated() {
        nearRankingFragment = new NearRankingFragment();
        friendRankingFragment = new FriendRankingFragment();
        fragments.put(NearRankingFragment.TAG, nearRankingFragment);
        fragments.put(FriendRankingFragment.TAG, friendRankingFragment);
        // Tab 0 is near, as RankingTabListener reads it.
        TabLayout tabLayout = findView(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ranking_near));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ranking_friend));
        tabLayout.addOnTabSelectedListener(new RankingTabListener(this));
        switchFragment(nearRankingFragment);
        for (int id : COLUMN_IDS) {
            findView(id).setOnClickListener(this);
        }
    }

    /**
     * Shows the given ranking in the container, adding it the first time, and hides the one shown
     * before.
     */
    void switchFragment(Fragment fragment) {
        // Reselecting the fragment already shown does nothing, which also keeps a fragment from
        // being added twice.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.ranking_container, fragment);
        }
        // commit is scheduled rather than run at once, but currentFragment is updated straight
        // away, so a quick second switch still hides the right fragment.
        transaction.commit();
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        lastClickedView = v;
        // Both lists are sorted, not just the visible one, so switching tabs shows the other list
        // already in the same order.
        nearRankingFragment.sortBy(v);
        friendRankingFragment.sortBy(v);
    }
}
