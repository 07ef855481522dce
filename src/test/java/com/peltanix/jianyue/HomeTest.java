/*
 * Covers the home lists by seeding users of each sex into host.server and reading the recommend,
 * new, near and video fragments of MainActivity. The list, item, count and name helpers all
 * resolve the RecyclerView with id recyclerView under a fragment's root view. Reloads go through
 * SmartRefreshLayout, and host.settle lets server replies land before each assertion. The
 * verification gate, the city choice stored in SharedPreferences and user search are checked
 * through the dialogs and screens they open.
 */
package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.fragment;
import static com.peltanix.jianyue.AppHost.row;
import static com.peltanix.jianyue.AppHost.text;
import static com.peltanix.jianyue.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.peltanix.jianyue.ui.activity.FaceLiveActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.activity.SearchListActivity;
import com.peltanix.jianyue.ui.activity.SelectCityActivity;
import com.peltanix.jianyue.ui.activity.VideoActivity;
import com.peltanix.jianyue.ui.dialog.CertDialog;
import com.peltanix.jianyue.ui.dialog.CheckDeviceTipsDialog;
import com.peltanix.jianyue.ui.fragment.HomeMenNearFragment;
import com.peltanix.jianyue.ui.fragment.HomeMenNewFragment;
import com.peltanix.jianyue.ui.fragment.HomeMenRecommandFragment;
import com.peltanix.jianyue.ui.fragment.HomeMenVideoFragment;
import com.peltanix.jianyue.ui.fragment.HomeWomenNewFragment;
import com.peltanix.jianyue.ui.fragment.HomeWomenRecommandFragment;
import com.peltanix.jianyue.ui.fragment.MainChild2Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import example.service.ServerStandIn;

/** The home lists (paging, verification gate), select city, search users. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * Adds an address so the city filter in the last home test has something to match.
     */
    private Map<String, Object> user(String nickname, String sex, String city) {
        Map<String, Object> u = host.user(nickname, sex);
        u.put("address", city);
        return u;
    }

    private static View list(Activity main, Class<? extends Fragment> type) {
        return fragment((MainActivity) main, type).getView();
    }

    /** The row at i of the list under root. */
    private static View item(View root, int i) {
        // Every root passed here must hold a RecyclerView with id recyclerView, or the cast and
        // lookup fail.
        return row((RecyclerView) root.findViewById(R.id.recyclerView), i);
    }

    private static int count(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static String name(View root, int i) {
        return text(item(root, i), R.id.name);
    }

    @Test
    public void aManPagesThroughTheWomenAndOpensTheirProfileOrChat() {
        // Eleven women plus the twelfth kept as last make 12, two more than the 10-row first page.
        for (int i = 0; i < 11; i++) {
            user("女" + i, "2", "郑州市");
        }
        Map<String, Object> last = user("女11", "2", "郑州市");
        // A man is seeded too, so the counts show that a man's lists hold only women.
        user("男", "1", "郑州市");
        host.signIn("13800000010", "1");
        Activity main = host.launch();
        View grid = list(main, HomeMenRecommandFragment.class);
        assertEquals(10, count(grid));
        assertEquals("女0", name(grid, 0));

        SmartRefreshLayout refresh = grid.findViewById(R.id.smartRefresh);
        refresh.autoLoadMore();
        host.settle();
        assertEquals(12, count(grid));
        assertEquals("女11", name(grid, 11));
        // A second load-more finds nothing more, so the count stays at 12; a refresh then drops
        // back to the first 10.
        refresh.autoLoadMore();
        host.settle();
        assertEquals(12, count(grid));
        refresh.autoRefresh();
        host.settle();
        assertEquals(10, count(grid));
        // The empty placeholder appears only when there are no rows, as the end of this test
        // checks.
        assertFalse(texts(grid).contains("暂无数据"));

        View newList = list(main, HomeMenNewFragment.class);
        // The new list orders newest first, so the last-seeded woman leads it.
        assertEquals("女11", name(newList, 0));
        // The row's chat view sends a Msg/msgmoney request, while tapping the row itself opens her
        // profile with her id.
        item(newList, 0).findViewById(R.id.chat).performClick();
        host.settle();
        assertTrue(host.server.log.stream().anyMatch(l -> l.contains("Msg/msgmoney")));
        item(newList, 0).performClick();
        Activity profile = host.settle();
        assertTrue(profile instanceof NanFriendInfoActivity);
        assertEquals(last.get("id"), profile.getIntent().getStringExtra("id"));

        // With every woman removed, the next refresh returns no rows and shows "暂无数据".
        host.server.users.removeIf(u -> "2".equals(u.get("sex")));
        refresh.autoRefresh();
        host.settle();
        assertEquals(0, count(grid));
        assertTrue(texts(grid).contains("暂无数据"));
    }

    @Test
    public void codes2And3GateTheListsIntoTheFaceCheck() {
        host.user("小红", "2");
        Map<String, Object> me = host.signIn("13800000011", "1");
        // validation 2 makes a chat tap show CertDialog; its sure button opens FaceLiveActivity,
        // and no msgmoney request goes out.
        me.put("validation", 2);
        Activity main = host.launch();
        View newList = list(main, HomeMenNewFragment.class);
        item(newList, 0).findViewById(R.id.chat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.getClass() == CertDialog.class && dialog.isShowing());
        dialog.findViewById(R.id.sure).performClick();
        assertTrue(host.settle() instanceof FaceLiveActivity);
        assertFalse(host.server.log.stream().anyMatch(l -> l.contains("Msg/msgmoney")));

        // validation 3 shows CheckDeviceTipsDialog instead, and MainActivity is started again so
        // the new value is loaded.
        me.put("validation", 3);
        main = host.start(new Intent(main, MainActivity.class));
        host.settle();
        item(list(main, HomeMenRecommandFragment.class), 0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CheckDeviceTipsDialog && dialog.isShowing());
        dialog.findViewById(R.id.sure).performClick();
        assertTrue(host.settle() instanceof FaceLiveActivity);
    }

    @Test
    public void aFailedReloadEndsItsSpinnerAndAVideoRowWithoutAClipOpensNothing() {
        host.user("小红", "2");
        host.signIn("13800000016", "1");
        // The video list is answered with one entry that has a user but no clip fields, for the
        // final check.
        host.server.on("Uservideo/index", false, c -> ServerStandIn.ok(ServerStandIn.map("data",
                List.of(ServerStandIn.map("user_id", 7, "nickname", "小红")))));
        Activity main = host.launch();
        View newList = list(main, HomeMenNewFragment.class);
        SmartRefreshLayout refresh = newList.findViewById(R.id.smartRefresh);
        // The original handler is kept so it can be restored after the failing one.
        ServerStandIn.Handler index = host.server.route("Index/maleindex");
        host.server.on("Index/maleindex", false, c -> {
            // A throwing handler makes the request fail. autoRefresh returns true only when a
            // refresh can start, so the second true shows the failed refresh ended its spinner.
            throw new IllegalStateException("down");
        });
        assertTrue(refresh.autoRefresh());
        host.settle();
        host.server.on("Index/maleindex", false, index);
        assertTrue(refresh.autoRefresh());
        host.settle();
        assertEquals("小红", name(newList, 0));

        main.findViewById(R.id.tab4).performClick();
        host.settle();
        item(list(main, HomeMenVideoFragment.class), 0).findViewById(R.id.pic).performClick();
        // Tapping the video row that has no clip opens nothing, so main stays the current screen.
        assertSame(main, host.settle());
    }

    @Test
    public void aWomanSeesTheMenNewestFirst() {
        host.user("阿强", "1");
        host.user("小美", "2");
        host.user("阿明", "1");
        host.signIn("13800000012", "2");
        Activity main = host.launch();
        View recommend = list(main, HomeWomenRecommandFragment.class);
        View newList = list(main, HomeWomenNewFragment.class);
        assertEquals(2, count(recommend));
        assertEquals("阿强", name(recommend, 0));
        assertEquals(2, count(newList));
        assertEquals("阿明", name(newList, 0));
    }

    @Test
    public void theNearTabListsNearestFirstWithDistanceAndTheVideoTabPlaysUnrefusedVideos() {
        Map<String, Object> far = host.user("远", "2");
        // x holds longitude and y latitude, matching the saveLng and saveLat values below.
        far.put("x_coordinates", "116.40");
        far.put("y_coordinates", "39.90");
        Map<String, Object> near = host.user("近", "2");
        near.put("x_coordinates", "113.66");
        near.put("y_coordinates", "34.76");
        List<Object> videos = new ArrayList<>();
        videos.add(ServerStandIn.map("id", 1, "image", "http://v/1.mp4", "video_image", "http://v/1.png", "audit", "2"));
        videos.add(ServerStandIn.map("id", 2, "image", "http://v/2.mp4", "video_image", "http://v/2.png", "audit", "3"));
        near.put("videos", videos);
        Map<String, Object> me = host.signIn("13800000013", "1");
        me.put("x_coordinates", "113.65");
        me.put("y_coordinates", "34.75");
        // My position is saved in SharedPreferences as well as on my user map.
        SharedPreferencesUtils.saveLat(RuntimeEnvironment.getApplication(), 34.75);
        SharedPreferencesUtils.saveLng(RuntimeEnvironment.getApplication(), 113.65);
        Activity main = host.launch();
        main.findViewById(R.id.tab3).performClick();
        host.settle();
        View nearList = list(main, HomeMenNearFragment.class);
        // The near woman is 0.01 degrees off in both latitude and longitude, about 1.1 km and 0.9
        // km, so roughly 1.4 km, shown with two decimals before km.
        assertEquals("近", name(nearList, 0));
        assertTrue(text(item(nearList, 0), R.id.location).matches("\\d\\.\\d\\dkm"));

        main.findViewById(R.id.tab4).performClick();
        host.settle();
        View videoList = list(main, HomeMenVideoFragment.class);
        // Of her two videos, the one with audit "3" is left out, so one row remains.
        assertEquals(1, count(videoList));
        item(videoList, 0).findViewById(R.id.pic).performClick();
        Activity video = host.settle();
        assertTrue(video instanceof VideoActivity);
        assertEquals("http://v/1.mp4", video.getIntent().getStringExtra("url"));
        // infoLayout opens the video owner's profile, passing her id.
        item(videoList, 0).findViewById(R.id.infoLayout).performClick();
        assertEquals(near.get("id"), host.settle().getIntent().getStringExtra("id"));
    }

    @Test
    public void aPickedCityIsSavedAndReloadsTheHomeListsWithIt() {
        user("郑州姑娘", "2", "郑州市");
        user("北京姑娘", "2", "北京市");
        host.signIn("13800000014", "1");
        Activity main = host.launch();
        View grid = list(main, HomeMenRecommandFragment.class);
        assertEquals(2, count(grid));
        main.findViewById(R.id.menu2).performClick();
        // The city picker is opened from the backWithText view in the second menu tab.
        fragment((MainActivity) main, MainChild2Fragment.class).getView().findViewById(R.id.backWithText).performClick();
        Activity select = host.settle();
        assertTrue(select instanceof SelectCityActivity);
        RecyclerView provinces = select.findViewById(R.id.recyclerView);
        int i = 0;
        // The provinces are scanned for "河南省" rather than assumed at a fixed row; the loop has no
        // bound, so that province must be listed.
        while (!texts(row(provinces, i)).contains("河南省")) {
            i++;
        }
        row(provinces, i).performClick();
        RecyclerView cities = select.findViewById(R.id.recyclerView2);
        assertEquals(View.VISIBLE, cities.getVisibility());
        // Picking the province shows the second list, whose only city row reads "郑州市".
        assertEquals("[郑州市]", texts(row(cities, 0)).toString());
        row(cities, 0).performClick();
        host.settle();
        assertTrue(select.isFinishing());
        // The choice is saved in SharedPreferences, and the recommend grid reloads with only the
        // matching woman.
        assertEquals("郑州市", SharedPreferencesUtils.getSelectCity(main));
        assertEquals(1, count(grid));
        assertEquals("郑州姑娘", name(grid, 0));
    }

    @Test
    public void searchListsTheUsersWhoseNicknameHoldsTheKey() {
        host.user("小雨", "2");
        host.user("大雨", "2");
        host.user("小风", "2");
        host.user("小雷", "1");
        host.signIn("13800000015", "1");
        Activity main = host.launch();
        main.findViewById(R.id.search).performClick();
        Activity search = host.settle();
        assertTrue(search instanceof SearchListActivity);
        // Opening search with an empty box already toasts the prompt to enter text.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.content)).setText(" 小 ");
        search.findViewById(R.id.search).performClick();
        host.settle();
        View root = search.getWindow().getDecorView();
        assertEquals(2, count(root));
        assertEquals("小雨", name(root, 0));
        assertEquals("小风", name(root, 1));
    }
}
