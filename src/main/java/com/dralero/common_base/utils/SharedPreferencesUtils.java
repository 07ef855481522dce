/*
 * Typed getters and setters over one private preferences file, each tied to a fixed key. Strings
 * read back as "" when missing. Every write goes through apply, so it returns before the value
 * reaches disk.
 */
package com.dralero.common_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one preferences file.
 */
public class SharedPreferencesUtils {
    private static final String NAME = "common_base";

    public static SharedPreferences get(Context context) {
        // Fetched on every call; the platform returns the same object for the same name.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    private static String getString(Context context, String key) {
        // A missing string key reads as "", so callers test for empty rather than for null.
        return get(context).getString(key, "");
    }

    /**
     * "" when no one is signed in.
     */
    public static String getToken(Context context) {
        return getString(context, "token");
    }

    /**
     * toLogin signs out by calling this with "".
     */
    public static void saveToken(Context context, String token) {
        save(context, "token", token);
    }

    public static String getUid(Context context) {
        return getString(context, "uid");
    }

    public static void saveUid(Context context, String uid) {
        save(context, "uid", uid);
    }

    /**
     * "1" man, "2" woman, "" not known yet.
     */
    public static String getSex(Context context) {
        return getString(context, "sex");
    }

    /**
     * Callers pass the codes listed on getSex; nothing here checks them.
     */
    public static void saveSex(Context context, String sex) {
        save(context, "sex", sex);
    }

    public static double getLat(Context context) {
        // A double is stored as its raw 64-bit pattern in a long, since preferences have no double
        // type; a missing key gives bits 0, which decode to 0.0.
        return Double.longBitsToDouble(get(context).getLong("lat", 0));
    }

    /**
     * doubleToRawLongBits is the exact inverse of the longBitsToDouble in getLat, so the stored
     * value reads back unchanged.
     */
    public static void saveLat(Context context, double lat) {
        get(context).edit().putLong("lat", Double.doubleToRawLongBits(lat)).apply();
    }

    public static double getLng(Context context) {
        return Double.longBitsToDouble(get(context).getLong("lng", 0));
    }

    public static void saveLng(Context context, double lng) {
        get(context).edit().putLong("lng", Double.doubleToRawLongBits(lng)).apply();
    }

    /**
     * The city the lists are filtered by; "" before one is known.
     */
    public static String getSelectCity(Context context) {
        return getString(context, "selectCity");
    }

    public static void saveSelectCity(Context context, String city) {
        save(context, "selectCity", city);
    }

    public static void saveRenzheng(Context context, String status) {
        save(context, "renzheng", status);
    }

    public static void saveImToken(Context context, String token) {
        // Kept under its own key, apart from the session token.
        save(context, "imToken", token);
    }

    public static void saveNickname(Context context, String nickname) {
        save(context, "nickname", nickname);
    }

    public static void saveAvatar(Context context, String avatar) {
        save(context, "avatar", avatar);
    }

    public static boolean isVip(Context context) {
        // false when the key was never set.
        return get(context).getBoolean("vip", false);
    }

    public static void setVip(Context context, boolean vip) {
        save(context, "vip", vip);
    }

    /**
     * The bound Alipay account; "" when none is bound.
     */
    public static String getzfb(Context context) {
        return getString(context, "zfb");
    }

    public static void savezfb(Context context, String account) {
        save(context, "zfb", account);
    }

    public static String getzfbName(Context context) {
        return getString(context, "zfbName");
    }

    public static void savezfbName(Context context, String name) {
        save(context, "zfbName", name);
    }
}
