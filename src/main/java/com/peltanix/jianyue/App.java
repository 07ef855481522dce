/*
 * onCreate stores the instance in a static field before any SDK setup, so getContext and
 * getInstance work once it has run. After that, the HTTP client, the router, IM, push and
 * verification are each initialised in turn.
 */
package com.peltanix.jianyue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.im.RongIMUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

/**
 * The application: sets up HTTP, routes, IM, push and one-tap login, and holds the app context.
 */
public class App extends Application {
    private static final String RONG_APP_KEY = "jianyue-im-key";

    /**
     * Set in onCreate. Until then getInstance returns null and getContext throws a
     * NullPointerException.
     */
    private static App instance;

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Opens the login screen in a new task and closes every other screen. Called when the server
     * answers 401.
     */
    public static void toLogin() {
        // navigation() is called here with no Activity context, so NEW_TASK is needed to start the
        // screen. CLEAR_TASK empties the task, so Back cannot return to the screens that were open
        // before.
        ARouter.getInstance().build(ARouterPath.getLoginActivity())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * The push registration id, sent as registration_id at login.
     */
    public String getJpId() {
        return JPushInterface.getRegistrationID(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        // The logging and debug switches come before ARouter.init, so they are already on when
        // init runs.
        if (AppConfig.IS_DEBUG_ENABLED) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Must run before any navigation, toLogin included.
        ARouter.init(this);
        RongIM.init(this, RONG_APP_KEY);
        // Called after RongIM.init, so the IM SDK is set up before this helper runs.
        RongIMUtils.init();
        JPushInterface.init(this);
        JVerificationInterface.init(this);
    }
}
