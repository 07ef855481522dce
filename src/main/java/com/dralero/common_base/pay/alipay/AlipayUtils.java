/*
 * Runs Alipay's PayTask on a new thread, because payV2 blocks until the payment screen finishes.
 * The result map goes back through the caller's Handler, so it is handled on that handler's
 * thread.
 */
package com.dralero.common_base.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment of a signed order string.
 */
public class AlipayUtils {

    /**
     * Pays off the main thread; the SDK's result map (key "resultStatus": "9000" paid, "4000"
     * failed, "6001" cancelled) reaches handler as a Message with the given what.
     */
    public static void startAlipay(final Activity activity, final Handler handler, final int what, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(activity);
                Map<String, String> result = task.payV2(orderInfo, true);
                // The result map becomes msg.obj, which the receiver casts back to Map<String,
                // String>.
                Message msg = handler.obtainMessage(what, result);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
