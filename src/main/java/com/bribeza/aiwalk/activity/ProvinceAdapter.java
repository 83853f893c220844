/*
 * List adapter for the first step of the area picker; each row binds the model's province name
 * into the view with id tv.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.adapter.ListItemViewHolder;
import com.bribeza.aiwalk.adapter.ViewHolderListAdapter;
import com.bribeza.aiwalk.entity.LocalModel;

import java.util.List;

class ProvinceAdapter extends ViewHolderListAdapter<LocalModel> {
    final PersonalDataActivity activity;

    /**
     * The owning screen is kept apart from the context passed to the base adapter.
     */
    ProvinceAdapter(PersonalDataActivity activity, Activity context, List<LocalModel> data, int layoutResId) {
        super(context, data, layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(ListItemViewHolder helper, LocalModel item) {
        helper.setText(R.id.tv, item.getProvinceName());
    }
}
