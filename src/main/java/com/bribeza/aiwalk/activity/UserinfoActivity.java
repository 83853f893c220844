/*
 * Shows another user's profile and lets the logged-in user add or remove that user as a friend.
 * The user arrives as an intent extra keyed by this class's simple name. A ranking entry triggers
 * a USER_INFO request handled by UserinfoResponseHandler, while a full LoginResponse is shown at
 * once. Both paths leave userData set, which onClick and sendFriendOp read. selfLoginInfo comes
 * from the cached login, so a login must already have happened.
 */
package com.bribeza.aiwalk.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.Logger;
import com.bribeza.aiwalk.entity.LoginResponse;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.photopicker.util.ImageLoader;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class UserinfoActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iconIv;
    private TextView nameTv,idTv;
    private TextView addressTv, signatureTv;
    private Button followButton;
    /**
     * selfLoginInfo is the logged-in user; friendLoginInfo is set only when the extra is a
     * LoginResponse.
     */
    private LoginResponse selfLoginInfo,friendLoginInfo;
    RankingResponse.DataBean userData;

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_userinfo);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
//        初始化titlebar
        titleView.setText("详细资料");

        // Read before any request is built, because loadFriendInfo and sendFriendOp take the
        // current user's id from it.
        selfLoginInfo = ApiUrls.cachedUserInfo;
//        初始化view
        iconIv = findViewById(R.id.userinfo_icon_iv);
        nameTv = findViewById(R.id.name_tv);
        idTv = findViewById(R.id.id_tv);
        followButton = findViewById(R.id.bt_gaunzhu);
        followButton.setOnClickListener(this);

        addressTv = findViewById(R.id.tv_address);
        signatureTv = findViewById(R.id.tv_signature);
        // Callers must put the extra under the key "UserinfoActivity", the class's simple name.
        Serializable dataBean = getIntent().getSerializableExtra(getClass().getSimpleName());
        if (dataBean instanceof RankingResponse.DataBean) {

            userData = (RankingResponse.DataBean) dataBean;
            ImageLoader.loadImage(userData.getLogo(),iconIv);
            nameTv.setText("昵称：" + userData.getUserName());
            idTv.setText("ID号：" + userData.getUserId());
            signatureTv.setText("签名：" + (userData.getIsignature() == null ? "" : userData.getIsignature()));
            // A ranking entry has no address, so the full profile is requested. Until the reply
            // arrives, the button reflects the entry's own isFriend value.
            loadFriendInfo(userData.getUserId());
            // Here isFriend is an int with 1 meaning friend, while the LoginResponse path compares
            // the string "1".
            if (userData.getIsFriend() == 1) {
                followButton.setText("删除好友");
                followButton.setBackgroundColor(getResources().getColor(R.color.colorHint));
            } else {
                followButton.setText("添加好友");
                followButton.setBackgroundColor(getResources().getColor(R.color.colorLoginBt));
            }
        } else {
            friendLoginInfo = (LoginResponse) dataBean;
            // A DataBean is built from the LoginResponse so the button logic and sendFriendOp see
            // one shape. For example, isFriend "1" parses to 1 and later opens the delete dialog,
            // while a non-numeric string makes parseInt throw NumberFormatException.
            userData = new RankingResponse.DataBean();
            userData.setUserId(friendLoginInfo.getUserId());
            userData.setUserName(friendLoginInfo.getUserName());
            userData.setIsFriend(Integer.parseInt(friendLoginInfo.getIsFriend()));
            ImageLoader.loadImage(friendLoginInfo.getLogo(),iconIv);
            nameTv.setText("昵称：" + friendLoginInfo.getUserName());
            idTv.setText("ID号：" + friendLoginInfo.getUserId());
            signatureTv.setText("签名：" + (friendLoginInfo.getSignature() == null ? "" : friendLoginInfo.getSignature()));
            showLoginInfo(friendLoginInfo);
        }
    }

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

    /**
     * Asks for userId's profile on behalf of the logged-in user, who is sent as searchUserId
     * alongside the shared base parameters. A new AsyncHttpClient is made on each call, and the
     * reply goes to UserinfoResponseHandler.
     */
    private void loadFriendInfo(String userId){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = ServerApi.createBaseParamsObject();
        params.put("searchUserId", selfLoginInfo.getUserId());
        params.put("userId", userId);
        Logger.debug(getClass().getSimpleName(), ApiUrls.url(ApiUrls.USER_INFO) + "?" + params.toString());
        client.get(ApiUrls.url(ApiUrls.USER_INFO), params, new UserinfoResponseHandler(this));
    }

    /**
     * The address is shown as province and city joined by a space, and a null signature is shown
     * as empty. isFriend "1" gives the delete label with colorHint, and any other value gives the
     * add label with colorLoginBt.
     */
    void showLoginInfo(LoginResponse loginResponse) {
         if (loginResponse != null) {
            addressTv.setText("地区："+loginResponse.getProvince()+" "+loginResponse.getCity());
            signatureTv.setText("签名：" + (loginResponse.getSignature() == null ? "" : loginResponse.getSignature()));
        }
        if (TextUtils.equals(loginResponse.getIsFriend(), "1")) {
            followButton.setText("删除好友");
            followButton.setBackgroundColor(getResources().getColor(R.color.colorHint));
        } else {
            followButton.setText("添加好友");
            followButton.setBackgroundColor(getResources().getColor(R.color.colorLoginBt));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.bt_gaunzhu:
                // A friend gets a confirmation dialog before deletion. Anyone else, including when
                // userData is null, is sent an add request with opType "1" at once.
                if (userData!=null && userData.getIsFriend() == 1){
                    showDeleteFriendDialog();
                }else{
                    sendFriendOp("1");
                }
                break;
        }
    }

    /**
     * Posts a friend operation as JSON to the FRIEND endpoint, tagged FRIEND so OkGo can cancel it
     * by tag. opType selects the operation, and the current user's phone number, not the name, is
     * sent as userName.
     */
    void sendFriendOp(String opType) {
        Map<String, Object> params = ServerApi.createBaseParams();
        params.put("friendUserId", userData.getUserId());
        params.put("friendUserName", userData.getUserName());
        params.put("userId", selfLoginInfo.getUserId());
        params.put("userName", selfLoginInfo.getPhone());
        params.put("opType", opType);
        params.put("message", "好友详细信息操作");
        OkGo.post(ApiUrls.url(ApiUrls.FRIEND))
                .tag(ApiUrls.FRIEND)
                .upJson(new JSONObject(params))
                .execute(new UserinfoSubmitCallback(this));
    }

    private void showDeleteFriendDialog() {
        // Reuses a three-action bottom-sheet layout. The first action is hidden, the second
        // becomes the delete confirmation, and the third cancels, and both remaining handlers
        // receive the dialog.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_touxiangxuanze, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle1);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);   //设置对话框置底部显示
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width and height are set on the window attributes and applied through
        // onWindowAttributesChanged, so the sheet spans the full width at the bottom.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 点击对话框外部可取消
        dialog.show();// 显示对话框
        TextView paizhaoTv = contentView.findViewById(R.id.paizhaoanniu);
        TextView xiangceTv = contentView.findViewById(R.id.congxiangcexuanzeanniu);
        TextView cancelTv = contentView.findViewById(R.id.quxiaoanniu);
        paizhaoTv.setVisibility(View.GONE);
        xiangceTv.setText("确认删除");
        xiangceTv.setOnClickListener(new UserinfoDialogConfirmListener(this, dialog));
        cancelTv.setOnClickListener(new UserinfoDialogCancelListener(this, dialog));
    }
}
