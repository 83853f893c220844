/*
 * Edits one text field of the user's profile and returns the result to the caller. The caller
 * passes the clicked item's view id under this class's simple name, and optionally a current value
 * under "value". showEditor picks the title from that id. For nickname and signature it also
 * prefills the field from that value, or from the cached LoginResponse when no value is given.
 * Confirming a non-blank entry returns the trimmed text under PersonalDataActivity's simple name
 * with RESULT_OK. Back finishes without setting a result.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.common.StatusBarUtils;
import com.bribeza.aiwalk.entity.LoginResponse;

public class ModifyUserInfoActivity extends Activity implements View.OnClickListener {

    private TextView titleView;
    private EditText inputView;
    private String extraValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputmessage);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary);
        inputView = findViewById(R.id.et_view);
        titleView = findViewById(R.id.base_tb_title);
        // The default 0 matches no case in showEditor, so the layout's own title remains.
        int shouldEditResId = getIntent().getIntExtra(getClass().getSimpleName(), 0);
        extraValue = getIntent().getStringExtra("value");
        showEditor(shouldEditResId);

    }

    public void showEditor(int id) {
        // The cached user is only read when extraValue is null for the nickname or signature
        // items.
        LoginResponse userInfo = (LoginResponse) CacheUtils.getInstance().getSerializable("userInfo");
        switch (id) {
            // Cases are grouped in pairs by fall-through, so both the area id and the text id of
            // an item get the same editor.
            case R.id.ib_1_area:

            case R.id.tv_pData_phone:
                titleView.setText("输入手机号");
                break;
            case R.id.ib_2_area:
            case R.id.tv_pData_name:
                titleView.setText("输入昵称");
                inputView.setText(extraValue == null ? userInfo.getUserAlias() : extraValue);

                break;
            case R.id.ib_3_area:
            case R.id.tv_pData_gender:
                titleView.setText("输入性别");
                break;
            case R.id.ib_4_area:
            case R.id.tv_pData_date:
                titleView.setText("输入时间");
                break;
            case R.id.ib_6:

            case R.id.tv_pData_text:
                titleView.setText("输入个性签名");
                inputView.setText(extraValue == null ? userInfo.getSignature() : extraValue);
                break;
            case R.id.ib_6_area:
            case R.id.tv_pData_address:
                titleView.setText("输入您的个性签名");
                inputView.setHint("不能超过140字");
                inputView.setMaxEms(140);
                break;
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_sure:
                // Blank or whitespace-only input is refused, and the trimmed text is returned.
                if (TextUtils.isEmpty(inputView.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的内容");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(PersonalDataActivity.class.getSimpleName(), inputView.getText().toString().trim());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
