/*
 * Launches the app's launcher screen under Robolectric with native graphics, optionally signed in
 * first. It then prints the activity's simple name and every text on the screen, and renders the
 * window's decor view into a PNG. AppHost drives the whole run: signIn has to come before launch,
 * and stop ends it.
 */
package com.peltanix.jianyue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (see README): launches the manifest's launcher activity against the server stand-in,
 * prints the texts the screen shows and saves a picture of it as target/screen.png. With
 * -Dstart.mobile=... (and -Dstart.sex=1 or 2) it starts signed in as that user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        // An empty or absent start.mobile skips sign-in, so start.sex is read only when a mobile
        // is given, defaulting to "1".
        String mobile = System.getProperty("start.mobile", "");
        if (!mobile.isEmpty()) {
            host.signIn(mobile, System.getProperty("start.sex", "1"));
        }
        Activity activity = host.launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : AppHost.texts(activity)) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must already be measured
        // and laid out when launch returns.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        host.stop();
    }
}
