// Stand-in for the one-tap carrier login SDK (cn.jiguang.verifysdk.api.JVerificationInterface), a sign-in service
// that can't be had here. One-tap login works only when the device reports its own phone number
// (TelephonyManager.getLine1Number). Login token format: "jv-<phone number>"; the server stand-in's Index/phonelogin
// reads the number back from it. Without a number loginAuth answers code 2016.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class JVerificationInterface {
    public static final String TOKEN_PREFIX = "jv-";
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_NETWORK_NOT_SUPPORTED = 2016;

    private static boolean initSuccess;

    public static void init(Context context) {
        // This stub always reports success, while the real SDK initialises asynchronously and can
        // fail.
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * True when the device reports its own phone number.
     */
    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(phoneNumber(context));
    }

    /**
     * The stand-in shows no authorisation page, so the style is not used.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String number = phoneNumber(context);
        if (TextUtils.isEmpty(number)) {
            listener.onResult(CODE_NETWORK_NOT_SUPPORTED, "当前网络环境不支持认证", "");
        } else {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            listener.onResult(CODE_LOGIN_SUCCESS, TOKEN_PREFIX + number, manager.getSimOperatorName());
        }
    }

    private static String phoneNumber(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
