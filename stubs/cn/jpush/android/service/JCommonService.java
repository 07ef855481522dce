// Stand-in for the push SDK's common service (JPush cn.jpush.android.service.JCommonService), the base the app's
// push service extends; the stand-in has no push channel, so the service offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
