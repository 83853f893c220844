/*
 * Runs the main screen: a JViewPager holds four fragments and is switched by a MenuTabView sized
 * to the screen width and to the menu height from ScreenUtils. initData inflates the layout and
 * binds the views, then registers the activity with AliWalkApplication. It also wires the
 * page-change and tab-selection listeners and starts location updates through LocationHelper.
 * Toolbar clicks either show a toast for the map item or open sharing through AppState.share, with
 * clickListener as the handler. Back must be pressed twice within the reset delay to finish.
 * Activity results are forwarded to UMShareAPI.
 */
package com.bribeza.aiwalk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bribeza.aiwalk.AliWalkApplication;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.adapter.FragmentTitleAdapter;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.common.ScreenUtils;
import com.bribeza.aiwalk.common.ToastUtil;
import com.bribeza.aiwalk.fragment.AnalysisFragment;
import com.bribeza.aiwalk.fragment.ControlFragment;
import com.bribeza.aiwalk.fragment.MoreFragment;
import com.bribeza.aiwalk.fragment.ShareFragment;
import com.bribeza.aiwalk.location.LocationHelper;
import com.bribeza.aiwalk.view.JViewPager;
import com.bribeza.aiwalk.view.MenuTabView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * List order sets the page index: 0 is analysis, 1 is control, 2 is share and 3 is more.
     */
    private List<Fragment> fragments;
    private AnalysisFragment analysisFragment;
    private ControlFragment controlFragment;
    private ShareFragment shareFragment;
    private MoreFragment moreFragment;
    ViewHolder viewHolder;
    View mapView;
    View shareView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be inflated into baseLayout before ViewHolder binds to it, or the
        // required-view lookups throw.
        inflateContent(R.layout.activity_main);
        viewHolder=new ViewHolder(baseLayout);
        // The cast assumes the menu's parent is a LinearLayout; any other parent makes it throw
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.menuTabView.getLayoutParams();
        lp.width = ScreenUtils.getInstance(this).getScreenWidth();
        lp.height = ScreenUtils.getInstance(this).getMenuHeight();
        viewHolder.menuTabView.setLayoutParams(lp);
        AliWalkApplication.addActivity(this);
        mapView=findViewById(R.id.tv_map);
        shareView=findViewById(R.id.tv_share);
        shareView.setOnClickListener(this);
        mapView.setOnClickListener(this);
        fragments=new ArrayList<>();
        fragments.add(analysisFragment=new AnalysisFragment());
        fragments.add(controlFragment=new ControlFragment());
        fragments.add(shareFragment =new ShareFragment());
        fragments.add(moreFragment=new MoreFragment());
        // An empty title array is passed, so the adapter gets no page titles from here.
        viewHolder.jViewPager.setAdapter(new FragmentTitleAdapter(getSupportFragmentManager(), fragments, new String[0]));
        titleView.setText(R.string.str_menu1);
        viewHolder.jViewPager.addOnPageChangeListener(new MainPageChangeListener(MainActivity.this));
        viewHolder.jViewPager.setCurrentItem(0);
        viewHolder.jViewPager.setOffscreenPageLimit(0);
        viewHolder.menuTabView.setOnTabSelectedListener(new MenuTabSwitchListener(MainActivity.this));
        LocationHelper.getInstance().startLocation(MainActivity.this,new MainLocationListener(this),true);
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected boolean shouldShowBack() {
        return false;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.tv_map:
                ToastUtil.showToast(this,"点击地图");
                break;
            case R.id.tv_share:
                AppState.share(this,clickListener);
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run when the instance is built, before initData, so this listener exists
     * before any click can reach AppState.share.
     */
    View.OnClickListener clickListener=new ShareClickListener(MainActivity.this);

    /**
     * Shares a web link titled with title, described by content and thumbnailed with the launcher
     * icon. The same content is also sent as plain text. shareListener receives the outcome for
     * the chosen share_media platform.
     */
    public void shareWeb(String title,String content, SHARE_MEDIA share_media) {
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        UMWeb web = new UMWeb("https://www.sharepage.example");
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this,thumb));  //缩略图
        web.setDescription(content);//描述
        new ShareAction(this).withText(content).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener).share();
    }

    /**
     * Declared after shareWeb but still set during construction, so it is non-null by the time
     * shareWeb runs.
     */
    private UMShareListener shareListener = new ShareResultListener(MainActivity.this);

    static class ViewHolder {
        @BindView(R.id.main_menu_mb)
        MenuTabView menuTabView;
        @BindView(R.id.main_content_jp)
        JViewPager jViewPager;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBackPressed() {
        exitOnSecondPress();
    }

    /**
     * The first back press sets this flag and schedules ResetExitPendingTask on a Timer thread
     * after 1800 ms. A press while the flag is still set finishes the activity.
     */
    boolean exitPending;
    private void exitOnSecondPress() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this,"再按一次退出",Toast.LENGTH_SHORT).show();
            new Timer().schedule(new ResetExitPendingTask(this), 1800);
        } else {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMShareAPI receive results that share platforms return to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
