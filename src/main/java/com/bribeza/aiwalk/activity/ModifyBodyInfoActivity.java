/*
 * Edits one numeric body measurement, exchanging data through static AppState fields rather than
 * intent extras. onCreate reads AppState.pendingId to choose the title and AppState.pendingValue
 * to prefill the field. Confirming a non-blank entry writes it to pendingValue and finishes, so
 * the value is passed back through that field rather than a result intent.
 */
package com.bribeza.aiwalk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.common.StatusBarUtils;

public class ModifyBodyInfoActivity extends Activity implements View.OnClickListener{

    private TextView titleView;
    private EditText inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputmessage);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary);
        inputView = findViewById(R.id.et_view);
        titleView = findViewById(R.id.base_tb_title);
        // Number input limits the keyboard to digits.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        showHint(AppState.pendingId);
        inputView.setText(AppState.pendingValue);
    }

    public void showHint(int id){

            // An id with no matching case leaves the title as the layout defines it.
            switch(id){
                case R.id.item_height:
                    titleView.setText("输入您的身高");
                    break;
                case R.id.item_weight:
                    titleView.setText("输入您的体重");
                    break;
                case R.id.item_waistline:
                    titleView.setText("输入您的腰围");
                    break;
                case R.id.item_shoulder:
                    titleView.setText("输入您的肩宽");
                    break;
                case R.id.item_bust_line:
                    titleView.setText("输入您的胸围");
                    break;
            }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // Back clears the selected item and leaves pendingValue unchanged.
                AppState.pendingId=0;
                finish();
                break;
            case R.id.bt_sure:
                // Blankness is checked on the trimmed text, but the untrimmed text is what is
                // stored.
                if(TextUtils.isEmpty(inputView.getText().toString().trim())){
                    ToastUtils.showShort("请输入正确的内容");
                }else{
                    AppState.pendingValue=inputView.getText().toString();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
