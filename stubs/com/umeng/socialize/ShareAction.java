// Stand-in for the UMeng share SDK (com.umeng.socialize.ShareAction): records each share instead of
// handing it to a platform app, and reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private static final List<ShareAction> shared = new ArrayList<>();

    private String text;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    /**
     * The activity is ignored; the SDK uses it to open the platform app.
     */
    public ShareAction(Activity activity) {
    }

    /**
     * Not in the SDK: every share made so far, oldest first.
     */
    public static synchronized List<ShareAction> getSharedActions() {
        return new ArrayList<>(shared);
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    /**
     * The UMWeb or UMImage shared, or null.
     */
    public Object getMedia() {
        return media;
    }

    /**
     * Records this share, then reports onStart and onResult to the callback on the main looper.
     */
    public void share() {
        synchronized (ShareAction.class) {
            shared.add(this);
        }
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        // Only onResult follows onStart here; the SDK also reports onError, such as when the
        // platform app is missing, or onCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onResult(platform);
            }
        });
    }
}
