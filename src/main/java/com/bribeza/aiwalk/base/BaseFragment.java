/*
 * A base fragment that gives subclasses toast and navigation helpers tied to the host activity;
 * onCreateView defers to Fragment's default. Each helper uses getActivity(), so it needs the
 * fragment attached.
 */
package com.bribeza.aiwalk.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * 带视频的跳转
     */
    public void navigateTo(Class dest) {
        // Sets the same "VideoEnabled" extra as BaseActivity.navigateTo, so a destination sees the
        // flag whether an activity or a fragment started it.
        Intent intent = new Intent(getActivity(), dest);
        intent.putExtra("VideoEnabled", true);
        startActivity(intent);
    }

    protected void showToastRes(int resourceId) {
        if (!TextUtils.isEmpty(getString(resourceId))) {
            Toast.makeText(getActivity(), resourceId, Toast.LENGTH_SHORT).show();
        }
    }
    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
