/*
 * Wraps an Android Dialog with a fixed theme and standard setup: it is centered, animated, not
 * cancelable by back press or outside touch, undimmed, and has the fullscreen flag cleared. Every
 * constructor ends in setupDialog, which builds the dialog at once, so callers adjust it
 * afterwards through the setters. Most setters first check for a null dialog and then change the
 * window, flags or listeners.
 */
package com.bribeza.aiwalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bribeza.aiwalk.R;

public class BaseDialog {

    protected Dialog dialog;
    protected View contentView;
    protected Context context;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * -1 means no custom animation, so setupDialog falls back to dialog_view_animation.
     */
    private int windowAnimations = -1;

    /**
     * No content view is set here, and one can be added later through setContentView.
     */
    protected BaseDialog(Context context) {
        this.context = context;
        setupDialog();
    }

    /**
     * Inflation happens before setupDialog so the content is in place when the dialog is built.
     * onContentInflated therefore runs inside the superclass constructor, before a subclass's own
     * field initializers have run.
     */
    protected BaseDialog(Context context, int layoutResId) {
        this.context = context;
        contentView = inflateView(layoutResId);
        setupDialog();
    }

    public BaseDialog(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
        setupDialog();
    }

    public BaseDialog(Context context, View contentView, int windowAnimations) {
        this.context = context;
        this.contentView = contentView;
        this.windowAnimations = windowAnimations;
        setupDialog();
    }

    private View inflateView(int layoutResId) {
        // Inflated with a null parent, so the layout attributes on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        onContentInflated(view);
        return view;
    }

    /**
     * Hook for subclasses to find and wire child views, and empty by default.
     */
    protected void onContentInflated(View view) {

    }

    protected void setupDialog() {
        // windowAnimations must already be set when this runs, which is why the four-argument
        // constructor assigns it before calling here.
        dialog = new Dialog(context, R.style.dialog_view_theme);
        dialog.getWindow().setGravity(Gravity.CENTER);
        if (windowAnimations != -1) {
            dialog.getWindow().setWindowAnimations(windowAnimations);
        } else {
            dialog.getWindow().setWindowAnimations(R.style.dialog_view_animation);
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        // Dimming starts off, and setDimBehind(true) turns it back on.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The current attributes are copied, FLAG_FULLSCREEN is cleared in the copy, and the copy
        // is applied, so every other window attribute is kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.getWindow().setAttributes(lp);
    }

    public void setDimBehind(boolean dim) {
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        if (dim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    public void show() {

        // Does nothing if the dialog is already showing. Any exception from show is printed and
        // swallowed, so the caller gets no signal that the dialog did not appear.
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setSoftInputMode(int mode) {
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(mode);
        }
    }

    /**
     * Sets the width to match the parent and the height to wrap its content. Passing false does
     * nothing and does not restore an earlier size.
     */
    public void setFullWidth(boolean fullWidth) {

        if (fullWidth && dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Makes both dimensions match the parent, and passing false does nothing.
     */
    public void setFullHeight(boolean fullHeight) {

        if (fullHeight && dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }

    public void setWidth(int width) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = width;
        }
    }

    public void setHeight(int height) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.height = height;
        }
    }

    public void setCancelable(boolean cancelable) {

        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean outside) {

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(outside);
        }
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return dismissListener;
    }

    /**
     * The listener is stored even when there is no dialog, and getOnDismissListener returns it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;

        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener){
        if (dialog!=null){
            dialog.setOnShowListener(showListener);
        }
    }

    /**
     * Replaces the dialog's content at once, whereas setContentViewSilently only stores the
     * reference and leaves the dialog unchanged.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;

        if (dialog != null) {
            dialog.setContentView(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentViewSilently(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Turns FLAG_FULLSCREEN back on, reversing what setupDialog cleared.
     */
    public void setFullscreen() {
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
