/*
 * A Glide transformation that blurs by throwing away detail: the picture is shrunk by SCALE with
 * filtering and then stretched back to its own size. All instances are equal and share one cache
 * key, so Glide may reuse a cached blurred result for any of them.
 */
package com.peltanix.jianyue.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs a picture by scaling it down to a twelfth and back up with filtering.
 */
public class GlideBlurTransformation extends BitmapTransformation {

    private static final String ID = "com.peltanix.jianyue.utils.GlideBlurTransformation";
    private static final int SCALE = 12;

    /**
     * The context is neither kept nor used.
     */
    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Math.max keeps each side at least one pixel; for example, a 600 by 8 picture becomes 50
        // by 1, since 8 / 12 is 0.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, width / SCALE),
                Math.max(1, height / SCALE), true);
        // Scaled back to the input's own size rather than outWidth and outHeight, so the result
        // keeps the source's dimensions.
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        // createScaledBitmap may hand back its input when the size is unchanged, so the small copy
        // is recycled only when it is neither the result nor the source.
        if (small != blurred && small != toTransform) {
            small.recycle();
        }
        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Uses the same ID as hashCode, so the disk cache key agrees with equals.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
