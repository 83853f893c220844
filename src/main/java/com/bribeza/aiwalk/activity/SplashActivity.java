/*
 * Shows the splash layout and posts a delayed message to SplashHandler, which holds this activity.
 * onCreate posts it one second after the content is set. onDestroy removes any pending messages so
 * the handler never runs after the activity is gone.
 */
package com.bribeza.aiwalk.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.common.SpUtil;

public class SplashActivity extends android.support.v7.app.AppCompatActivity {
    private ImageView logoView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new SplashHandler(this);
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        scheduleSplash();
    }
    private void scheduleSplash() {
        handler.sendEmptyMessageDelayed(1000, 1000L);
        logoView = findViewById(R.id.iv_ic_splsh);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns true only on the very first call. That call writes false to the isFirst flag, so
     * every later call returns false, including after the app restarts.
     */
    public boolean isFirstLaunch(){
        if(SpUtil.getBoolean(this,"isFirst",true)){
            SpUtil.saveBoolean(this,"isFirst",false);
        }else{
            return false;
        }
        return true;
    }
}
