/*
 * Lets the user view and edit five body measurements and send them to the server. initData loads
 * the stored values through ServerApi.getBodyInfo. Tapping a measurement records its id and value
 * in the static AppState fields, remembers the item and opens ModifyBodyInfoActivity. When the
 * user returns, onResume copies AppState.pendingValue back into that item. The confirm button
 * sends all five current values with modifyBody.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.view.ItemView;

public class UserBodyDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.item_height)
    ItemView itemHeight;

    @BindView(R.id.item_weight)
    ItemView itemWeight;

    @BindView(R.id.item_waistline)
    ItemView itemWaistline;

    @BindView(R.id.item_shoulder)
    ItemView itemShoulder;

    @BindView(R.id.item_bust_line)
    ItemView itemBustLine;

    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_user_data);
        // Binding runs after inflateContent so the annotated fields find the item views in the
        // inflated layout.
        ButterKnife.bind(this);

        titleView.setText(R.string.more_my_data);
        itemHeight.showValueEdit();
        itemWeight.showValueEdit();
        itemWaistline.showValueEdit();
        itemShoulder.showValueEdit();
        itemBustLine.showValueEdit();

        ServerApi.getInstance().getBodyInfo(new BodyDataLoadCallback(this));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Apply the value edited on the modify page to the item that opened it
        if (AppState.pendingId > 0 && selectedItem != null) {
            selectedItem.setValue(AppState.pendingValue);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // AppState is static, so the id is reset here to keep a later instance of this screen from
        // reapplying a leftover value.
        AppState.pendingId = 0;
    }

    private void openModifyPage(ItemView iv) {
        // The item's value is placed in AppState before the page opens, and selectedItem marks
        // where onResume writes the result.
        AppState.pendingValue = iv.getValue();
        selectedItem = iv;
        Intent intent = new Intent(getApplicationContext(), ModifyBodyInfoActivity.class);
        startActivity(intent);
    }

    ItemView selectedItem;

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_height, R.id.item_weight, R.id.item_waistline, R.id.item_shoulder, R.id.item_bust_line, R.id.bt_sure})
    @Override
    public void onClick(View v) {
        // The id is recorded for every click, the confirm button included, before the switch
        // chooses between opening the modify page and saving.
        AppState.pendingId = v.getId();
        switch (v.getId()) {
            case R.id.item_height:
            case R.id.item_weight:
            case R.id.item_waistline:
            case R.id.item_shoulder:
            case R.id.item_bust_line:
                openModifyPage((ItemView) v);
                break;
            case R.id.bt_sure:
                ServerApi.getInstance().modifyBody(itemHeight.getValue(), itemWeight.getValue(),
                        itemWaistline.getValue(), itemShoulder.getValue(), itemBustLine.getValue(),
                        new BodyDataSaveCallback(this));
                break;
        }
    }
}
