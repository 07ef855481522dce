/*
 * Shows a one-off toast message, short or long; show is the same as shortToast.
 */
package com.dralero.common_base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        shortToast(context, msg);
    }

    public static void shortToast(Context context, String msg) {
        // The toast is built and shown in one call, so the caller keeps no reference that could
        // cancel it later.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
