/*
 * Turns an AMap screenshot into a shareable PNG. The map bitmap is composed with
 * SportMapActivity's map container and top area, then written to external storage under a
 * timestamped name. When the write succeeds, the file and image are stored on the activity as
 * screenshotFile and shareImage, which ScreenshotRunnable and SportMapShareClickListener later
 * read.
 */
package com.bribeza.aiwalk.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.amap.api.maps.AMap;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class MapScreenShotListener implements AMap.OnMapScreenShotListener {
    final SportMapActivity activity;

    MapScreenShotListener(SportMapActivity activity) {
        this.activity = activity;
    }

    /**
     * This one-argument overload takes no action; only the overload that also receives a status
     * writes a file.
     */
    public void onMapScreenShot(Bitmap bitmap) {
    }

    public void onMapScreenShot(Bitmap bitmap, int status) {
        // The stamp runs to the second, so two shots in the same second get the same path, and
        // FileOutputStream truncates the earlier file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // A null bitmap leaves screenshotFile and shareImage as they were.
        if (bitmap != null) {
            boolean saved;
            Bitmap bitmapWaterMark = SportMapActivity.composeScreenshot(bitmap, this.activity.mapContainer, this.activity.map, new View[]{this.activity.areaTop});
            try {
                File file = new File(Environment.getExternalStorageDirectory() + "/" + "aiwalk" + "_" + sdf.format(new Date()) + ".png");
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality value of 100 here; the
                // result decides whether the activity fields are set.
                saved = bitmapWaterMark.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StringBuffer buffer = new StringBuffer();
                if (saved) {
                    buffer.append("截屏成功 ");
                } else {
                    buffer.append("截屏失败 ，稍等一秒再重试！");
                }
                // screenshotFile is set only when compress succeeded, so a failed shot is not
                // shared.
                if (saved) {
                    this.activity.screenshotFile = file;
                    this.activity.shareImage = new UMImage(this.activity, bitmapWaterMark);
                }
            } catch (FileNotFoundException e) {
                // If the file cannot be opened, nothing is stored on the activity.
                e.printStackTrace();
            }
        }
    }
}
