/*
 * List adapter for the city step of the area picker; each row shows only the model's city name in
 * the view with id tv.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.adapter.ListItemViewHolder;
import com.bribeza.aiwalk.adapter.ViewHolderListAdapter;
import com.bribeza.aiwalk.entity.LocalModel;

import java.util.List;

class CityAdapter extends ViewHolderListAdapter<LocalModel> {
    final PersonalDataActivity personalDataActivity;

    /**
     * The owning screen is passed separately from the context handed to the base adapter.
     */
    CityAdapter(PersonalDataActivity activity, Activity context, List<LocalModel> data, int layoutResId) {
        super(context, data, layoutResId);
        this.personalDataActivity = activity;
    }

    @Override
    public void convert(ListItemViewHolder helper, LocalModel item) {
        helper.setText(R.id.tv, item.getCityName());
    }
}
