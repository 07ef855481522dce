/*
 * Thin wrappers over UMeng's ShareAction: each one builds a share for the chosen platform with one
 * media item and a text, sets the listener as its callback and starts it from the given activity.
 */
package com.dralero.common_base.umeng.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares to one platform through UMeng, reporting to the listener.
 */
public class ShareUtil {

    /**
     * Shares a link card with the title as its text.
     */
    public static void shareUrl(Activity activity, String title, UMWeb web, UMShareListener listener, SHARE_MEDIA media) {
        // Each call builds a new ShareAction, so nothing carries over from one share to the next.
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .withText(title)
                .setCallback(listener)
                .share();
    }

    /**
     * Shares a picture with a text.
     */
    public static void shareTextWithIcon(Activity activity, String text, UMImage image, UMShareListener listener, SHARE_MEDIA media) {
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(image)
                .withText(text)
                .setCallback(listener)
                .share();
    }
}
