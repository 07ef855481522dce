/*
 * A harness that runs the whole app under Robolectric. The constructor starts a ServerStandIn,
 * routes OkGo through an OkHttpClient that redirects the app's hosts to it, and grants runtime
 * permissions. Tests then sign in by writing preferences, start screens with start or launch, and
 * wait with settle or waitFor; both run the main looper while polling for started intents or a
 * condition. Static helpers read texts, find views, tap, pick from dialogs and build gallery
 * results. stop ends each run by idling once more, destroying the screens, resetting ARouter and
 * stopping the server.
 */
package com.peltanix.jianyue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
    /**
     * Public so that tests can add users and log them in directly.
     */
    public final ServerStandIn server;
    /**
     * Kept so that settle can count this client's running and queued calls; only calls made
     * through this client count.
     */
    private final OkHttpClient client;
    /**
     * The most recently started or returned-to activity; start, settle and returnTo set it.
     */
    public Activity current;
    /**
     * Every controller that start built, in start order; closeAll destroys them newest first.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppHost() throws Exception {
        // Started before the client is built, because the redirect reads its host and port.
        server = new ServerStandIn();
        server.start();
        // The app's two hosts go to the stand-in's loopback address; the app's constants stay.
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            // The listed host, and any host ending with the first name, is sent over http to the
            // server's host and port; the path and query stay, and other hosts pass through
            // unchanged.
            if (url.host().endsWith("service.example") || url.host().equals("server.example")) {
                url = url.newBuilder().scheme("http").host(server.host()).port(server.port()).build();
            }
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        // Must happen before the app sends any request, since only calls made through this client
        // are redirected and counted.
        OkGo.getInstance().setOkHttpClient(client);
        // As a user who accepted the app's permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs a new user in as a stored login would: the token and sex in the app's preferences. */
    public Map<String, Object> signIn(String mobile, String sex) {
        // The server creates the user; sex is set on the returned map before signIn(user) saves
        // it, so the preferences get this sex.
        Map<String, Object> user = server.addUser(mobile);
        user.put("sex", sex);
        return signIn(user);
    }

    /** Signs a user of the stand-in in on this device, as a stored login would. */
    public Map<String, Object> signIn(Map<String, Object> user) {
        // server.login supplies the token that is saved; the id and sex are read back from the map
        // as Strings, so they must be stored as Strings.
        SharedPreferencesUtils.saveToken(RuntimeEnvironment.getApplication(), server.login(user));
        SharedPreferencesUtils.saveUid(RuntimeEnvironment.getApplication(), (String) user.get("id"));
        SharedPreferencesUtils.saveSex(RuntimeEnvironment.getApplication(), (String) user.get("sex"));
        return user;
    }

    /** Runs the main looper until no request is in flight and every started activity is shown. */
    public Activity settle() {
        // The wait lasts at most ten seconds. quiet counts consecutive idle polls, and five in a
        // row end the wait, which is about 100 ms with the 20 ms sleep.
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 5) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is taken off the queue, and any intent resets the quiet count,
            // because the new screen may send requests of its own.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The system's own screens (the permission dialog and the like) are not the app's.
                if (next.getComponent() != null || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) != null) {
                    // start makes the new activity current, so after several intents current is
                    // the last one started.
                    current = start(next);
                }
                quiet = 0;
                continue;
            }
            // Idle only when this client has no running and no queued call; a reply that has just
            // arrived still needs later looper runs, which the further quiet rounds give.
            boolean idle = client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0;
            quiet = idle ? quiet + 1 : 0;
            sleep();
        }
        return current;
    }

    /** Waits (running the main looper) until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        // Fails with an AssertionError after ten seconds; the condition is checked before each
        // looper run, so one that already holds returns at once.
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
            // Resolved even for explicit intents, but the result is used only when no component is
            // set, as with the launcher intent in launch.
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (intent.getComponent() == null && info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
            // The unchecked cast takes the resolved class to be an Activity; a class that can't be
            // loaded becomes an IllegalStateException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // The intent is passed on, so the activity's getIntent returns it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            // setup runs create, start, postCreate, resume and visible, so the screen is shown
            // before start returns.
            current = controller.setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        // The package keeps resolution within this app; settle then follows any screens the
        // launcher activity opens and returns the last one.
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return settle();
    }

    /** The texts of the visible views of an activity's window, top to bottom. */
    public static List<String> texts(Activity activity) {
        // The decor view holds the whole activity window but not dialogs, which have windows of
        // their own.
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible views under a view, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so the recursion stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first in child order; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A signed-out user of the stand-in with this nickname and sex. */
    public Map<String, Object> user(String nickname, String sex) {
        // The mobile number is 139 followed by a fresh server id, so each call gets a distinct
        // number; the user is added but not signed in.
        Map<String, Object> user = server.addUser("139" + server.newId());
        user.put("nickname", nickname);
        user.put("sex", sex);
        return user;
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Casts the found view to TextView, so an id that is missing or not a TextView throws.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Dialogs have their own window, so their views are not under the activity's decor view.
     */
    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The view under a view that shows this text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text matches its
        // plain characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Unlike collect, invisible views are searched too; children are searched in order and the
        // first match wins, so with repeated texts the earliest in the tree is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row at the position, after laying the list out as a shown screen would. */
    public static View row(RecyclerView list, int position) {
        // A fixed 1080 by 30000 pixel size gives the list room to bind many rows; a position
        // outside the laid-out rows has no holder, and the next line then throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown fragment of this type, among the activity's fragments and theirs. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Depth-first: a fragment of the type is returned before its own children are
            // searched, and child fragment managers are searched at any depth.
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the item at the position of the open list dialog. */
    public static void choose(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    /** Turns the open option picker to the index and confirms it; gives the picker's title. */
    public static String wheel(int index) {
        // Takes the latest dialog to be an OptionPicker; if it is another kind, the cast throws.
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        // The wheel is moved by item index; the confirm button is then found by its text and
        // clicked.
        picker.getWheelView().setValue(index);
        find(picker.getWindow().getDecorView(), "确定").performClick();
        return picker.getTitleView().getText().toString();
    }

    /** The screen finished with its result, which the system hands back to the one that asked. */
    public void returnTo(Activity caller, Activity screen) {
        // A screen that has not called finish fails here rather than handing back a result.
        if (!screen.isFinishing()) {
            throw new AssertionError(screen + " did not finish");
        }
        // The finished screen's starting intent identifies the request, and its result code and
        // data reach the caller's onActivityResult.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        current = caller;
    }

    /** What the gallery hands back for the chosen files. */
    public static Intent picked(String... paths) {
        // Each path serves as both the path and the real path of a LocalMedia, so code reading
        // either one sees the file.
        List<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            LocalMedia item = new LocalMedia();
            item.setPath(path);
            item.setRealPath(path);
            media.add(item);
        }
        return PictureSelector.putIntentResult(media);
    }

    /** A small picture file in the app's files. */
    public static String image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A 60 by 80 ARGB bitmap filled with one color and written as PNG, where the quality value
        // has no effect; an existing file of the same name is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE0A070);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Ends the run as the end of the app's process would: its screens and routes go. */
    public void stop() throws Exception {
        // ButterKnife ignores clicks until a message it posts after each click has run; run it so
        // the next test's clicks are not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens are closed before ARouter.destroy and server.stop, so they shut down while
        // routing and the server are still there.
        closeAll();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
        server.stop();
    }

    /** Closes every started screen, as signing out does. */
    public void closeAll() {
        // Newest first, the way a back stack unwinds; screens already destroyed are skipped, so
        // closeAll can run twice.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                // Walking each screen through pause, stop and destroy runs onDestroy in its
                // fragments too, where TabHomeWomenFragment unregisters from the EventBus.
                started.get(i).pause().stop().destroy();
            }
        }
    }

    private static void sleep() {
        try {
            // The 20 ms pause between polls lets the server thread and OkHttp's dispatcher threads
            // make progress.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that a caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
