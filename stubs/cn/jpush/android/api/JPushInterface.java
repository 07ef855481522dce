// Stand-in for the push SDK's entry point (JPush cn.jpush.android.api.JPushInterface): init makes this install's
// registration id once (a random 20-digit hex string) and keeps it in SharedPreferences; no push channel exists here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "push_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            // The id is made on the device at once, whereas JPush gets its id from its server
            // after init.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
    }

    /**
     * This install's registration id, "" before init has run.
     */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
