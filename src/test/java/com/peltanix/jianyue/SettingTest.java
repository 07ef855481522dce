/*
 * Exercises the settings screens and what hangs off them (notification and privacy switches, black
 * list, feedback, service page, log-out, account cancelling, reports), plus online status and
 * location upload, each against a fresh AppHost. Each test signs in a phone number and keeps the
 * returned map, the signed-in user's record on the host's server, so a screen's request is checked
 * by reading that map, the server's log or the shared preferences afterwards. settings opens
 * SettingActivity and returns it once host.settle has run its start; tests click a row and settle
 * again to reach the next screen. locate feeds GPS fixes until the server record changes, because
 * the upload finishes asynchronously.
 */
package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.fragment;
import static com.peltanix.jianyue.AppHost.row;
import static com.peltanix.jianyue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.peltanix.jianyue.ui.activity.BlackListActivity;
import com.peltanix.jianyue.ui.activity.FeedBackActivity;
import com.peltanix.jianyue.ui.activity.LoginActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.activity.NotifyActivity;
import com.peltanix.jianyue.ui.activity.ReportActivity;
import com.peltanix.jianyue.ui.activity.ServiceActivity;
import com.peltanix.jianyue.ui.activity.SettingActivity;
import com.peltanix.jianyue.ui.activity.UpdateMenInfoActivity;
import com.peltanix.jianyue.ui.activity.WebActivity;
import com.peltanix.jianyue.ui.activity.YinSiActivity;
import com.peltanix.jianyue.ui.activity.YsActivity;
import com.peltanix.jianyue.ui.fragment.HomeMenNearFragment;
import com.peltanix.jianyue.ui.fragment.HomeMenRecommandFragment;
import com.peltanix.jianyue.ui.fragment.MainChild5Fragment;
import com.peltanix.jianyue.ui.fragment.TabHomeMenFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import example.service.ServerStandIn;

/** Settings and what they open, reports, online status and location upload. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Built in setUp and stopped in tearDown, so every test begins with its own server and no
     * login.
     */
    private AppHost host;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * Starts SettingActivity and settles so its views exist before a test clicks a row.
     */
    private SettingActivity settings() {
        SettingActivity.start();
        return (SettingActivity) host.settle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void notificationSwitchesAreSavedOnTheServerAndInThePreferences() {
        Map<String, Object> user = host.signIn("13800001601", "1");
        settings().findViewById(R.id.notifyLayout).performClick();
        NotifyActivity notify = (NotifyActivity) host.settle();
        ImageView chat = notify.findViewById(R.id.status1);
        ImageView signUp = notify.findViewById(R.id.status6);
        // Both switches start on.
        assertTrue(chat.isSelected() && signUp.isSelected());

        // Each click is settled before the next, so each request finishes before the next switch
        // is touched.
        signUp.performClick();
        host.settle();
        chat.performClick();
        host.settle();
        // On the server 1 means off and 2 on here: the two switched off now hold 1, while xitong,
        // untouched, keeps 2.
        Map<String, Object> config = (Map<String, Object>) user.get("msgconfig");
        assertEquals(1, config.get("baoming"));
        assertEquals(1, config.get("siliao"));
        assertEquals(2, config.get("xitong"));
        assertFalse(signUp.isSelected() || chat.isSelected());
        SharedPreferences prefs = SharedPreferencesUtils.get(app);
        // The preferences mirror this under notifyN keys matching the statusN views; each default
        // is the opposite of the expected value, so a missing key fails the check.
        assertFalse(prefs.getBoolean("notify6", true) || prefs.getBoolean("notify1", true));
        assertTrue(prefs.getBoolean("notify3", false));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void privacySwitchesHideHerFromTheHomeListsAndHerDistanceAndSettingsOpenTheSystemPermissionScreen() {
        Map<String, Object> user = host.signIn("13800001602", "2");
        // Her record gets a city and coordinates, so a distance could be shown for her.
        user.putAll(ServerStandIn.map("nickname", "小芳", "address", "郑州", "x_coordinates", "113.70", "y_coordinates", "34.80"));
        settings().findViewById(R.id.ysLayout).performClick();
        YsActivity ys = (YsActivity) host.settle();
        ImageView hideDistance = ys.findViewById(R.id.status3);
        assertFalse(hideDistance.isSelected());
        hideDistance.performClick();
        host.settle();
        // Hiding her distance saves distance_show 2 on the server.
        assertEquals(2, ((Map<String, Object>) user.get("yinsi")).get("distance_show"));
        // The default false means the ys3 key must really have been written.
        assertTrue(hideDistance.isSelected() && SharedPreferencesUtils.get(app).getBoolean("ys3", false));
        // status2 is the switch the next part shows to drop her from the home lists.
        ys.findViewById(R.id.status2).performClick();
        host.settle();

        // A man nearby: his home list leaves her out, and a search finds her without her distance.
        host.server.addUser("13800001604").putAll(ServerStandIn.map("nickname", "小美", "sex", "2", "address", "郑州"));
        // The rest runs as a man, 阿明, looking at her.
        host.signIn(host.user("阿明", "1"));
        MainActivity main = (MainActivity) host.launch();
        RecyclerView home = fragment(main, HomeMenRecommandFragment.class).getView().findViewById(R.id.recyclerView);
        // One row, 小美, shows 小芳 is left out of the home list although search still finds her.
        assertEquals(1, home.getAdapter().getItemCount());
        assertEquals("小美", text(row(home, 0), R.id.name));
        main.findViewById(R.id.search).performClick();
        Activity search = host.settle();
        ((EditText) search.findViewById(R.id.content)).setText("小芳");
        search.findViewById(R.id.search).performClick();
        host.settle();
        // The search row shows only the city with no km figure, unlike the nearby list's 郑州N.NNkm
        // form.
        assertEquals("郑州", text(row(search.findViewById(R.id.recyclerView), 0), R.id.location));

        // Only the camera permission is denied, so one row reads 已开启 and another 去设置.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        settings().findViewById(R.id.permissionLayout).performClick();
        YinSiActivity permissions = (YinSiActivity) host.settle();
        assertEquals("已开启", text(permissions, R.id.status1));
        assertEquals("去设置", text(permissions, R.id.status4));
        // xy1 opens the web page explaining the location permission.
        permissions.findViewById(R.id.xy1).performClick();
        Activity web = host.settle();
        assertTrue(web instanceof WebActivity);
        assertTrue(AppHost.texts(web).contains("位置权限说明"));
    }

    @Test
    public void blackListTapOpensTheProfileAndLongPressRemoves() {
        Map<String, Object> user = host.signIn("13800001603", "1");
        Map<String, Object> other = host.user("小雨", "2");
        // The block is put straight into the server record, so the black list screen must load it
        // from the server.
        user.put("blocked", new ArrayList<>(Arrays.asList(other.get("id"))));
        settings().findViewById(R.id.blackLayout).performClick();
        BlackListActivity black = (BlackListActivity) host.settle();
        RecyclerView list = black.findViewById(R.id.recyclerView);
        assertEquals("小雨", text(row(list, 0), R.id.name));

        row(list, 0).performClick();
        Activity profile = host.settle();
        assertTrue(profile instanceof NanFriendInfoActivity);
        // The profile is opened with the blocked user's id as its id extra.
        assertEquals(other.get("id"), profile.getIntent().getStringExtra("id"));

        // A long press asks before removing anything; the removal only happens on sure.
        row(list, 0).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您是否要将ta移出黑名单?", text(ask, R.id.content));
        ask.findViewById(R.id.sure).performClick();
        host.settle();
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((List<?>) user.get("blocked")).isEmpty());
        // The row leaves the shown list as well as the server record.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedBackCountsRefusesEmptyTextAndStoresItTrimmed() {
        Map<String, Object> user = host.signIn("13800001605", "1");
        settings().findViewById(R.id.feedbackLayout).performClick();
        FeedBackActivity feedBack = (FeedBackActivity) host.settle();
        EditText input = feedBack.findViewById(R.id.input);
        input.setText("   ");
        // The counter counts raw characters, spaces included: three spaces show (3/100字), yet the
        // trimmed text is empty, so submit is refused and nothing is stored.
        assertEquals("(3/100字)", text(feedBack, R.id.size));
        feedBack.findViewById(R.id.submit).performClick();
        host.settle();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertNull(user.get("opinions"));

        input.setText("  希望多些同城活动 ");
        feedBack.findViewById(R.id.submit).performClick();
        host.settle();
        // The text is stored trimmed, as a list holding this one opinion.
        assertEquals(Arrays.asList("希望多些同城活动"), user.get("opinions"));
        // A successful submit closes the screen.
        assertTrue(feedBack.isFinishing());
    }

    @Test
    public void serviceRowOpensTheServicePageWithTheToken() {
        host.signIn("13800001606", "1");
        MainActivity main = (MainActivity) host.launch();
        // Row 5 of the MainChild5Fragment list is the service row.
        row(fragment(main, MainChild5Fragment.class).getView().findViewById(R.id.recyclerView), 5).performClick();
        Activity service = host.settle();
        assertTrue(service instanceof ServiceActivity);
        // The URL is the server's service page with the saved token appended as the token query
        // parameter.
        assertEquals(host.server.url("/static/service.html") + "?token=" + SharedPreferencesUtils.getToken(app),
                shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() {
        host.signIn("13800001607", "1");
        SettingActivity setting = settings();
        setting.findViewById(R.id.logout).performClick();
        assertTrue(host.settle() instanceof LoginActivity);
        assertTrue(setting.isFinishing());
        // Both token and uid are cleared to empty strings.
        assertEquals("", SharedPreferencesUtils.getToken(app));
        assertEquals("", SharedPreferencesUtils.getUid(app));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cancelAccountSendsTheChosenReasonAndTheOldTokenNoLongerSignsIn() {
        Map<String, Object> user = host.signIn("13800001608", "1");
        String token = SharedPreferencesUtils.getToken(app);
        settings().findViewById(R.id.zhuxiao).performClick();
        host.settle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reasons are the server's agreement can_rmissions list; row 1 must show its second
        // item.
        List<String> expected = (List<String>) ((Map<String, Object>) host.server.data.get("agreement")).get("can_rmissions");
        View reason = row(reasons.findViewById(R.id.recyclerView), 1);
        assertEquals(expected.get(1), text(reason, R.id.content));
        // Tapping a reason sends it at once, with no further confirm.
        reason.performClick();
        assertTrue(host.settle() instanceof LoginActivity);
        assertEquals(expected.get(1), user.get("cancel_reason"));
        assertEquals("", SharedPreferencesUtils.getToken(app));

        // Putting the old token back and relaunching still ends at login, so the server no longer
        // accepts it after cancelling.
        SharedPreferencesUtils.saveToken(app, token);
        assertTrue(host.launch() instanceof LoginActivity);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportNeedsACategoryAndStoresUserAndArticleReports() {
        Map<String, Object> user = host.signIn("13800001609", "1");
        Map<String, Object> other = host.server.addUser("13800001610");
        ReportActivity.start((String) other.get("id"));
        ReportActivity report = (ReportActivity) host.settle();
        RecyclerView cates = report.findViewById(R.id.recyclerView);
        // Row 1 reads 欺诈骗钱 and saves cate_id "2"; row 0 in the article report saves "1", one above
        // the row index each time.
        assertEquals("欺诈骗钱", text(row(cates, 1), R.id.name));
        // Submitting with no category is refused and no report is stored.
        report.findViewById(R.id.submit).performClick();
        host.settle();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        assertNull(user.get("reports"));

        row(cates, 1).performClick();
        ((EditText) report.findViewById(R.id.input)).setText(" 让我转账 ");
        report.findViewById(R.id.submit).performClick();
        host.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());

        // Article 77, owned by the other user, must exist on the server before its report screen
        // opens.
        host.server.articles.add(ServerStandIn.map("id", 77, "user_id", other.get("id")));
        ReportActivity.startArticle("77");
        ReportActivity article = (ReportActivity) host.settle();
        row(article.findViewById(R.id.recyclerView), 0).performClick();
        article.findViewById(R.id.submit).performClick();
        host.settle();
        // Reports are kept in order as maps: type "1" with the user's id, type "2" with the
        // article's id; content is trimmed and may be empty.
        assertEquals(Arrays.asList(
                ServerStandIn.map("type", "1", "ids", other.get("id"), "cate_id", "2", "content", "让我转账"),
                ServerStandIn.map("type", "2", "ids", "77", "cate_id", "1", "content", "")), user.get("reports"));
    }

    @Test
    public void aLocationFixIsSavedUploadedAndReloadsTheDistancesAndTheAppGoesOfflineAndBackOnline() throws Exception {
        Map<String, Object> user = host.signIn("13800001611", "1");
        Map<String, Object> other = host.server.addUser("13800001612");
        other.putAll(ServerStandIn.map("nickname", "小美", "sex", "2", "address", "郑州",
                "x_coordinates", "113.70", "y_coordinates", "34.80"));
        MainActivity main = (MainActivity) host.launch();
        // Launching alone reports the user online as is_zaixian "1".
        assertEquals("1", user.get("is_zaixian"));
        // tab3 brings up the nearby list.
        fragment(main, TabHomeMenFragment.class).getView().findViewById(R.id.tab3).performClick();
        host.settle();
        RecyclerView near = fragment(main, HomeMenNearFragment.class).getView().findViewById(R.id.recyclerView);
        // The earlier text is kept only for the failure message.
        String before = text(row(near, 0), R.id.location);

        // The fix comes while his profile screen is open, which announces the new position.
        UpdateMenInfoActivity.start();
        host.settle();
        locate(user, 34.75, 113.62);
        double lat = SharedPreferencesUtils.getLat(app);
        assertEquals(34.75, lat, 0.01);
        // The stored doubles are uploaded as strings: latitude as y_coordinates, longitude as
        // x_coordinates.
        assertEquals(String.valueOf(lat), user.get("y_coordinates"));
        assertEquals(String.valueOf(SharedPreferencesUtils.getLng(app)), user.get("x_coordinates"));
        assertEquals("郑州", SharedPreferencesUtils.getSelectCity(app));
        String place = text(row(near, 0), R.id.location);
        // From 34.75,113.62 to her 34.80,113.70 is about 5.6 km north-south and 7.3 km east-west,
        // roughly 9.2 km, so one digit before the point fits the pattern.
        assertTrue(before + " " + place, place.matches("郑州\\d\\.\\d\\dkm"));

        // Hiding the UI through TRIM_MEMORY_UI_HIDDEN sets is_zaixian to "3".
        main.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        host.settle();
        assertEquals("3", user.get("is_zaixian"));
        // Shown again, the app reports online once.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        host.settle();
        assertEquals("1", user.get("is_zaixian"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        host.settle();
        // Two online requests in all: one from the launch and one from the first resume; the
        // second resume sends none.
        assertEquals(2, host.server.log.stream().filter(l -> l.startsWith("User/is_zaixian {is_zaixian=1}")).count());
    }

    /** The device's GPS position, as the location manager reports it, until an upload of it arrives. */
    private void locate(Map<String, Object> user, double lat, double lng) {
        // The record must already hold an x_coordinates value; the loop ends as soon as it
        // changes.
        Object before = user.get("x_coordinates");
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is switched on so the app's listener receives the simulated fixes.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Up to 100 rounds, stopping as soon as the upload has changed the record.
        for (int i = 0; i < 100 && before.equals(user.get("x_coordinates")); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5);
            // Each round builds a new fix stamped with the current wall-clock and elapsed time.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            // Advancing the main looper 500 ms lets delayed location handling run before the
            // network work is settled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            host.settle();
        }
    }
}
