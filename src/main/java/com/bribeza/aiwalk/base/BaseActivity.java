/*
 * A base screen that wraps each subclass's content in a shared toolbar-and-title layout. onCreate
 * sets the base layout and snapshots shouldShowTitle(). It then wires the toolbar and back arrow
 * in initViews before handing control to the subclass's initData. The shouldShow hooks are read
 * during onCreate, so they must already return their final values at that point. inflateContent
 * replaces what mainView shows, and setTitleRes sets the title. The class also offers toast
 * helpers, navigation that adds a video flag to the Intent, and a helper that recolours a
 * TextView's links.
 */
package com.bribeza.aiwalk.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.common.Logger;
import com.bribeza.aiwalk.common.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * A copy of shouldShowTitle() taken in onCreate; setTitleRes checks this copy rather than
     * calling the hook again.
     */
    private boolean titleVisible = true;

    protected boolean shouldShowTitle() {
        return true;
    }

    protected boolean shouldShowBack() {
        return true;
    }

    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Taken before initData runs, so a setTitleRes call made from initData already sees the
        // subclass's choice.
        titleVisible = shouldShowTitle();

        // initViews must come before initData. Until it runs, holder, mainView, toolbar and
        // titleView are null, and inflateContent and setTitleRes use them.
        initViews();
        initData(savedInstanceState);
        Logger.info(TAG, getComponentName().toString());
        Logger.info(TAG, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the toolbar and its separate title TextView; ButterKnife.bind fills both fields from
     * the root view passed in.
     */
    static class ViewHolder {
        @BindView(R.id.base_tb_title)
        TextView mTbTitle;
        @BindView(R.id.base_tb)
        Toolbar mToolBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected View baseLayout;
    protected LinearLayout mainView;
    public Toolbar toolbar;
    public TextView titleView;
    private ViewHolder holder;

    private void initViews() {
        baseLayout = findViewById(R.id.base_main_layout);
        holder = new ViewHolder(baseLayout);

        toolbar = holder.mToolBar;
        mainView = findViewById(R.id.base_main_view);
        titleView = holder.mTbTitle;
        // Empties the Toolbar's built-in title; the visible text goes on mTbTitle through
        // setTitleRes instead.
        holder.mToolBar.setTitle("");
        // The getSupportActionBar() calls below depend on this call having installed the toolbar
        // as the action bar.
        setSupportActionBar(holder.mToolBar);

        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary);
        if (shouldShowTitle()) {
            holder.mTbTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTbTitle.setVisibility(View.GONE);
        }

        if (shouldShowToolbar()) {
            holder.mToolBar.setVisibility(View.VISIBLE);
        } else {
            holder.mToolBar.setVisibility(View.GONE);
        }

        // Tapping the navigation icon finishes the activity. The listener is attached even when
        // shouldShowBack() is false; in that case the up icon is switched off below.
        holder.mToolBar.setNavigationOnClickListener(new BackClickListener(this));

        if (shouldShowBack()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    /**
     * The root view added by the latest inflateContent call.
     */
    private View inflatedView;

    /**
     * 填充实际布局Layout
     */
    protected View inflateContent(int layoutResID) {
        // Earlier content is removed first, so each call replaces mainView's child rather than
        // stacking another. The new view fills mainView, and its root is returned so callers can
        // find child views.
        mainView.removeAllViews();
        inflatedView = View.inflate(this, layoutResID, null);
        mainView.addView(inflatedView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        return inflatedView;
    }

    /**
     * 需要标题，则返回内容应该为标题
     * 控制隐藏标题
     * {@link #shouldShowTitle()}
     */
    protected void setTitleRes(int stringId) {
        // When the title is hidden, the call is ignored and the text stays as it was.
        if (titleVisible) {
            holder.mTbTitle.setText(stringId);
        }
    }

    protected void showToastRes(int resourceId) {
        // The resource is resolved first so that an empty string resource shows no toast; an id
        // with no string resource throws from getString.
        if (!TextUtils.isEmpty(getString(resourceId))) {
            Toast.makeText(this, resourceId, Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 显示普通消息
     */

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 带视频的跳转
     */
    public void navigateTo(Class dest) {
        // Every start through this method carries the boolean extra "VideoEnabled" set to true;
        // dest must name an activity class.
        Intent intent = new Intent(this, dest);
        intent.putExtra("VideoEnabled", true);
        startActivity(intent);
    }


    /**
     * 为消息字符串生成link并响应点击事件
     * @param view TextView
     */
    public void makeLinksClickable(TextView view) {
        // Gives each existing URLSpan a fresh URLSpan over the same range plus a colorLoginBt
        // foreground colour. LinkMovementMethod makes those spans respond to taps. If the text is
        // not Spannable, only the movement method is set and the text stays as is.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = view.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) view.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans drops every span copied from the text, including any non-link styling, so
            // only the spans added in the loop survive.
            style.clearSpans();//should clear old spans

            for (URLSpan url : urls) {
                URLSpan myURLSpan = new URLSpan(url.getURL());

                // The offsets are read from the original sp; they match style, because style holds
                // the same characters.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorLoginBt)),
                        sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(style);
        }
    }
}
