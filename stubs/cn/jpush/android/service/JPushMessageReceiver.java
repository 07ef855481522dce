// Stand-in for the push SDK's message receiver (JPush cn.jpush.android.service.JPushMessageReceiver), the base the
// app's push receiver extends; the stand-in has no push channel and no callbacks are used, so a broadcast is
// received and nothing more happens.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
