/*
 * Exercises the article feature end to end by seeding users and articles into host.server, signing
 * in, driving real screens with taps and host.settle, and checking both the views and the server's
 * data. Feed tests reach the list through the main screen's second menu tab, while my-articles
 * tests open ArticleListActivity.start directly. The server updates the very maps that article
 * returns, so assertions on give_num, give_ids, sign_ids and host.server.articles observe the
 * app's requests directly. A fresh AppHost per test, stopped afterwards, keeps seeded data and
 * open screens from carrying over.
 */
package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.choose;
import static com.peltanix.jianyue.AppHost.fragment;
import static com.peltanix.jianyue.AppHost.row;
import static com.peltanix.jianyue.AppHost.tap;
import static com.peltanix.jianyue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.peltanix.jianyue.ui.activity.ArticleDetailActivity;
import com.peltanix.jianyue.ui.activity.ArticleListActivity;
import com.peltanix.jianyue.ui.activity.ChooseArticleCategoryActivity;
import com.peltanix.jianyue.ui.activity.ChooseArticleTagActivity;
import com.peltanix.jianyue.ui.activity.PublishArticleActivity;
import com.peltanix.jianyue.ui.activity.ReportActivity;
import com.peltanix.jianyue.ui.activity.WebActivity;
import com.peltanix.jianyue.ui.dialog.CertDialog;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import example.service.ServerStandIn;

/** The article feed, detail and sign-up, my articles, publishing, likes. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * An addtime far enough ahead that the article stays open for sign-up; the expired case seeds
     * an old addtime instead.
     */
    private static final String OPEN = "2099-01-01";
    private AppHost host;

    /**
     * Runs before every test, so each starts with an empty server and no signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /** An article of the author in the stand-in, newest first as a publish would put it. */
    private Map<String, Object> article(Map<String, Object> author, String content, String addtime, String... images) {
        // The id comes from newId so each article is distinct. user_id is parsed to an int because
        // user maps hold their id as a String, and images gets a mutable list built from the
        // varargs.
        Map<String, Object> a = ServerStandIn.map("id", host.server.newId(), "user_id", Integer.parseInt((String) author.get("id")),
                "nickname", author.get("nickname"), "avatar", "", "sex", author.get("sex"), "is_shiming", "0",
                "createtime", "1700000000", "content", content, "name", "约饭", "address", "郑州市", "addtime", addtime,
                "tiaojian_name", "AA制", "images", new ArrayList<>(Arrays.asList(images)), "give_num", 0, "sign_num", 0);
        // Inserting at index 0 makes the most recently seeded article come first, so in every test
        // below the later article call lands on row 0.
        host.server.articles.add(0, a);
        return a;
    }

    /** The feed tab of the signed-in user's main screen. */
    private RecyclerView feed(Activity main) {
        // The tap creates MainChild2Fragment, and settle lets its first load finish before the
        // RecyclerView is read from the fragment's view.
        main.findViewById(R.id.menu2).performClick();
        host.settle();
        return fragment((MainActivity) main, MainChild2Fragment.class).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void feedShowsTheOtherSexPageByPageAndItsBannerOpensTheLink() {
        Map<String, Object> her = host.user("小雨", "2");
        // Twelve of her articles: the first page shows 10, and load-more brings the last 2.
        for (int i = 0; i < 12; i++) {
            article(her, "动态" + i, OPEN);
        }
        article(host.user("小明", "1"), "男生的动态", OPEN);
        host.signIn("13800001001", "1");
        RecyclerView list = feed(host.launch());
        // Her 12 articles plus his 1 give 10 rows here; the 12 after load-more, rather than 13,
        // shows his article is filtered out by sex.
        assertEquals(10, list.getAdapter().getItemCount());
        // The content "动态11" was inserted last, so newest-first puts it on row 0, and its name
        // field shows the article's theme.
        assertEquals("动态11", text(row(list, 0), R.id.content));
        assertEquals("约饭", text(row(list, 0), R.id.smllText1));

        ((SmartRefreshLayout) ((View) list.getParent()).findViewById(R.id.smartRefresh)).autoLoadMore();
        // Page two adds the remaining 2 rows, and "动态0", inserted first, ends on the last row,
        // index 11.
        host.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("动态0", text(row(list, 11), R.id.content));

        // The banner's first child is taken as its pager. Nothing lays it out in the test, so it
        // gets an explicit 1080x400 measure and layout, giving its first page bounds before the
        // click.
        ViewGroup pager = (ViewGroup) ((ViewGroup) host.current.findViewById(R.id.banner)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        pager.getChildAt(0).performClick();
        assertTrue(host.settle() instanceof WebActivity);
        assertEquals("https://api.service.example/h5/guide", host.current.getIntent().getStringExtra("webUrl"));
        // The log entry for the feed request carries its JSON reply, whose banner image must point
        // under the server's /static/ path.
        assertTrue(host.server.log.stream().anyMatch(l -> l.startsWith("Userdynamic/index")
                && l.contains("\"image\":\"" + host.server.url("/static/"))));
    }

    @Test
    public void feedRowLikesAndUnlikesSignsUpAndReports() {
        Map<String, Object> her = host.user("小雨", "2");
        // Seeded before the open article, so it sits on row 1 and its sign-up button reads as
        // expired with a count of 0.
        article(her, "过期的", "2000-01-01");
        Map<String, Object> a = article(her, "周末约饭", OPEN);
        Map<String, Object> me = host.signIn("13800001002", "1");
        RecyclerView list = feed(host.launch());
        TextView like = row(list, 0).findViewById(R.id.like);
        assertEquals("0", like.getText().toString());
        // One tap likes: the count becomes 1, the view turns selected, and the server records
        // give_num 1 with my id in give_ids. The second tap undoes the count, the selection and
        // give_num.
        like.performClick();
        host.settle();
        assertEquals("1", like.getText().toString());
        assertTrue(like.isSelected());
        assertEquals(1, a.get("give_num"));
        assertEquals(Arrays.asList(me.get("id")), a.get("give_ids"));
        like.performClick();
        host.settle();
        assertEquals("0", like.getText().toString());
        assertFalse(like.isSelected());
        assertEquals(0, a.get("give_num"));

        TextView signUp = row(list, 0).findViewById(R.id.btn1);
        // The button text joins the state label and sign_num, e.g. "报名0" before signing up and
        // "已报名1" after.
        assertEquals("报名0", signUp.getText().toString());
        signUp.performClick();
        host.settle();
        assertEquals("已报名1", signUp.getText().toString());
        // Signing up switches the button's GradientDrawable to this color; color() reads its
        // default color.
        assertEquals(0xFFCCCCCC, color(signUp));
        assertEquals(Arrays.asList(me.get("id")), a.get("sign_ids"));
        assertEquals("已过期0", text(row(list, 1), R.id.btn1));

        // Option 0 of the row's more menu opens ReportActivity, passing this article's id as a
        // String extra.
        row(list, 0).findViewById(R.id.more).performClick();
        choose(0);
        assertTrue(host.settle() instanceof ReportActivity);
        assertEquals(String.valueOf(a.get("id")), host.current.getIntent().getStringExtra("articleId"));

        // The row, recycled for the expired post, takes no sign-up for the post it showed before.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        // The label and sign_ids are both unchanged, so the tap sent no sign-up for either
        // article.
        signUp.performClick();
        host.settle();
        assertEquals("已过期0", signUp.getText().toString());
        assertEquals(Arrays.asList(me.get("id")), a.get("sign_ids"));
    }

    /**
     * Assumes the background is a GradientDrawable; any other drawable fails the cast.
     */
    private static int color(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void unverifiedUserGetsTheCertDialogInsteadOfTheArticle() {
        article(host.user("小雨", "2"), "周末约饭", OPEN);
        // Setting validation 2 on my user map marks me as unverified, so tapping a feed row shows
        // CertDialog and the detail never opens.
        host.signIn("13800001003", "1").put("validation", 2);
        RecyclerView list = feed(host.launch());
        row(list, 0).performClick();
        assertFalse(host.settle() instanceof ArticleDetailActivity);
        assertEquals(CertDialog.class, ShadowDialog.getLatestDialog().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailLetsOthersSignUpLikeSeePhotosAndAskToChat() {
        Map<String, Object> her = host.user("小雨", "2");
        // The two image URLs give the detail's pics list two rows; tapping row 1 opens the preview
        // showing "2/2".
        Map<String, Object> a = article(her, "周末约饭", OPEN, "http://127.0.0.1/1.png", "http://127.0.0.1/2.png");
        Map<String, Object> me = host.signIn("13800001004", "1");
        RecyclerView list = feed(host.launch());
        row(list, 0).performClick();
        Activity detail = host.settle();
        assertTrue(detail instanceof ArticleDetailActivity);
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("动态详情", "小雨", "周末约饭", "报名0")));
        // btn3 is shown only to the author, as the owner test checks, so it stays GONE for another
        // user.
        assertEquals(View.GONE, detail.findViewById(R.id.btn3).getVisibility());

        // Before signing up, btn1 has a different color from the signed-up one checked just after.
        assertEquals(0xFF3590FF, color(detail.findViewById(R.id.btn1)));
        detail.findViewById(R.id.btn1).performClick();
        host.settle();
        assertEquals("已报名1", text(detail, R.id.btn1));
        assertEquals(0xFFCCCCCC, color(detail.findViewById(R.id.btn1)));
        assertEquals(Arrays.asList(me.get("id")), a.get("sign_ids"));
        detail.findViewById(R.id.like).performClick();
        host.settle();
        assertEquals("1", text(detail, R.id.like));
        assertEquals(1, a.get("give_num"));

        row(detail.findViewById(R.id.pics), 1).performClick();
        Activity preview = host.settle();
        assertTrue(preview instanceof BGAPhotoPreviewActivity);
        assertTrue(AppHost.texts(preview).contains("2/2"));
        // host.current still names the preview. Pointing it back at detail makes the btn2 tap and
        // the next settle start from the detail screen.
        host.current = detail;

        detail.findViewById(R.id.btn2).performClick();
        host.settle();
        // btn2 asks to chat, so the log must show a Msg/msgmoney request whose tow_id is her id.
        assertTrue(host.server.log.stream().anyMatch(l -> l.contains("Msg/msgmoney") && l.contains("tow_id=" + her.get("id"))));
    }

    @Test
    public void ownerSeesWhoSignedUpAndDeletesFromTheDetail() {
        Map<String, Object> him = host.user("小明", "1");
        Map<String, Object> me = host.signIn("13800001005", "2");
        Map<String, Object> quiet = article(me, "没人报名", OPEN);
        Map<String, Object> a = article(me, "周末约饭", OPEN);
        // sign_ids and sign_num are set by hand so the author's row reads "查看报名 1" and the detail
        // lists one user.
        a.put("sign_ids", new ArrayList<>(Arrays.asList(him.get("id"))));
        a.put("sign_num", 1);
        ArticleListActivity.start();
        // settle returns the newly started list screen, whose RecyclerView is read directly.
        RecyclerView list = host.settle().findViewById(R.id.recyclerView);
        // Row 0 is a, the later insert; its btn label joins the text with sign_num.
        assertEquals("查看报名 1", text(row(list, 0), R.id.btn));
        row(list, 0).findViewById(R.id.btn).performClick();
        Activity detail = host.settle();
        // For the author, btn3 shows and the sign-up button btn1 is gone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn3).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn1).getVisibility());
        RecyclerView users = detail.findViewById(R.id.recyclerView);
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals("小明", text(row(users, 0), R.id.name));

        // Row 1 is quiet, which has no sign-ups, so its detail shows the kong view instead of a
        // user list.
        row(list, 1).performClick();
        detail = host.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.kong).getVisibility());
        // Option 0 of the author's more menu deletes the article: the detail finishes and quiet
        // leaves host.server.articles.
        detail.findViewById(R.id.more).performClick();
        choose(0);
        host.settle();
        assertTrue(detail.isFinishing());
        assertFalse(host.server.articles.contains(quiet));
    }

    @Test
    public void myArticlesListOnlyMineAndADeletedOneLeavesListAndServer() {
        Map<String, Object> me = host.signIn("13800001006", "2");
        // Another woman's article is seeded too, so the count of 2 shows the list filters by
        // author.
        article(host.user("小雨", "2"), "别人的", OPEN);
        Map<String, Object> old = article(me, "旧动态", OPEN);
        article(me, "新动态", OPEN);
        ArticleListActivity.start();
        RecyclerView list = host.settle().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is old, since the later insert sits first. Deleting it toasts success, shrinks the
        // adapter to 1 and removes the map from the server.
        row(list, 1).findViewById(R.id.more).performClick();
        choose(0);
        host.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("新动态", text(row(list, 0), R.id.content));
        assertFalse(host.server.articles.contains(old));
    }

    @Test
    public void publishNeedsEveryFieldThenShowsInTheOtherSexFeed() {
        host.signIn("13800001007", "1");
        Activity main = host.launch();
        tap(main, R.id.menu2);
        tap(main, R.id.publish);
        Activity publish = host.settle();
        assertTrue(publish instanceof PublishArticleActivity);
        // The same send button is tapped after each choice, and each tap toasts the first field
        // still missing, in order: theme, condition, content, city, time.
        View send = publish.findViewById(R.id.publish);
        tap(send);
        assertEquals("请选择主题", ShadowToast.getTextOfLatestToast());

        tap(publish, R.id.zhuti);
        Activity themes = host.settle();
        assertTrue(themes instanceof ChooseArticleCategoryActivity);
        // Row 1 of the categories is "看电影". returnTo brings publish back from themes, after which
        // zhuti shows that name.
        row(themes.findViewById(R.id.recyclerView), 1).performClick();
        host.returnTo(publish, themes);
        assertEquals("看电影", text(publish, R.id.zhuti));
        tap(send);
        assertEquals("请选择条件", ShadowToast.getTextOfLatestToast());

        tap(publish, R.id.tiaojian);
        Activity tags = host.settle();
        assertTrue(tags instanceof ChooseArticleTagActivity);
        ViewGroup flow = tags.findViewById(R.id.flowLayout);
        // Chips 2 and 3 of the flow layout are picked, and the server later receives them joined
        // with a comma in tiaojian_name.
        flow.getChildAt(2).performClick();
        flow.getChildAt(3).performClick();
        tap(tags, R.id.rightWithIcon);
        host.returnTo(publish, tags);
        tap(send);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.content)).setText("周末一起看电影");
        tap(send);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        tap(publish, R.id.city);
        // The two choose(0) calls pick the first entry of two successive lists; the resulting city
        // is read back from the view rather than assumed.
        choose(0);
        choose(0);
        String city = text(publish, R.id.city);
        tap(send);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        tap(publish, R.id.time);
        // Accepting the date dialog without changing it keeps today's date, which the addtime
        // check below compares against.
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(send);
        host.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        // A newly published article is inserted at index 0 of the server's list.
        Map<String, Object> a = host.server.articles.get(0);
        // addtime is today formatted as yyyy-MM-dd with the CHINA locale, and the two chips arrive
        // joined as one string.
        assertEquals(Arrays.asList("看电影", "AA制,我买单", city, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())),
                Arrays.asList(a.get("name"), a.get("tiaojian_name"), a.get("address"), a.get("addtime")));
        // A woman signed in on a freshly started MainActivity sees the man's new article first in
        // her feed.
        host.signIn("13800001008", "2");
        RecyclerView list = feed(host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        assertEquals("周末一起看电影", text(row(list, 0), R.id.content));
    }
}
