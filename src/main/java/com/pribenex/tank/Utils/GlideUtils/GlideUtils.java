package com.pribenex.tank.Utils.GlideUtils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    // dontAnimate: CircleImageView does not draw Glide's cross-fade drawable.
    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * The default image shows while loading and stays when the load fails.
     */
    public static void loadImg(Context context, String url, int defaultResId, ImageView imageView) {
        Glide.with(context).load(url).placeholder(defaultResId).error(defaultResId).dontAnimate().into(imageView);
    }
}
