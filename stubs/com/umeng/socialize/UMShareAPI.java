// Stand-in for the UMeng share SDK (com.umeng.socialize.UMShareAPI). No platform is reachable: sign-in
// fails unless a test has set an account for the platform with setAccount.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Not in the SDK, for tests only: the user data getPlatformInfo reports for platform; null removes it.
     */
    public static synchronized void setAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, new HashMap<>(data));
        }
    }

    /**
     * Only stored: nothing here reads it, while the SDK applies it to later sign-ins and shares.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Reports on the main looper: onStart, then onComplete with the account set for platform, or
     * onError when there is none.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = accounts.containsKey(platform) ? new HashMap<>(accounts.get(platform)) : null;
        }
        // The activity is ignored; the SDK uses it to open the platform app for sign-in.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new IllegalStateException(platform + " is not available"));
                }
            }
        });
    }

    /**
     * Nothing is started in another app, so there is no result to finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
