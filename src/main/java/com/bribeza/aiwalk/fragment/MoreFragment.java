/*
 * Once the view is inflated, sets this fragment as the click listener for every ID in ENTRY_IDS.
 * onClick then maps the tapped view's ID to the activity that navigateTo opens.
 */
package com.bribeza.aiwalk.fragment;

import android.view.View;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.activity.FriendListActivity;
import com.bribeza.aiwalk.activity.PersonalDataActivity;
import com.bribeza.aiwalk.activity.SettingActivity;
import com.bribeza.aiwalk.activity.SuddenlyTimeActivity;
import com.bribeza.aiwalk.activity.UserBodyDataActivity;
import com.bribeza.aiwalk.activity.VoiceBroadcastActivity;
import com.bribeza.aiwalk.base.LazyFragment;

/**
 * A list of entries, each opening one screen.
 */
public class MoreFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Each ID here must exist in fragment_more, because findView's result is used without a null
     * check. A new entry needs both its ID here and a case in onClick, or taps on it do nothing.
     */
    private static final int[] ENTRY_IDS = {R.id.item_personal_data, R.id.item_friends, R.id.item_my_data,
            R.id.item_voice_broadcast, R.id.item_quiet_time, R.id.item_setting};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void onViewInflated() {
        for (int id : ENTRY_IDS) {
            findView(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_personal_data:
                navigateTo(PersonalDataActivity.class);
                break;
            case R.id.item_friends:
                navigateTo(FriendListActivity.class);
                break;
            case R.id.item_my_data:
                navigateTo(UserBodyDataActivity.class);
                break;
            case R.id.item_voice_broadcast:
                navigateTo(VoiceBroadcastActivity.class);
                break;
            case R.id.item_quiet_time:
                navigateTo(SuddenlyTimeActivity.class);
                break;
            case R.id.item_setting:
                navigateTo(SettingActivity.class);
                break;
        }
    }
}
