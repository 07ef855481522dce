// Stand-in for Banner 1.x's loader.ImageLoader: the app's subclass shows one image in the
// ImageView of a banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 1.x's ImageLoader also offers createImageView; this one has only displayImage.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
