/*
 * Row tap handler for the phone list. An entry with a tag opens the user info screen, with the tag
 * as a DataBean extra keyed by that class's simple name. An untagged entry opens an SMS composer
 * to its first number with fixed invite text.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bribeza.aiwalk.entity.PhoneModel;
import com.bribeza.aiwalk.entity.RankingResponse;

class PhoneItemClickListener extends OnItemClickListener {
    final PhoneListActivity activity;

    PhoneItemClickListener(PhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        PhoneModel phoneModel = (PhoneModel) adapter.getItem(position);
        // The tag is cast without a check, so any tag set on a PhoneModel must be a
        // RankingResponse.DataBean.
        if (phoneModel.getTag() != null) {
            Intent intent = new Intent(activity, UserinfoActivity.class);
            intent.putExtra(UserinfoActivity.class.getSimpleName(), (RankingResponse.DataBean) phoneModel.getTag());
            activity.startActivity(intent);
        } else {
            // Only the first number is used; the smsto URI and the sms_body extra prefill the
            // recipient and the text.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneModel.getPhone().get(0)));
            intent.putExtra("sms_body", "我在使用未来漫步APP，健康的就是时尚的，下载记录我们每一天的步行吧！下载地址：http://www.stepapp.example/");
            activity.startActivity(intent);
        }
    }
}
