/*
 * Holds statics that carry values from one screen to the next: the body item and value being
 * edited, and the open id awaiting registration. It also builds the share popup, whose buttons all
 * go through one SharePopupClickListener, and saves the step count through SpUtil.
 */
package com.bribeza.aiwalk.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bribeza.aiwalk.R;

/**
 * State shared between screens through statics, the share popup and the saved step count.
 */
public class AppState {

    private static final String KEY_STEP_COUNT = "stepCount";

    /**
     * View id of the body item being edited; 0 when none.
     */
    public static int pendingId;

    /**
     * The body value handed to the editor and back.
     */
    public static String pendingValue;

    /**
     * Open id of a third-party sign-in that has no account yet; null for a plain registration.
     */
    public static String pendingRegister;

    /**
     * Builds the share popup and shows it at the bottom of the activity.
     */
    public static void share(Activity activity, View.OnClickListener listener) {
        // Builds a fresh popup on each call; SportMapActivity instead builds one with
        // createSharePopup in initData and keeps it.
        show(activity, createSharePopup(activity, listener));
    }

    /**
     * Builds the share popup without showing it. A tap on one of the lay_* buttons closes the
     * popup and passes the view to listener.
     */
    public static PopupWindow createSharePopup(Activity activity, View.OnClickListener listener) {
        // Inflated with a null parent, so the root layout params in popup_share are not applied;
        // the popup's match-parent width and wrap-content height set its size.
        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_share, null);
        PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets back close the popup and outside-touchable lets a tap outside dismiss it;
        // the opaque white drawable is its background.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // One listener serves all five buttons; the caller's listener tells them apart by the
        // view's id.
        View.OnClickListener click = new SharePopupClickListener(popup, listener);
        contentView.findViewById(R.id.lay_qq).setOnClickListener(click);
        contentView.findViewById(R.id.lay_qq_zone).setOnClickListener(click);
        contentView.findViewById(R.id.lay_sina).setOnClickListener(click);
        contentView.findViewById(R.id.lay_chat_friend).setOnClickListener(click);
        contentView.findViewById(R.id.lay_chat_circle).setOnClickListener(click);
        return popup;
    }

    public static void show(Activity activity, PopupWindow popup) {
        // Anchored to the decor view with BOTTOM gravity and no offset, so it sits at the bottom
        // edge of the whole window.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static void saveStepCount(Context context, int steps) {
        // Stored under "stepCount" through SpUtil, the same store VoiceBroadcastActivity uses for
        // its settings.
        SpUtil.saveInt(context, KEY_STEP_COUNT, steps);
    }

    static class SharePopupClickListener implements View.OnClickListener {
        final PopupWindow popup;
        final View.OnClickListener listener;

        SharePopupClickListener(PopupWindow popup, View.OnClickListener listener) {
            this.popup = popup;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Dismissed first, so the popup is already gone when the caller's listener starts a
            // share or opens another screen.
            popup.dismiss();
            listener.onClick(v);
        }
    }
}
