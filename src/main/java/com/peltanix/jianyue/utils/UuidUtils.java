/*
 * Returns the id kept in the "device" preferences file, first creating and storing a random UUID
 * when there is none, so later calls on the same install get the same value.
 */
package com.peltanix.jianyue.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device id sent at login: a UUID made on first use and kept in SharedPreferences.
 */
public class UuidUtils {

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String deviceId = sp.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences hold the value
            // at once, so an immediate second call returns the same id.
            sp.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }
}
