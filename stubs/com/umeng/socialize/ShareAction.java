// Stand-in for the share SDK's share request (UMeng com.umeng.socialize.ShareAction). There is no share SDK here:
// when the platform's app is installed, the text, link or picture is handed to that app with ACTION_SEND and the
// listener hears onResult; otherwise it hears onError with "<app> 未安装". onStart comes first either way.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException(platform.getAppName() + " 未安装"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.getAppPackage());
        StringBuilder body = new StringBuilder(TextUtils.isEmpty(text) ? "" : text);
        if (web != null) {
            if (!TextUtils.isEmpty(web.getDescription())) {
                body.append('\n').append(web.getDescription());
            }
            body.append('\n').append(web.getUrl());
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        String imagePath = image == null ? null : MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.asBitmap(), text, text);
        if (imagePath != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
            intent.setType("image/jpeg");
        } else {
            intent.setType("text/plain");
        }
        activity.startActivity(intent);
        // onResult comes as soon as the other app is started, whether or not anything gets shared.
        // UMeng's SDK reports the result only once the share has ended.
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
