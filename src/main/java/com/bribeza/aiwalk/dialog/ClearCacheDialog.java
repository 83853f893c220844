/*
 * Bottom-anchored confirmation dialog for clearing the cache, built on BaseDialog with full width,
 * dimming and dismissal on outside touch. Confirm starts a SettingActivity.VoidCallbackRunnable on
 * a new thread with the listener given to setListener, then dismisses the dialog, while cancel
 * only dismisses it.
 */
package com.bribeza.aiwalk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.activity.SettingActivity;

public class ClearCacheDialog implements View.OnClickListener {

    private Context context;
    private BaseDialog dialog;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Read only when confirm is clicked, so setListener has to be called before then for the task
     * to receive it.
     */
    private SettingActivity.VoidCallback listener;

    public ClearCacheDialog(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_clear_cache, null);

        confirmButton = view.findViewById(R.id.confirm_clear_cache_dialog);
        confirmButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.cancel_clear_cache_dialog);
        cancelButton.setOnClickListener(this);

        // The animation style goes to the constructor because BaseDialog applies window animations
        // only while building the dialog.
        dialog = new BaseDialog(context, view, R.style.share_dialog_animation);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setFullWidth(true);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setDimBehind(true);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by their view id.
        switch (v.getId()) {
            case R.id.cancel_clear_cache_dialog:
                dismiss();
                break;
            case R.id.confirm_clear_cache_dialog:
                // The task runs on its own thread and is started before dismiss, so clearing can
                // still be in progress after the dialog has closed.
                clearCache();
                dismiss();
                break;
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void clearCache() {
        SettingActivity.VoidCallbackRunnable task = new SettingActivity.VoidCallbackRunnable(listener);
        new Thread(task).start();
    }

    public void setListener(SettingActivity.VoidCallback listener) {
        this.listener = listener;
    }
}
