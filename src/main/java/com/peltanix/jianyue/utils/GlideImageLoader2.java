/*
 * Same as GlideImageLoader except for fitCenter: the whole picture is scaled to fit inside the
 * banner, leaving empty bands where the shapes differ.
 */
package com.peltanix.jianyue.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner loader of the profile photos: the whole photo is shown.
 */
public class GlideImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).fitCenter().into(imageView);
    }
}
