/*
 * Exercises the My tab and the screens it leads to: profile editing for women and men, the photo,
 * video and audio lists, visitors and face certification. Each test signs a user into the
 * in-process server with host.signIn and seeds fields straight into that user's map. It opens a
 * screen through launch, a static start or an ARouter path, and drives it by taps, picked-media
 * results and option wheels. It then checks both the UI and the same map, which the server updates
 * when the app saves. The helpers find menu rows and labelled views, open wheels, seed a woman or
 * a visitor, and create list fields that tests and server share.
 */
package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.choose;
import static com.peltanix.jianyue.AppHost.find;
import static com.peltanix.jianyue.AppHost.fragment;
import static com.peltanix.jianyue.AppHost.image;
import static com.peltanix.jianyue.AppHost.picked;
import static com.peltanix.jianyue.AppHost.row;
import static com.peltanix.jianyue.AppHost.tap;
import static com.peltanix.jianyue.AppHost.text;
import static com.peltanix.jianyue.AppHost.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.CertInfoActivity;
import com.peltanix.jianyue.ui.activity.EditNickNameActivity;
import com.peltanix.jianyue.ui.activity.EditWechatActivity;
import com.peltanix.jianyue.ui.activity.FaceLiveActivity;
import com.peltanix.jianyue.ui.activity.FaceResultActivity;
import com.peltanix.jianyue.ui.activity.LabelsActivity;
import com.peltanix.jianyue.ui.activity.MyAudioActivity;
import com.peltanix.jianyue.ui.activity.MyPhotoActivity;
import com.peltanix.jianyue.ui.activity.MyVideoActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.activity.UpdateMenInfoActivity;
import com.peltanix.jianyue.ui.activity.UpdateWomenInfoActivity;
import com.peltanix.jianyue.ui.activity.VideoActivity;
import com.peltanix.jianyue.ui.activity.VistorActivity;
import com.peltanix.jianyue.ui.dialog.UploadAudioDialog;
import com.peltanix.jianyue.ui.fragment.MainChild5Fragment;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import example.service.ServerStandIn;

/** My tab: profile edit, my photos, videos and audio, visitors, face certification. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * New per test, so signed-in users, replaced handlers and the server log never carry over
     * between tests.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void myTabShowsTheProfileAndOpensEachEntry() {
        Map<String, Object> user = woman("13800001201");
        // Seeded before launch because the tab reads them when it first loads; the header texts
        // asserted below come from these values and woman()'s nickname.
        user.put("money", "12.50");
        user.put("is_shiming", "2");
        user.put("chat_num", "3");
        user.put("userFace_audit", "1");
        MainActivity main = (MainActivity) host.launch();
        RecyclerView menu = myTab(main);
        List<String> texts = AppHost.texts(main);
        // The failure message lists every text on screen, so a missing one shows what was there
        // instead.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小美", "余额:¥12.50", "审核中", "今日还可私聊3次")));
        // While the certification is under review its row opens nothing.
        entry(menu, "认证中心");
        // settle returning main proves the row opened nothing while userFace_audit is 1.
        assertSame(main, host.settle());
        // Parallel arrays: the row named names[i] must open an instance of screens[i], and the
        // name is the failure message.
        Class<?>[] screens = {MyPhotoActivity.class, MyVideoActivity.class, MyAudioActivity.class, VistorActivity.class};
        String[] names = {"我的相册", "我的视频", "我的音频", "谁看了我"};
        for (int i = 0; i < names.length; i++) {
            entry(menu, names[i]);
            assertTrue(names[i], screens[i].isInstance(host.settle()));
        }
        // For a user signed in with 2, as woman() does, the avatar opens the women's edit screen.
        tap(main, R.id.logo);
        assertTrue(host.settle() instanceof UpdateWomenInfoActivity);
    }

    @Test
    public void visitorsAreListedNewestFirstAndOpenTheirProfiles() {
        Map<String, Object> me = host.signIn("13800001202", "1");
        // For this user, signed in with 1 and with is_vip 2, the tab is expected to hide nvstatus2
        // and show nanstatu1.
        me.put("is_vip", "2");
        // The two visits are 100 seconds apart, so 小雨 at 1700000100 is the newer and must be
        // listed first.
        visitor(me, "小雪", 1700000000L);
        Map<String, Object> latest = visitor(me, "小雨", 1700000100L);
        MainActivity main = (MainActivity) host.launch();
        RecyclerView menu = myTab(main);
        assertEquals(View.GONE, main.findViewById(R.id.nvstatus2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nanstatu1).getVisibility());
        // The count covers both visitor records seeded above.
        assertTrue(AppHost.texts(main).contains("2人看过"));
        entry(menu, "谁看了我");
        VistorActivity visitors = (VistorActivity) host.settle();
        RecyclerView list = visitors.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = AppHost.texts(visitors);
        // 小雨 appearing before 小雪 proves the newest-first order, and the age and city come from
        // visitor().
        assertTrue(texts.toString(), texts.indexOf("小雨") >= 0 && texts.indexOf("小雨") < texts.indexOf("小雪")
                && texts.contains("23岁 杭州市"));
        // Row 0 is the newest visit, so the opened profile must carry 小雨's id.
        row(list, 0).performClick();
        assertTrue(host.settle() instanceof NanFriendInfoActivity);
        assertEquals(latest.get("id"), host.current.getIntent().getStringExtra("id"));
    }

    @Test
    public void womenEditTheirProfileFieldByFieldAndSaveIt() throws Exception {
        Map<String, Object> user = woman("13800001205");
        UpdateWomenInfoActivity.start();
        UpdateWomenInfoActivity edit = (UpdateWomenInfoActivity) host.settle();
        // The values seeded by woman() appear before any change, so every later assert shows a
        // real edit.
        assertTrue(AppHost.texts(edit).containsAll(Arrays.asList("小美", "22岁", "160", "48", "mei22", "单身", "学生")));

        tap(edit, R.id.nameLayout);
        EditNickNameActivity name = (EditNickNameActivity) host.settle();
        assertEquals("小美", ((EditText) name.findViewById(R.id.input)).getText().toString());
        ((EditText) name.findViewById(R.id.input)).setText("");
        // An empty nickname is refused with a toast and the name screen stays open.
        tap(name, R.id.btn);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.input)).setText("小美美");
        tap(name, R.id.btn);
        // Each child screen saves and is returned from before the next edit starts, so its value
        // reaches the edit screen.
        host.returnTo(edit, name);
        tap(edit, R.id.wxLayout);
        EditWechatActivity wx = (EditWechatActivity) host.settle();
        ((EditText) wx.findViewById(R.id.input)).setText("mei2024");
        tap(wx, R.id.btn);
        host.returnTo(edit, wx);
        // Worked through the asserts: age index 5 gives 23, so that wheel starts at 18; height
        // index 35 gives 165 from 130; weight index 10 gives 50 from 40.
        pick(edit, R.id.ageLayout, 5);
        pick(edit, R.id.shengaoLayout, 35);
        pick(edit, R.id.tizhongLayout, 10);
        // pick returns the wheel's title, which shows the right picker opened; index 1 shows 恋爱中
        // and is saved as emotional_status 2.
        assertEquals("请选择情感状态", pick(edit, R.id.ganQingLayout, 1));
        // Index 1 of the occupation wheel is 教师, saved as zy_name.
        pick(edit, R.id.shenfenLayout, 1);
        tap(edit, R.id.biaoqianLayout);
        LabelsActivity labels = (LabelsActivity) host.settle();
        click(labels, "温柔");
        click(labels, "知性");
        tap(labels, R.id.rightWithIcon);
        host.returnTo(edit, labels);
        // Request code 1 with a picked image acts as the gallery result; the avatar is uploaded
        // and its saved path contains /uploads/.
        shadowOf(edit).callOnActivityResult(1, Activity.RESULT_OK, picked(image("face.png")));
        host.settle();
        assertTrue(AppHost.texts(edit).containsAll(Arrays.asList("小美美", "mei2024", "23岁", "165cm", "50kg",
                "恋爱中", "教师", "温柔,知性")));

        // Saving sends the whole profile and finishes the screen once the reply has settled.
        tap(edit, R.id.rightWithIcon);
        host.settle();
        assertTrue(edit.isFinishing());
        assertEquals("小美美", user.get("nickname"));
        assertEquals("mei2024", user.get("wx"));
        // Age is stored as a number while height and weight stay strings.
        assertEquals(23, user.get("age"));
        assertEquals("165", user.get("height"));
        assertEquals("50", user.get("weight"));
        assertEquals("2", user.get("emotional_status"));
        assertEquals("教师", user.get("zy_name"));
        assertEquals("温柔,知性", user.get("label"));
        assertTrue(String.valueOf(user.get("avatar")).contains("/uploads/"));
    }

    @Test
    public void theEmotionalStatusPickerOpensBeforeTheProfileHasLoaded() {
        woman("13800001214");
        // User/index now throws, so the profile never loads on this screen.
        host.server.on("User/index", false, c -> {
            throw new IllegalStateException("down");
        });
        UpdateWomenInfoActivity.start();
        UpdateWomenInfoActivity edit = (UpdateWomenInfoActivity) host.settle();
        // Index 2 gives 已婚 even without profile data, so the emotional-status options do not
        // depend on the load.
        assertEquals("请选择情感状态", pick(edit, R.id.ganQingLayout, 2));
        assertEquals("已婚", text(edit, R.id.ganqing));
    }

    @Test
    public void menEditTheirProfileButNotAnAvatarUnderReview() {
        Map<String, Object> user = host.signIn("13800001206", "1");
        user.put("nickname", "阿强");
        user.put("age", 25);
        // avatar_audit 1 makes a header tap show a toast instead of opening an image picker.
        user.put("avatar_audit", "1");
        UpdateMenInfoActivity.start();
        UpdateMenInfoActivity edit = (UpdateMenInfoActivity) host.settle();
        EditText nickname = edit.findViewById(R.id.nickname);
        assertEquals("阿强", nickname.getText().toString());
        tap(edit, R.id.header);
        assertEquals("当前头像审核中不能更换头像", ShadowToast.getTextOfLatestToast());

        nickname.setText("强哥");
        // Index 10 gives age 28, so this wheel also starts at 18; cate index 3 below gives 工程师.
        pick(edit, R.id.age, 10);
        pick(edit, R.id.cate, 3);
        tap(edit, R.id.city);
        // Two choose(0) calls take the first entry at each of two levels; only the label and the
        // saved address must match, not a given city.
        choose(0);
        choose(0);
        String city = text(edit, R.id.city);
        tap(edit, R.id.label);
        LabelsActivity labels = (LabelsActivity) host.settle();
        click(labels, "幽默");
        tap(labels, R.id.rightWithIcon);
        host.returnTo(edit, labels);
        tap(edit, R.id.rightWithIcon);
        host.settle();
        assertTrue(edit.isFinishing());
        assertEquals("强哥", user.get("nickname"));
        assertEquals(28, user.get("age"));
        assertEquals("工程师", user.get("zy_name"));
        assertFalse(city.isEmpty());
        assertEquals(city, user.get("address"));
        assertEquals("幽默", user.get("label"));
    }

    @Test
    public void theNicknameScreenSavesTheWholeProfileWithTheNewName() {
        Map<String, Object> user = woman("13800001207");
        // The nickname screen is opened by its ARouter path, not by a static start.
        ARouter.getInstance().build(ARouterPath.getUpdateNickNameActivity()).navigation();
        Activity screen = host.settle();
        EditText nickname = screen.findViewById(R.id.nickname);
        assertEquals("小美", nickname.getText().toString());
        nickname.setText("");
        tap(screen, R.id.rightWithIcon);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("美美");
        tap(screen, R.id.rightWithIcon);
        host.settle();
        assertTrue(screen.isFinishing());
        assertEquals("美美", user.get("nickname"));
        // wx and height keep woman()'s values, which shows the save sends the rest of the profile
        // along with the new name.
        assertEquals("mei22", user.get("wx"));
        assertEquals("160", user.get("height"));
    }

    @Test
    public void photosAreAddedMarkedBurnAfterReadingAndDeleted() throws Exception {
        Map<String, Object> user = host.signIn("13800001208", "2");
        MyPhotoActivity.start();
        MyPhotoActivity photos = (MyPhotoActivity) host.settle();
        RecyclerView grid = photos.findViewById(R.id.recyclerView);
        // Two images at once: both are uploaded and added to the user's album list.
        shadowOf(photos).callOnActivityResult(1, Activity.RESULT_OK, picked(image("a.png"), image("b.png")));
        host.settle();
        List<Map<String, Object>> album = list(user, "album");
        assertEquals(2, album.size());
        // A new photo starts with audit 1, which the cell shows as under review.
        assertEquals("1", album.get(0).get("audit"));
        // Two photos give three cells, and row 1 shows album entry 0, so the extra cell comes
        // first.
        assertEquals(3, grid.getAdapter().getItemCount());
        TextView status = row(grid, 1).findViewById(R.id.status2);
        assertEquals("审核中 设为阅后即焚", status.getText().toString());
        status.performClick();
        host.settle();
        // Marking sets status 2 on that photo in the server's own map.
        assertEquals("2", album.get(0).get("status"));
        assertEquals("审核中 阅后即焚", text(row(grid, 1), R.id.status2));
        // Its cell, bound again, no longer marks a photo.
        row(grid, 1).findViewById(R.id.status2).performClick();
        host.settle();
        // Only one album_up request was sent, so the second click on the marked photo did nothing.
        assertEquals(1, host.server.log.stream().filter(l -> l.startsWith("Useralbum/album_up")).count());

        // Once both are approved only the burning one carries the badge, also after it is deleted.
        album.forEach(photo -> photo.put("audit", "2"));
        // Reopening reloads the album now that both photos are approved.
        MyPhotoActivity.start();
        photos = (MyPhotoActivity) host.settle();
        grid = photos.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.status1).getVisibility());
        // rightWithIcon switches to edit mode, which shows a close button on each photo.
        tap(photos, R.id.rightWithIcon);
        View close = row(grid, 1).findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        // The second photo's id is kept to prove it was the first one that got deleted.
        Object kept = album.get(1).get("id");
        close.performClick();
        host.settle();
        assertEquals(1, album.size());
        assertEquals(kept, album.get(0).get("id"));
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 now holds the photo that was never marked, so status1 is hidden.
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.status1).getVisibility());
    }

    @Test
    public void aPhotoBatchGoesOnPastAFailedFileAndASingleUploadReportsItsEnd() throws Exception {
        Map<String, Object> user = host.signIn("13800001213", "2");
        ServerStandIn.Handler upload = host.server.route("Common/upload");
        ServerStandIn.Handler add = host.server.route("Useralbum/imageadd");
        // calls counts requests per route; the first of each fails and later ones go to the saved
        // handlers.
        int[] calls = {0, 0};
        host.server.on("Common/upload", false, c -> ++calls[0] == 1 ? ServerStandIn.fail("上传失败") : upload.handle(c));
        host.server.on("Useralbum/imageadd", false, c -> ++calls[1] == 1 ? ServerStandIn.fail("保存失败") : add.handle(c));
        MyPhotoActivity.start();
        MyPhotoActivity photos = (MyPhotoActivity) host.settle();
        shadowOf(photos).callOnActivityResult(1, Activity.RESULT_OK, picked(image("a.png"), image("b.png"), image("c.png")));
        host.settle();
        // If the files go in order, a fails at upload, b uploads but fails at imageadd and only c
        // is saved, so one failure does not stop the batch.
        assertEquals(1, list(user, "album").size());
        // One photo plus the extra cell.
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        int[] finished = {0};
        // Called directly, with uploads now succeeding, to check onFinish runs exactly once for a
        // single file.
        ApiUtils.upLoadPic(new File(image("d.png")), new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        });
        host.settle();
        assertEquals(1, finished[0]);
    }

    @Test
    public void videosAreUploadedPlayedAndDeletedInEditMode() throws Exception {
        Map<String, Object> user = host.signIn("13800001209", "2");
        MyVideoActivity.start();
        MyVideoActivity videos = (MyVideoActivity) host.settle();
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The first bytes of an MP4 ftyp box give the picker a video file to upload.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        shadowOf(videos).callOnActivityResult(1, Activity.RESULT_OK, picked(clip.getPath()));
        host.settle();
        List<Map<String, Object>> stored = list(user, "videos");
        assertEquals(1, stored.size());
        RecyclerView grid = videos.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        assertTrue(host.settle() instanceof VideoActivity);
        // The player gets the stored record's image field as its url extra.
        assertEquals(stored.get(0).get("image"), host.current.getIntent().getStringExtra("url"));

        // Edit mode shows the close button; deleting empties the server list and leaves only the
        // extra cell.
        tap(videos, R.id.rightWithIcon);
        row(grid, 1).findViewById(R.id.close).performClick();
        host.settle();
        assertTrue(stored.isEmpty());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void audioIsRecordedForAtLeastThreeSecondsUploadedPlayedAndDeleted() throws Exception {
        Map<String, Object> user = host.signIn("13800001210", "2");
        MyAudioActivity.start();
        MyAudioActivity audio = (MyAudioActivity) host.settle();
        tap(audio, R.id.uploadAudio);
        host.settle();
        UploadAudioDialog dialog = (UploadAudioDialog) ShadowDialog.getLatestDialog();
        View record = dialog.findViewById(R.id.bg);
        // The first click starts recording and the second tries to stop it; at one second it is
        // refused with the three-second minimum and recording continues.
        record.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        record.performClick();
        assertEquals("最短录制3s", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // One second plus three more makes four, the length saved as seconds.
        record.performClick();
        dialog.findViewById(R.id.ok).performClick();
        host.settle();
        assertFalse(dialog.isShowing());
        assertTrue(String.valueOf(user.get("audio")).contains("/uploads/"));
        assertEquals("4", user.get("seconds"));
        assertTrue(AppHost.texts(audio).containsAll(Arrays.asList("4S", "审核中")));

        // Robolectric's MediaPlayer plays only a source it has media info for; here 4000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) user.get("audio")),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        tap(audio, R.id.audioLayout);
        // mediaPlayer is private, so reflection reads it to check that playback began.
        java.lang.reflect.Field player = MyAudioActivity.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(audio)).isPlaying());

        // A server that answers "no audio" with no data at all.
        ServerStandIn.Handler index = host.server.route("Useraudio/index");
        // Once the user's audio is empty the replaced handler answers ok with null data, otherwise
        // it delegates; the screen must handle that reply by hiding audioLayout.
        host.server.on("Useraudio/index", false, c -> "".equals(c.user.get("audio")) ? ServerStandIn.ok(null) : index.handle(c));
        tap(audio, R.id.rightWithIcon);
        tap(audio, R.id.close);
        host.settle();
        assertEquals("", user.get("audio"));
        assertEquals(View.GONE, audio.findViewById(R.id.audioLayout).getVisibility());
    }

    @Test
    public void faceCertificationIsRetakenSubmittedAndThenUnderReview() {
        Map<String, Object> user = host.signIn("13800001211", "2");
        user.put("userFace_audit", "0");
        // The ARouter cert screen's btn leads to the live face screen, which is finished so the
        // rest starts from main.
        ARouter.getInstance().build(ARouterPath.getLiveCertActivity()).navigation();
        tap(host.settle(), R.id.btn);
        assertTrue(host.settle() instanceof FaceLiveActivity);
        host.current.finish();
        MainActivity main = (MainActivity) host.launch();
        // With userFace_audit 0 the cert center row opens CertInfoActivity instead of doing
        // nothing.
        entry(myTab(main), "认证中心");
        CertInfoActivity cert = (CertInfoActivity) host.settle();
        assertTrue(AppHost.texts(cert).contains("未认证"));
        tap(cert, R.id.btn);
        FaceResultActivity result = capture();
        // btn1 closes the result without submitting, so capture() runs again before btn2 submits.
        tap(result, R.id.btn1);
        assertTrue(result.isFinishing());
        result = capture();
        tap(result, R.id.btn2);
        host.settle();
        assertTrue(result.isFinishing());
        // Submitting puts the check under review and stores the uploaded face image.
        assertEquals("1", user.get("userFace_audit"));
        assertTrue(String.valueOf(user.get("face_image")).contains("/uploads/"));
        CertInfoActivity.start();
        cert = (CertInfoActivity) host.settle();
        assertTrue(AppHost.texts(cert).contains("审核中"));
        // Under review, the start button is hidden.
        assertEquals(View.GONE, cert.findViewById(R.id.btn).getVisibility());

        // Started from the login flow, a submitted check goes on to the main screen.
        FaceLiveActivity.start(cert, true);
        // Started with true, btn2 leads to MainActivity instead of only finishing.
        tap(capture(), R.id.btn2);
        assertTrue(host.settle() instanceof MainActivity);
    }

    /** The face screen opens, takes its frame a second later and shows the result screen. */
    private FaceResultActivity capture() {
        assertTrue(host.settle() instanceof FaceLiveActivity);
        // One second of looper time lets the face screen take its frame and open the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (FaceResultActivity) host.settle();
    }

    /**
     * Signs in with 2 and seeds the fields the edit screens show; later asserts compare against
     * these exact values.
     */
    private Map<String, Object> woman(String mobile) {
        Map<String, Object> user = host.signIn(mobile, "2");
        user.put("nickname", "小美");
        user.put("age", 22);
        user.put("height", "160");
        user.put("weight", "48");
        user.put("wx", "mei22");
        user.put("emotional_status", "1");
        user.put("user_zhiye_id", "1");
        user.put("zy_name", "学生");
        return user;
    }

    /** A user who looked at my profile at the given time, as Index/details records it. */
    private Map<String, Object> visitor(Map<String, Object> me, String nickname, long time) {
        // host.user adds a second server user; the visit goes into my visitors list as user_id and
        // the time in seconds as a string.
        Map<String, Object> other = host.user(nickname, "");
        other.put("age", 23);
        other.put("address", "杭州市");
        list(me, "visitors").add(Map.of("user_id", other.get("id"), "time", String.valueOf(time)));
        return other;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> user, String key) {
        // computeIfAbsent stores a new list in the user map, so later adds by the test or the
        // server land in the same list.
        return (List<Map<String, Object>>) user.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private RecyclerView myTab(MainActivity main) {
        // menu5 opens the My tab; settle lets the fragment load before its list is read.
        tap(main, R.id.menu5);
        host.settle();
        return fragment(main, MainChild5Fragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** Clicks the menu row with this name. */
    private static void entry(RecyclerView menu, String name) {
        // A name with no matching row fails the test with that name as its message.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = row(menu, i);
            if (name.equals(text(item, R.id.name))) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Clicks the view showing this text. */
    private static void click(Activity activity, String text) {
        // Searches from the decor view, so a label anywhere in the window is found; a missing one
        // fails with the text as its message.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /** Opens the option wheel behind a row, turns it to the index and confirms; gives the wheel's title. */
    private static String pick(Activity activity, int row, int index) {
        // tap opens the wheel behind the row, and wheel() turns it to the index and confirms.
        tap(activity, row);
        return wheel(index);
    }
}
