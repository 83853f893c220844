/*
 * Fills the fragment's two @BindView fields from its inflated view and clears them on unbind. The
 * constructor finds R.id.swipeLayout and R.id.rv_list through findRequiredViewAsType, which throws
 * if either view is missing or has another type.
 */
package com.bribeza.aiwalk.fragment.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.aiwalk.R;

public class NearRankingFragment_ViewBinding implements Unbinder {
  private NearRankingFragment target;

  @UiThread
  public NearRankingFragment_ViewBinding(NearRankingFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearRankingFragment target = this.target;
    // Calling unbind twice throws here, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
