package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.choose;
import static com.peltanix.jianyue.AppHost.fragment;
import static com.peltanix.jianyue.AppHost.row;
import static com.peltanix.jianyue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.peltanix.jianyue.ui.activity.ChatActivity;
import com.peltanix.jianyue.ui.activity.FriendInfoActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.activity.NanMineInfoActivity;
import com.peltanix.jianyue.ui.activity.ReadActivityActivity;
import com.peltanix.jianyue.ui.activity.RechargeActivity;
import com.peltanix.jianyue.ui.activity.ReportActivity;
import com.peltanix.jianyue.ui.activity.TabPhotoActivity;
import com.peltanix.jianyue.ui.activity.VideoActivity;
import com.peltanix.jianyue.ui.dialog.CpWxDialog;
import com.peltanix.jianyue.ui.dialog.LookWxDialog;
import com.peltanix.jianyue.ui.fragment.TabTabPhone2Fragment;
import com.peltanix.jianyue.ui.fragment.TabTabPhone3Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.jzvd.Jzvd;
import example.service.ServerStandIn;

/** Another user's profile, albums, burn-after-reading photos and videos. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Recreated before each test; its server supplies every user, order and log read below.
     */
    private AppHost host;
    /**
     * The profile screen most recently started by open; menu and the assertions read this one, not
     * host.current.
     */
    private Activity profile;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void aProfileShowsTheUserAndRecordsTheVisit() {
        // A man (sex "1") with is_vip "0", which leaves the WeChat id masked.
        Map<String, Object> me = signIn("1", "0");
        // The device sits at latitude 30, longitude 120. Her x is longitude and y latitude, so she
        // is 0.1 degree of longitude away, about 9.6 km at latitude 30, shown as 9.63km.
        SharedPreferencesUtils.saveLat(RuntimeEnvironment.getApplication(), 30.0);
        SharedPreferencesUtils.saveLng(RuntimeEnvironment.getApplication(), 120.0);
        Map<String, Object> her = woman();
        her.put("is_zaixian", "1");
        her.put("x_coordinates", "120.1");
        her.put("y_coordinates", "30.0");
        her.put("audio", host.server.url("/static/voice.mp3"));
        her.put("seconds", "5");
        her.put("yinsi", ServerStandIn.map("album_money", 2));
        List<String> texts = AppHost.texts(open(her));
        assertTrue(texts.containsAll(Arrays.asList("小雨", "在线", "24", "杭州市9.63km", "教师", "温柔", "可爱", "5s", "TA的相册已上锁")));
        // Opening the profile records a visit carrying the viewer's id on her server record.
        assertEquals(me.get("id"), ((Map<?, ?>) ((List<?>) her.get("visitors")).get(0)).get("user_id"));

        // Opening her through NanMineInfoActivity shows her too but adds no second visit.
        NanMineInfoActivity.start((String) her.get("id"));
        assertTrue(AppHost.texts(host.settle()).contains("小雨"));
        assertEquals(1, ((List<?>) her.get("visitors")).size());
    }

    @Test
    public void likingAPostOnTheProfileCountsItOnceAndAgainTakesItBack() {
        Map<String, Object> me = signIn("1", "0");
        Map<String, Object> her = woman();
        Map<String, Object> post = ServerStandIn.map("id", host.server.newId(), "user_id", her.get("id"),
                "content", "周末去爬山", "createtime", "1700000000", "addtime", "周六", "tiaojian_name", "AA制",
                "images", new ArrayList<>());
        host.server.articles.add(post);
        // The like view belongs to the first row of the post list, and the list must hold the post
        // added above.
        TextView like = item(open(her), R.id.dongtai, 0).findViewById(R.id.like);
        assertTrue(AppHost.texts(profile).contains("周末去爬山"));
        like.performClick();
        host.settle();
        // One like sets the count to 1, marks the view selected and stores the liker's id in
        // give_ids.
        assertEquals("1", like.getText().toString());
        assertTrue(like.isSelected());
        assertEquals(Collections.singletonList(me.get("id")), post.get("give_ids"));

        // A freshly opened profile loads the liked state from the server. A second click takes the
        // like back, and give_num drops to the integer 0.
        like = item(open(her), R.id.dongtai, 0).findViewById(R.id.like);
        assertTrue(like.isSelected());
        like.performClick();
        host.settle();
        assertEquals("0", like.getText().toString());
        assertEquals(0, post.get("give_num"));
    }

    @Test
    public void theMenuBlocksOrReportsTheUser() {
        Map<String, Object> me = signIn("1", "0");
        Map<String, Object> her = woman();
        open(her);
        // Menu item 1 blocks her: a toast appears and her id is added to the viewer's blocked
        // list.
        menu(1);
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(her.get("id")), me.get("blocked"));

        // Menu item 0 opens the report screen, passing her id as the friendId extra.
        menu(0);
        assertTrue(host.current instanceof ReportActivity);
        assertEquals(her.get("id"), host.current.getIntent().getStringExtra("friendId"));
    }

    @Test
    public void theWechatIdShowsToVipsAndPayersWhileOthersPayFromTheBalanceOrAreSentToRecharge() {
        Map<String, Object> me = signIn("1", "0");
        Map<String, Object> her = woman();
        open(her);
        assertEquals("******", text(profile, R.id.wx));
        Dialog offer = click(profile, R.id.look);
        assertTrue(offer instanceof LookWxDialog);
        assertEquals("成为会员免费发起私聊", text(offer, R.id.title));
        assertEquals("支付20元，立即查看", text(offer, R.id.menu1));
        // Choosing to pay opens the payment dialog showing the 20 yuan price. With a zero balance,
        // paying from the balance sends the user to recharge.
        Dialog pay = click(offer, R.id.menu1);
        assertEquals("支付金额:20元", text(pay, R.id.tips));
        click(pay, R.id.yue);
        assertTrue(host.current instanceof RechargeActivity);
        // Each line chains three clicks: open the offer (through btn or look), choose to pay, then
        // pick WeChat or Alipay.
        click(click(click(profile, R.id.btn), R.id.menu1), R.id.wx);
        click(click(click(profile, R.id.look), R.id.menu1), R.id.alipay);
        // Three unpaid orders with flag "3" remain, and the id stays masked because none of them
        // was paid.
        assertEquals(3, host.server.orders.size());
        assertTrue(host.server.orders.stream().allMatch(o -> "0".equals(o.get("status")) && "3".equals(o.get("flag"))));
        assertEquals("******", text(profile, R.id.wx));

        me.put("money", "25");
        // With 25 on the record, paying 20 from the balance reveals the id at once and leaves 25 -
        // 20 = 5.
        Dialog shown = click(click(click(profile, R.id.look), R.id.menu1), R.id.yue);
        assertTrue(shown instanceof CpWxDialog);
        assertEquals("xiaoyu_88", text(shown, R.id.wx));
        assertEquals("xiaoyu_88", text(profile, R.id.wx));
        assertEquals("5", me.get("money"));
        shown.dismiss();
        // After the purchase, a reopened profile's look button goes straight to the id dialog
        // without asking for payment again.
        assertTrue(click(open(her), R.id.look) instanceof CpWxDialog);

        // A new user with is_vip "2" sees the id without paying: the order count only rises to
        // four with the earlier balance purchase.
        signIn("1", "2");
        assertEquals("xiaoyu_88", text(open(her), R.id.wx));
        assertTrue(click(profile, R.id.btn) instanceof CpWxDialog);
        assertEquals(4, host.server.orders.size());
    }

    @Test
    public void anAlbumIsFreeUntilItsOwnerLocksItThenOpensWhenBoughtFromTheBalanceButNotForWomen() {
        Map<String, Object> me = signIn("1", "0");
        me.put("money", "10");
        Map<String, Object> her = woman();
        // Status "1" marks an ordinary photo; without yinsi the album is open.
        album(her).add(photo("1"));
        open(her);
        assertEquals(View.GONE, profile.findViewById(R.id.suoLayout).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.xiangceRecyclerView).getVisibility());
        // Setting yinsi locks the album. The unlock price is 10 yuan, and paying from a 10 balance
        // leaves "0" and shows the photos.
        her.put("yinsi", ServerStandIn.map("album_money", 2));
        open(her);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.suoLayout).getVisibility());
        Dialog pay = click(profile, R.id.jiesuo);
        assertEquals("支付金额:10元", text(pay, R.id.tips));
        click(pay, R.id.yue);
        assertEquals(View.GONE, profile.findViewById(R.id.suoLayout).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.xiangceRecyclerView).getVisibility());
        assertEquals("0", me.get("money"));

        // A woman opening a woman's album is refused with a toast before any payment dialog.
        signIn("2", "0");
        click(open(her), R.id.jiesuo);
        assertEquals("同性不能查看相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChatButtonsGoThroughTheChatGate() {
        signIn("1", "0");
        Map<String, Object> her = woman();
        Dialog offer = click(open(her), R.id.btn2);
        assertTrue(offer instanceof LookWxDialog);
        // The chat button first asks the server about the chat fee for her id, which the server
        // log records, and then shows the offer dialog.
        assertTrue(host.server.log.stream().anyMatch(l -> l.startsWith("Msg/msgmoney {tow_id=" + her.get("id"))));

        Map<String, Object> him = host.user("阿明", "1");
        // A man trying to chat with a man is refused; the woman signed in below gets the chat
        // screen with his name.
        click(open(him), R.id.nanBtnLayout);
        assertEquals("同性不能聊天", ShadowToast.getTextOfLatestToast());

        signIn("2", "0");
        click(open(him), R.id.nanBtnLayout);
        assertTrue(host.current instanceof ChatActivity && AppHost.texts(host.current).contains("阿明"));
    }

    @Test
    public void aBurnAfterReadingPhotoShowsForItsTimeOnceThenStaysBlurred() {
        // A VIP both on the server record and in the local preference; this VIP status gives the
        // photo 6 seconds instead of 2.
        Map<String, Object> me = signIn("1", "2");
        SharedPreferencesUtils.setVip(RuntimeEnvironment.getApplication(), true);
        Map<String, Object> her = woman();
        // Status "2" makes the photo burn-after-reading, and the grid cell labels it so.
        Map<String, Object> photo = photo("2");
        album(her).add(photo);
        View cell = item(open(her), R.id.xiangceRecyclerView, 0);
        assertEquals("阅后即焚", text(cell, R.id.photoStatus));
        cell.performClick();
        Activity read = host.settle();
        assertTrue(read instanceof ReadActivityActivity);
        assertEquals("6秒后焚毁", text(read, R.id.tips));
        // The first view records the viewer's id in the photo's burned list on the server.
        assertEquals(Collections.singletonList(me.get("id")), photo.get("burned"));
        // Advancing the main looper by the 6 seconds runs the countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("照片已焚毁", text(read, R.id.tips));

        // Reopening shows the photo as burned. Its viewer screen opens already burned, with no
        // countdown.
        cell = item(open(her), R.id.xiangceRecyclerView, 0);
        assertEquals("已焚毁", text(cell, R.id.photoStatus));
        cell.performClick();
        assertEquals("照片已焚毁", text(host.settle(), R.id.tips));

        signIn("1", "2");
        SharedPreferencesUtils.setVip(RuntimeEnvironment.getApplication(), false);
        // A new non-VIP user has not burned it yet and gets the shorter 2-second countdown.
        item(open(her), R.id.xiangceRecyclerView, 0).performClick();
        assertEquals("2秒后焚毁", text(host.settle(), R.id.tips));
    }

    @Test
    public void theAlbumsPageListsEveryPhotoAndVideoAndAVideoPlays() {
        signIn("2", "0");
        Map<String, Object> him = host.user("", "1");
        for (int i = 0; i < 8; i++) {
            album(him).add(photo("1"));
        }
        String video = host.server.url("/static/clip.mp4");
        ((List<Object>) him.computeIfAbsent("videos", k -> new ArrayList<>())).add(ServerStandIn.map("id", "9001",
                "image", video, "video_image", host.server.url("/static/banner1.png"), "audit", "2"));
        ((List<Object>) him.get("videos")).add(ServerStandIn.map("id", "9002", "image", "", "audit", "2"));
        // Eight photos fit six cells. The sixth cell, position 5, counts the rest: 8 - 6 = 2,
        // shown as "+2张". Clicking it opens the albums page.
        View more = item(open(him), R.id.xiangceRecyclerView, 5);
        assertEquals("+2张", text(more, R.id.photoNum));
        more.performClick();
        TabPhotoActivity albums = (TabPhotoActivity) host.settle();
        // The photo tab lists all eight photos, not just the six shown on the profile.
        assertEquals(8, list(albums, TabTabPhone2Fragment.class).getAdapter().getItemCount());
        albums.findViewById(R.id.tab3).performClick();
        host.settle();
        // The clip is given a 95000 ms duration, shown as 01:35. Rendering start is reported right
        // after start, so the player reaches the playing state.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(95000, 0);
        media.scheduleInfoAtOffset(1, android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), media);
        RecyclerView videos = list(albums, TabTabPhone3Fragment.class);
        android.widget.ImageView thumb = row(videos, 0).findViewById(R.id.pic);
        // The thumbnail loads asynchronously, so the test waits for it before rebinding the cell.
        host.waitFor(() -> thumb.getDrawable() != null);
        // The cell, bound again for the video without a picture, drops the first one's.
        videos.getAdapter().bindViewHolder(videos.findViewHolderForAdapterPosition(0), 1);
        assertNull(thumb.getDrawable());
        // Binding position 0 again restores the first video's cell before clicking it.
        videos.getAdapter().bindViewHolder(videos.findViewHolderForAdapterPosition(0), 0);
        row(videos, 0).performClick();
        VideoActivity player = (VideoActivity) host.settle();
        assertEquals(video, player.getIntent().getStringExtra("url"));
        // Robolectric draws no hardware layer, so the player's surface is handed over as the system would.
        Jzvd.CURRENT_JZVD.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(false), 100, 100);
        // The controls only show once the surface is set and the clip prepared.
        host.waitFor(() -> player.findViewById(R.id.bottomlayout).getVisibility() == View.VISIBLE);
        assertEquals("01:35", text(player, R.id.endTime));
        android.widget.ImageView play = player.findViewById(R.id.playImageView);
        // Each poll advances the main looper by 10 ms, so the player's scheduled callbacks run
        // until it reports playing.
        host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING;
        });
        // Tapping while playing pauses, and the button's image switches to icon_video_play.
        play.performClick();
        host.settle();
        assertEquals(R.mipmap.icon_video_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFriendInfoBackButtonCloses() {
        FriendInfoActivity.start();
        Activity shown = host.settle();
        shown.findViewById(R.id.backLayout).performClick();
        assertTrue(shown.isFinishing());
    }

    private Map<String, Object> signIn(String sex, String vip) {
        // is_vip is written after sign-in, on the server record, so it takes effect on screens
        // opened afterwards.
        Map<String, Object> me = host.signIn(mobile(), sex);
        me.put("is_vip", vip);
        return me;
    }

    private Map<String, Object> woman() {
        // A woman whose age, city, WeChat id, label ids and job name are what the profile tests
        // look for.
        Map<String, Object> her = host.user("小雨", "2");
        her.put("age", 24);
        her.put("address", "杭州市");
        her.put("wx", "xiaoyu_88");
        her.put("user_label_ids", "5,6");
        her.put("zy_name", "教师");
        return her;
    }

    private Map<String, Object> photo(String status) {
        // The status chooses ordinary ("1") or burn-after-reading ("2"); each call gets a new id
        // from the server.
        return ServerStandIn.map("id", String.valueOf(host.server.newId()), "image",
                host.server.url("/static/banner1.png"), "status", status, "audit", "2");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> album(Map<String, Object> user) {
        // The album list already exists on a user from host.user; adding to it changes what the
        // server returns on the next load.
        return (List<Object>) user.get("album");
    }

    private Activity open(Map<String, Object> user) {
        // The screen is started anew on every call, so it reloads the user and drops any state
        // from an earlier opening.
        NanFriendInfoActivity.start((String) user.get("id"));
        profile = host.settle();
        return profile;
    }

    private void menu(int item) {
        // rightWithIcon opens a chooser, and choose picks the item at that index.
        profile.findViewById(R.id.rightWithIcon).performClick();
        choose(item);
        host.settle();
    }

    private static RecyclerView list(TabPhotoActivity albums, Class<? extends Fragment> page) {
        // The fragment must already have a view, so the tab has to have been shown before this is
        // called.
        return fragment(albums, page).getView().findViewById(R.id.recyclerView);
    }

    private static View item(Activity activity, int id, int position) {
        return row((RecyclerView) activity.findViewById(id), position);
    }

    private Dialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        host.settle();
        // Returns the latest dialog ever shown. If the click opens none, this is an earlier dialog
        // and not null.
        return ShadowDialog.getLatestDialog();
    }

    private Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        host.settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Static, so the count continues across the tests that run in the same process, and no two
     * sign-ins share a number.
     */
    private static int phone = 0;

    private static String mobile() {
        // Pre-increment makes the first number 13700000001.
        return String.valueOf(13700000000L + ++phone);
    }
}
