/*
 * Overrides only the one-argument showAsDropDown, so the height is recalculated each time the
 * popup opens that way.
 */
package com.bribeza.aiwalk.photopicker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The folder list popup. Shown as a drop-down it fills the screen below the anchor, so its
 * translucent backdrop covers the grid; from Android 7.0 on a popup taller than that space would
 * otherwise be placed over the anchor.
 */
class FolderPopupWindow extends PopupWindow {

    FolderPopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            // The height is the screen height minus the anchor's bottom edge on screen: a
            // 1920-pixel screen with the anchor ending at 300 gives 1620. Below Android 7.0 the
            // height passed to the constructor is kept.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
