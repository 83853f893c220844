/*
 * Defers inflating a fragment's real layout until the fragment both has a view and is visible to
 * the user. onCreateView returns a FrameLayout holding a ViewStub for getLayoutId(). onCreateView
 * and setUserVisibleHint each call lazyLoad when the other condition already holds. lazyLoad
 * inflates the stub once and then calls onViewInflated. The root view is cached and returned again
 * after the view is destroyed.
 */
package com.bribeza.aiwalk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

public abstract class LazyFragment extends BaseFragment {

    /**
     * isViewCreated tracks whether a view currently exists. isDataLoaded is never reset, so the
     * stub inflates at most once per fragment instance.
     */
    private boolean isViewCreated = false;
    private boolean isVisibleToUser = false;
    private boolean isDataLoaded = false;

    private ViewStub viewStub;
    protected View rootView;
    /**
     * Filled through the Activity overload of onAttach.
     */
    protected Activity hostActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {

        // After onDestroyView the cached rootView is returned as is. Once loaded, isDataLoaded stays
        // true, so the stub is not inflated again; a view destroyed before it was loaded is loaded
        // here if the fragment became visible in the meantime.
        if (rootView != null) {
            isViewCreated = true;
            if (isVisibleToUser) {
                lazyLoad();
            }
            return rootView;
        }

        Context context = inflater.getContext();
        FrameLayout frameLayout = new FrameLayout(context);

        viewStub = new ViewStub(context, null);
        viewStub.setLayoutResource(getLayoutId());
        frameLayout.addView(viewStub,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        rootView = frameLayout;
        isViewCreated = true;

        if (isVisibleToUser) {
            lazyLoad();
        }
        return rootView;
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isDataLoaded) {
            return;
        }
        isDataLoaded = true;
        // A ViewStub can inflate only once, because it removes itself from its parent; the
        // isDataLoaded check above keeps lazyLoad from reaching this line twice.
        viewStub.inflate();

        onViewInflated();
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag stops setUserVisibleHint from loading while no view exists; the next
        // onCreateView sets it again.
        isViewCreated = false;
        super.onDestroyView();
    }

    /**
     * 布局ViewStub的资源Id
     *
     * @return resId
     */
    protected abstract int getLayoutId();

    protected <T extends View> T findView(int resId){
        // Searches the FrameLayout root. Views from the real layout are found only after lazyLoad
        // has inflated the stub, and rootView is null before the first onCreateView.
        return rootView.findViewById(resId);
    }

    protected <T extends View> T findViewIn(View view, int resId) {
        return view.findViewById(resId);
    }

    /**
     * @see #lazyLoad() 中的inflate方法执行之后会回调
     */
    protected abstract void onViewInflated();
}
