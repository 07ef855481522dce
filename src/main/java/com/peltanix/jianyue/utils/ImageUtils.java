/*
 * Thin helpers over Glide and BGAPhotoPicker: display loads a URL into a view, and prewOne wraps
 * one URL in a list and starts the preview activity from the given activity.
 */
package com.peltanix.jianyue.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.peltanix.jianyue.config.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class ImageUtils {

    public static void display(String url, ImageView imageView) {
        // Uses the view's own context, so the load is tied to the lifecycle of whatever hosts the
        // view.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Full-screen preview of one image; saved copies go to the same folder as the article
     * previews.
     */
    public static void prewOne(String url, int position, Activity activity) {
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        // The save folder is a jianyue subfolder of AppConfig.PHOTO_PATH and is handed to the
        // builder as a File.
        File file = new File(AppConfig.PHOTO_PATH, "jianyue");
        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                .saveImgDir(file);
        builder.previewPhotos(images)
                .currentPosition(position);
        Intent intent = builder.build();
        // Started from the caller's activity with a plain startActivity, so no result comes back.
        activity.startActivity(intent);
    }
}
