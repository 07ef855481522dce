/*
 * Checks chat built on the RongIM client: messages sent and read across two sign-ins, the message
 * header and list, and the gates that decide whether goToChat opens ChatActivity, a dialog or a
 * purchase screen. Most tests sign in through signIn(sex), which also stores the launched main
 * screen in main. The chat, payDialog and click helpers each tap and then return whatever
 * host.settle reports as current. Dialogs and opened chats change host.current, so tests point it
 * back at main before each new chat attempt.
 */
package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.fragment;
import static com.peltanix.jianyue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.jianyue.im.RongIMUtils;
import com.peltanix.jianyue.ui.activity.ChatActivity;
import com.peltanix.jianyue.ui.activity.MsgListActivity;
import com.peltanix.jianyue.ui.activity.RechargeActivity;
import com.peltanix.jianyue.ui.activity.VipDetailActivity;
import com.peltanix.jianyue.ui.dialog.ChatDialog;
import com.peltanix.jianyue.ui.dialog.LookWxDialog;
import com.peltanix.jianyue.ui.dialog.PayType2Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import example.service.ServerStandIn;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.RongIMClient;

/** The chat gate, conversations, platform messages, unread badge, pushed-user dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private AppHost host;
    /**
     * Set by signIn and by the first test; every goToChat call starts from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void aTextSentInAChatReachesTheOtherUserUnreadUntilHeOpensItAndHisReplyReachesHer() {
        // Both users are signed in in turn. The second one, me, is still signed in when main
        // launches, and the RongIM client's current user must be her id.
        Map<String, Object> man = host.signIn(mobile(), "1");
        man.put("nickname", "阿明");
        Map<String, Object> me = host.signIn(mobile(), "2");
        me.put("nickname", "小雨");
        main = (MainActivity) host.launch();
        assertEquals(me.get("id"), RongIMClient.getInstance().getCurrentUserId());
        Activity chat = chat(man);
        send(chat, "你好");
        send(chat, "周六有空吗？");
        // Her own list shows his nickname with no count, since the messages she sent are not
        // unread for her.
        assertEquals("阿明", conversationRow());

        // closeAll and then signIn(man) switch sides against the same server, so his badge counts
        // the 2 messages she sent.
        host.closeAll();
        host.signIn(man);
        main = (MainActivity) host.launch();
        TextView badge = main.findViewById(R.id.messageNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        assertEquals("小雨（2）", conversationRow());
        ListView list = (ListView) fragment(main, ConversationListFragment.class).getView();
        // The first data row comes after the list's header views; performItemClick gets that row's
        // view, position and id.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        chat = host.settle();
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        assertTrue(AppHost.texts(chat).containsAll(List.of("小雨：你好", "小雨：周六有空吗？")));
        // Opening the conversation hides the badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        send(chat, "有空");

        host.closeAll();
        host.signIn(me);
        main = (MainActivity) host.launch();
        // His single reply reaches her as 1 unread.
        assertEquals("阿明（1）", conversationRow());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theHeaderShowsTheLatestMessageAndVisitorAndTheListShowsAllMessagesNewestFirst() {
        Map<String, Object> me = host.signIn(mobile(), "1");
        // Seconds since the epoch, the unit both createtime and time are stored in.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        ((List<Object>) me.get("messages")).add(ServerStandIn.map("content", "您的资料已通过审核", "createtime", now));
        ((List<Object>) me.get("visitors")).add(ServerStandIn.map("user_id", host.user("小雨", "2").get("id"), "time", now));
        main = (MainActivity) host.launch();
        assertEquals("您的资料已通过审核", ((TextView) main.findViewById(R.id.rc_conversation_content)).getText().toString());
        assertEquals("小雨看过你", ((TextView) main.findViewById(R.id.rc_conversation_content2)).getText().toString());

        main.findViewById(R.id.layout1).performClick();
        Activity shown = host.settle();
        assertTrue(shown instanceof MsgListActivity);
        RecyclerView recycler = shown.findViewById(R.id.recyclerView);
        assertEquals(2, recycler.getAdapter().getItemCount());
        List<String> texts = AppHost.texts(shown);
        // The welcome message from host.server.data appears below the one just seeded, which shows
        // newest first.
        assertTrue(texts.indexOf("您的资料已通过审核") < texts.indexOf(host.server.data.get("welcome_message")));
    }

    @Test
    public void aWomanChatsWithMenWhileFreeAndBoughtChatsLastThenIsSentToRecharge() {
        Map<String, Object> me = signIn("2");
        // With chat_num "1", four chats open and chat_num ends at "0", so the last opening used
        // the bought chat after the free ones.
        me.put("chat_num", "1");
        for (int i = 0; i < 4; i++) {
            Map<String, Object> man = host.user("男" + i, "1");
            assertTrue(chat(man) instanceof ChatActivity);
            // The man's id is passed as the targetId query parameter of the intent's data URI.
            assertEquals(man.get("id"), host.current.getIntent().getData().getQueryParameter("targetId"));
        }
        assertEquals("0", me.get("chat_num"));

        Map<String, Object> fifth = host.user("男4", "1");
        // The fourth chat is still on top, so the next attempt is started from main again.
        host.current = main;
        assertFalse(chat(fifth) instanceof ChatActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LookWxDialog && text(dialog, R.id.title).equals("您今日免费私聊次数已用尽"));
        assertTrue(click(dialog, R.id.menu1) instanceof RechargeActivity);

        // A woman starting a chat with another woman is refused with a toast, whatever chats she
        // has left.
        RongIMUtils.goToChat(main, (String) host.user("小美", "2").get("id"), "小美", "", "2");
        host.settle();
        assertEquals("同性不能聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aManPaysForAChatFromHisBalanceOrIsSentToVipOrRechargeWhileOtherPaymentsStayUnpaid() {
        Map<String, Object> me = signIn("1");
        Map<String, Object> woman = host.user("小雨", "2");
        // A man who is not a VIP gets an offer dialog instead of the chat: menu1 pays 5, menu2
        // opens VipDetailActivity.
        chat(woman);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("成为会员免费发起私聊", text(offer, R.id.title));
        assertEquals("支付5元，立即私聊", text(offer, R.id.menu1));
        assertTrue(click(offer, R.id.menu2) instanceof VipDetailActivity);

        Dialog pay = payDialog(woman);
        assertEquals("支付金额:5元", text(pay, R.id.tips));
        // yue pays from his balance, and with no money it sends him to RechargeActivity.
        assertTrue(click(pay, R.id.yue) instanceof RechargeActivity);
        // Each payDialog call reaches a new payment dialog; the wx attempt ends with a failure
        // toast.
        click(payDialog(woman), R.id.wx);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        click(payDialog(woman), R.id.alipay);
        // The alipay attempt writes a resultStatus line under tag "tag", and waitFor polls until
        // it appears before settling back to MainActivity.
        host.waitFor(() -> ShadowLog.getLogsForTag("tag").stream().anyMatch(l -> l.msg.contains("resultStatus")));
        assertTrue(host.settle() instanceof MainActivity);
        // The yue, wx and alipay attempts each left an order with status "0" and flag "4", so none
        // counted as paid.
        assertEquals(3, host.server.orders.size());
        assertTrue(host.server.orders.stream().allMatch(o -> "0".equals(o.get("status")) && "4".equals(o.get("flag"))));

        // A balance of 12 covers the 5 charge: money becomes "7", the fourth order has status "1",
        // and the chat opens.
        me.put("money", "12");
        Activity chat = click(payDialog(woman), R.id.yue);
        assertTrue(chat instanceof ChatActivity && AppHost.texts(chat).contains("小雨"));
        assertEquals("7", me.get("money"));
        assertEquals("1", host.server.orders.get(3).get("status"));
        host.current = main;
        // Once paid, a new chat with her opens without asking again.
        assertTrue(chat(woman) instanceof ChatActivity);
    }

    @Test
    public void aVipManChatsFreeWhileTheDaysChatsLastThenIsOfferedOnlyPaying() {
        Map<String, Object> me = signIn("1");
        // With is_vip "2", three chats open free; the fourth gets an offer with menu2 hidden, so
        // paying is the only choice.
        me.put("is_vip", "2");
        for (int i = 0; i < 3; i++) {
            host.current = main;
            assertTrue(chat(host.user("女" + i, "2")) instanceof ChatActivity);
        }
        host.current = main;
        assertFalse(chat(host.user("女3", "2")) instanceof ChatActivity);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("您的免费私聊次数已用完", text(offer, R.id.title));
        assertEquals(View.GONE, offer.findViewById(R.id.menu2).getVisibility());
        click(offer, R.id.menu1);
        // menu1 on the VIP's offer shows PayType2Dialog rather than opening a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayType2Dialog);
    }

    @Test
    public void thePushedUserDialogOpensTheChatOrTheVipPageByStatus() {
        Map<String, Object> me = signIn("1");
        me.put("is_vip", "2");
        // One chat is opened first, so the pushed user's chat below is not his first chat of the
        // day.
        me.put("vip_time", "1900000000");
        assertTrue(chat(host.user("小霞", "2")) instanceof ChatActivity);
        Map<String, Object> pushed = host.user("小雨", "2");
        // A push with status 1 for her makes MsgListActivity show ChatDialog, whose btn1 opens the
        // chat.
        host.server.push(me, pushed, 1);
        MsgListActivity.start();
        host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChatDialog && text(dialog, R.id.name).equals("小雨"));
        Activity chat = click(dialog, R.id.btn1);
        assertTrue(chat instanceof ChatActivity);
        assertEquals(pushed.get("id"), chat.getIntent().getData().getQueryParameter("targetId"));
        // Her name at the top opens her profile, though the chat before was another's.
        AppHost.find(fragment((ChatActivity) chat, ConversationFragment.class).getView(), "小雨").performClick();
        assertEquals(pushed.get("id"), host.settle().getIntent().getStringExtra("id"));

        // A push with status 2 makes the same dialog's btn1 open VipDetailActivity instead.
        host.server.push(me, host.user("小云", "2"), 2);
        MsgListActivity.start();
        host.settle();
        assertTrue(click(ShadowDialog.getLatestDialog(), R.id.btn1) instanceof VipDetailActivity);
    }

    private Map<String, Object> signIn(String sex) {
        Map<String, Object> me = host.signIn(mobile(), sex);
        main = (MainActivity) host.launch();
        return me;
    }

    private Activity chat(Map<String, Object> friend) {
        RongIMUtils.goToChat(main, (String) friend.get("id"), (String) friend.get("nickname"), "", (String) friend.get("sex"));
        return host.settle();
    }

    /** Types a text into the open chat and sends it. */
    private void send(Activity chat, String text) {
        // The send button is found by its text, and the first child of its parent is taken as the
        // input box.
        View button = AppHost.find(chat.getWindow().getDecorView(), "发送");
        ((EditText) ((ViewGroup) button.getParent()).getChildAt(0)).setText(text);
        button.performClick();
        host.settle();
    }

    /** The name shown on the first row of the conversation list. */
    private String conversationRow() {
        // As in the first test, the first data row sits right after the header views.
        ListView list = (ListView) fragment(main, ConversationListFragment.class).getView();
        View item = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The row's first child holds the name, followed by the unread count in full-width
        // brackets when there is one.
        return ((TextView) ((ViewGroup) item).getChildAt(0)).getText().toString();
    }

    /**
     * Each call starts again from main and taps menu1 of the offer, returning the payment dialog
     * that opens.
     */
    private Dialog payDialog(Map<String, Object> woman) {
        host.current = main;
        chat(woman);
        click(ShadowDialog.getLatestDialog(), R.id.menu1);
        return ShadowDialog.getLatestDialog();
    }

    private Activity click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        return host.settle();
    }

    /**
     * Static, so numbers stay unique across all tests in the class; the first mobile() call
     * returns 13900000001, the next 13900000002.
     */
    private static int phone = 0;

    private static String mobile() {
        return String.valueOf(13900000000L + ++phone);
    }
}
