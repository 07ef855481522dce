/*
 * Asks AMap's location client for a single fix with address details. The result arrives later on
 * the given listener, and any exception while creating or starting the client is only printed.
 */
package com.dralero.common_base.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix through the AMap (Gaode) location SDK, delivered to the listener.
 */
public class GDMapUtils {

    public void startOnceLocation(Context context, AMapLocationListener listener) {
        // This SDK version creates no client until the app has told it that its privacy terms
        // were shown and accepted.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            // The application context keeps the client from holding on to the calling activity.
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Once mode stops after the first fix.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(listener);
            client.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
