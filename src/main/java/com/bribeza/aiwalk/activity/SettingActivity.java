/*
 * Runs the settings screen. It binds the rows and invite buttons, routes each tap to another
 * screen, the cache-clearing dialog, the invite-panel toggle or a social share, and shows the
 * cache size. The cache size is measured on a worker thread by LongCallbackRunnable and handed to
 * CacheSizeListener, while clearing runs through VoidCallbackRunnable with a VoidCallback. Share
 * outcomes come back through SettingShareListener, with onActivityResult forwarding results to the
 * share SDK.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bribeza.aiwalk.AliWalkApplication;
import com.bribeza.aiwalk.AppContext;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.CacheUtils;
import com.bribeza.aiwalk.dialog.ClearCacheDialog;
import com.bribeza.aiwalk.view.ItemView;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Signals that a background job has finished. VoidCallbackRunnable calls it after clearing the
     * cache, on the worker thread.
     */
    public interface VoidCallback {
        void onComplete();
    }

    @BindView(R.id.item_account) ItemView itemAccount;
    @BindView(R.id.item_secret) ItemView itemSecret;
    @BindView(R.id.item_message) ItemView itemMessage;
    @BindView(R.id.item_cache) ItemView itemCache;
    @BindView(R.id.item_about_us) ItemView itemAboutUs;
    @BindView(R.id.item_invite) ItemView itemInvite;
    @BindView(R.id.item_feedback) ItemView itemFeedback;
    @BindView(R.id.login_out_tv) TextView login_out_tv;
    @BindView(R.id.iv_invite_wechat) ImageButton iv_invite_wechat;
    @BindView(R.id.iv_invite_friend) ImageButton iv_invite_friend;
    @BindView(R.id.iv_invite_qq) ImageButton iv_invite_qq;
    @BindView(R.id.iv_invite_space) ImageButton iv_invite_space;

    private static final String qqAppId = "YOUR_QQ_APP_ID";
    private static final int requestCode = 100;

    /**
     * True means the invite panel is hidden. A tap on the invite row shows the panel and sets this
     * to false, and the next tap hides it again.
     */
    private boolean inviteExpanded = true;
    private LinearLayout inviteLayout;
    /**
     * One listener serves every share; it is created together with the activity so it can report
     * back to it.
     */
    private UMShareListener shareListener = new SettingShareListener(this);

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_setting);
        titleView.setText(R.string.str_setting);
        // Must run after inflateContent, otherwise the required view lookups throw.
        ButterKnife.bind(this);
        inviteLayout = findViewById(R.id.ll_invite);
        itemAccount.setOnClickListener(this);
        login_out_tv.setOnClickListener(this);
        itemSecret.setOnClickListener(this);
        itemAccount.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemMessage.setOnClickListener(this);
        itemAboutUs.setOnClickListener(this);
        itemInvite.setOnClickListener(this);
        itemCache.setOnClickListener(this);
        iv_invite_wechat.setOnClickListener(this);
        iv_invite_friend.setOnClickListener(this);
        iv_invite_qq.setOnClickListener(this);
        iv_invite_space.setOnClickListener(this);
        AliWalkApplication.addActivity(this);
        // Starts the size lookup straight away; the result arrives later from another thread.
        loadCacheSize();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_out_tv) {
            // Logout clears the stored user record, the in-memory user and the session before
            // opening the login screen, so that screen finds no signed-in user.
            com.blankj.utilcode.util.CacheUtils.getInstance().put("userInfo", "");
            AppContext.currentUser=null;
            AliWalkApplication.clearSession();
            navigateTo(LoginActivity.class);
        }
        if (v.getId() == R.id.item_secret) {
            navigateTo(PrivacyActivity.class);
        }
        if(v.getId()==R.id.item_account){
            navigateTo(AccountActivity.class);
        }
        if(v.getId()==R.id.item_message){
            navigateTo(NotificationSettingsActivity.class);
        }
        if(v.getId()==R.id.item_cache){
            // The dialog only asks for confirmation; the actual clearing happens in
            // CacheClearListener.
            ClearCacheDialog dialog = new ClearCacheDialog(this);
            dialog.setListener(new CacheClearListener(this));
            dialog.show();
        }
        if(v.getId()==R.id.item_about_us){
            navigateTo(AboutActivity.class);
        }
        if(v.getId()==R.id.item_invite){
            if(inviteExpanded){
                inviteLayout.setVisibility(View.VISIBLE);
                inviteExpanded=false;
            }else{
                inviteLayout.setVisibility(View.GONE);
                inviteExpanded=true;
            }
        }
        if(v.getId()==R.id.iv_invite_wechat){
            // The four invite buttons share one link and use the launcher icon as thumbnail. They
            // differ only in title, text and target platform: WeChat chat, WeChat moments, QQ and
            // QQ Zone.
            shareWeb("微信分享", "https://www.share.example", "我是微信分享", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), SHARE_MEDIA.WEIXIN);
        }
        if(v.getId()==R.id.iv_invite_friend){
            shareWeb("微信分享", "https://www.share.example", "我是微信分享", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if(v.getId()==R.id.iv_invite_qq){
            shareWeb("Aiwalk", "https://www.share.example", "我是QQ分享", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), SHARE_MEDIA.QQ);
        }
        if(v.getId()==R.id.iv_invite_space){
            shareWeb("Aiwalk", "https://www.share.example", "我是QQ空间分享", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), SHARE_MEDIA.QZONE);
        }
        if(v.getId()==R.id.item_feedback){
            navigateTo(HelpActivity.class);
        }
    }

    /**
     * Builds a web link card from url with a title, thumbnail and description, then shares it with
     * content as the text to the single platform given. The outcome goes to shareListener.
     */
    public void shareWeb(String title,String url,String content, Bitmap img, SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, img));  //缩略图
        web.setDescription(content);//描述
        new ShareAction(this)
                .withText(content)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener)//回调监听器
                .share();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void finish() {
        super.finish();
    }
    /**
     * Runs the lookup on a new thread so the calling thread is not held up. CacheSizeListener
     * therefore receives the size on that worker thread, not on the main thread.
     */
    public void loadCacheSize(){
        CacheSizeListener longCallback = new CacheSizeListener(this);
        LongCallbackRunnable r = new LongCallbackRunnable(longCallback);
        new Thread(r).start();
    }

    interface LongCallback {
        void onResult(long cacheSize);
    }

    /**
     * Runs the cache-size lookup and always calls back, even when the lookup fails.
     */
    static class LongCallbackRunnable implements Runnable {
        LongCallback callback;

        public LongCallbackRunnable(LongCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Starts at zero, so a failed lookup reports a size of 0 rather than no result at all.
            long cacheSize = 0;
            try {
                cacheSize = CacheUtils.getCacheSize();
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onResult(cacheSize);
        }
    }

    public static class VoidCallbackRunnable implements Runnable {
        VoidCallback callback;

        public VoidCallbackRunnable(VoidCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // If clearing throws, the exception ends the thread and onComplete is never called.
            CacheUtils.clearCache();
            callback.onComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that a share started by shareWeb can complete and
        // reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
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
}
