/*
 * Validates and downsizes image files on disk. Both methods first read only the header to learn
 * the size. compress then decodes at a power-of-two sample, scales the rest of the way and
 * overwrites the file as JPEG.
 */
package com.bribeza.aiwalk.photopicker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Checks and shrinks image files in place.
 */
public class ImageCompressor {

    /**
     * True when the file decodes as an image with a width and a height.
     */
    public static boolean isValidImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; both stay
        // non-positive when the file is not a decodable image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Scales the image down to fit maxWidth x maxHeight, keeping its proportions, and writes it
     * back to the same path as a JPEG of the given quality. A file that does not decode is left
     * as it is.
     */
    public static void compress(String path, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int sampleSize = 1;
        // Doubles the sample while the halved size still covers both limits, so the decoded bitmap
        // never drops below them. For a 4000x3000 file with a 1000x1000 limit it stops at 2, since
        // 3000/4 is under 1000.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        // A fresh Options drops inJustDecodeBounds, so this decode returns real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        // Capped at 1 so small images are never enlarged; the 2000x1500 decode above gives
        // min(0.5, 0.67) = 0.5 and is written as 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Bitmap scaled = bitmap;
        if (scale < 1f) {
            // Math.max keeps each side at least one pixel for extreme aspect ratios.
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        FileOutputStream out = null;
        try {
            // Opening the stream truncates the original file before the new bytes go in.
            out = new FileOutputStream(path);
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
