/*
 * Each call builds one Glide request from the view's own context and draws its result into that
 * view; nothing is kept between calls.
 */
package com.bribeza.aiwalk.photopicker.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bribeza.aiwalk.R;

/**
 * Loads an image address into a view with Glide, showing the default head while loading or when
 * the address is missing.
 */
public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .into(imageView);
    }
}
