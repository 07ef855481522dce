package com.peltanix.jianyue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import example.service.ServerStandIn;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * What the start and the tests share: the server stand-in, the app pointed at it, activities
 * started as a device would start them, and waiting for replies on the main looper.
 */
public class AppHost {
    public final ServerStandIn server;
    private final OkHttpClient client;
    public Activity current;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppHost() throws Exception {
        server = new ServerStandIn();
        server.start();
        // The app's two hosts go to the stand-in's loopback address; the app's constants stay.
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (url.host().endsWith("service.example") || url.host().equals("server.example")) {
                url = url.newBuilder().scheme("http").host(server.host()).port(server.port()).build();
            }
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
        // As a user who accepted the app's permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs a new user in as a stored login would: the token and sex in the app's preferences. */
    public Map<String, Object> signIn(String mobile, String sex) {
        Map<String, Object> user = server.addUser(mobile);
        user.put("sex", sex);
        SharedPreferencesUtils.saveToken(RuntimeEnvironment.getApplication(), server.login(user));
        SharedPreferencesUtils.saveUid(RuntimeEnvironment.getApplication(), (String) user.get("id"));
        SharedPreferencesUtils.saveSex(RuntimeEnvironment.getApplication(), sex);
        return user;
    }

    /** Runs the main looper until no request is in flight and every started activity is shown. */
    public Activity settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 5) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The system's own screens (the permission dialog and the like) are not the app's.
                if (next.getComponent() != null || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) != null) {
                    current = start(next);
                }
                quiet = 0;
                continue;
            }
            boolean idle = client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0;
            quiet = idle ? quiet + 1 : 0;
            sleep();
        }
        return current;
    }

    /** Waits (running the main looper) until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /** Starts an activity from its intent as the system would, and makes it the current one. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (intent.getComponent() == null && info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            current = controller.setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return settle();
    }

    /** The texts of the visible views of an activity's window, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Ends the run as the end of the app's process would: its screens and routes go. */
    public void stop() throws Exception {
        // ButterKnife ignores clicks until a message it posts after each click has run; run it so
        // the next test's clicks are not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
        server.stop();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
