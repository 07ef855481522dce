// Stand-in for CompressHelper (com.nanchen.compresshelper): writes a smaller copy of an image file
// (scaled to fit 720x960 and re-encoded at the quality and format set) into the destination folder
// under the file name set.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {

    /**
     * Fixed in this stub. CompressHelper's Builder can change these bounds with setMaxWidth and
     * setMaxHeight; 720 and 960 are only its defaults.
     */
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;

    private final Context context;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String fileName;
    private String destinationDirectoryPath;

    private CompressHelper(Context context) {
        this.context = context;
    }

    /** Returns the compressed copy, or the given file itself when it can't be read as an image. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return file;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= MAX_WIDTH && height / (options.inSampleSize * 2) >= MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }

        String dir = destinationDirectoryPath != null ? destinationDirectoryPath : context.getCacheDir().getPath();
        String name = fileName != null ? fileName : String.valueOf(System.currentTimeMillis());
        String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File target = new File(dir, name + extension);
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(compressFormat, quality, out);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {

        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            helper.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
