/*
 * Binds to StepsDetectService once the lazy fragment's view is inflated and unbinds in onDestroy.
 * StepServiceConnection and ShareResultListener each hold a reference back to this fragment. The
 * share button stores a title and text in fields before AppState.share is called. share then
 * builds a ShareAction that sends the title and text joined by a space, with results reported to
 * shareListener.
 */
package com.bribeza.aiwalk.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.activity.SportMapActivity;
import com.bribeza.aiwalk.base.LazyFragment;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.pedometer.StepsDetectService;

/**
 * Today's steps, read from the bound step service, with a start button that opens the sport map
 * and a share button for the count.
 */
public class ControlFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Set in onViewInflated, so it stays null if the lazy view was never inflated.
     */
    TextView tvCurrentSteps;
    String shareTitle;
    String shareText;
    /**
     * One connection object is kept for the fragment's whole life, because unbindService must
     * receive the same instance that bindService got.
     */
    private final StepServiceConnection connection = new StepServiceConnection(this);
    private final UMShareListener shareListener = new ShareResultListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control;
    }

    @Override
    protected void onViewInflated() {
        tvCurrentSteps = findView(R.id.tv_current_steps);
        findView(R.id.tv_start).setOnClickListener(this);
        findView(R.id.tv_share).setOnClickListener(this);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        hostActivity.bindService(new Intent(hostActivity, StepsDetectService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound only once the view was inflated.
        if (tvCurrentSteps != null) {
            hostActivity.unbindService(connection);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                navigateTo(SportMapActivity.class);
                break;
            case R.id.tv_share:
                shareTitle = getString(R.string.app_name);
                // Reads the count as currently shown, so the shared text matches the screen;
                // share_steps_text takes it as its format argument.
                shareText = getString(R.string.share_steps_text, tvCurrentSteps.getText());
                AppState.share(getActivity(), new ShareClickListener(this));
                break;
        }
    }

    void share(String title, String text, SHARE_MEDIA shareMedia) {
        // The title and text go out as one string, so a platform that shows only text still
        // carries the app name.
        new ShareAction(getActivity()).withText(title + " " + text)
                .setPlatform(shareMedia)
                .setCallback(shareListener).share();
    }
}
