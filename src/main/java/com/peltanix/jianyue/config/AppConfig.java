/*
 * Holds app-wide constants: the API base address, two boolean flags, and file paths that all sit
 * under one directory on external storage.
 */
package com.peltanix.jianyue.config;

import android.os.Environment;

public class AppConfig {
    public static final String BASE_URL = "https://api.service.example/";
    public static final boolean IS_DEBUG_ENABLED = true;
    public static final boolean IS_MEN = true;
    /**
     * Resolved once when the class loads, and every other path derives from it.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/appvendor/jianyue";
    public static final String PHOTO_CACHE_PATH = BASE_PATH + "/image/cache";
    public static final String PHOTO_PATH = BASE_PATH + "/image/";
    public static final String AUDIO_PATH = BASE_PATH + "/audio/";
    public static final String APK_PATH = BASE_PATH + "/apk/";
    public static AppConfig INSTANCE;

    /**
     * Creates the instance lazily under the class lock. INSTANCE is public and not final, so code
     * can also assign it directly.
     */
    public static synchronized AppConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppConfig();
        }
        return INSTANCE;
    }
}
