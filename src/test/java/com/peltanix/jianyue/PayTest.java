package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.row;
import static com.peltanix.jianyue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.jianyue.ui.activity.ChatNumActivity;
import com.peltanix.jianyue.ui.activity.InviteActivity;
import com.peltanix.jianyue.ui.activity.InviteFriendsActivity;
import com.peltanix.jianyue.ui.activity.InviteMoneyActivity;
import com.peltanix.jianyue.ui.activity.RechargeActivity;
import com.peltanix.jianyue.ui.activity.TabWalletActivity;
import com.peltanix.jianyue.ui.activity.VipDetailActivity;
import com.peltanix.jianyue.ui.dialog.BindAlipayDialog;
import com.peltanix.jianyue.ui.dialog.HaiBaoShareTypeDialog;
import com.peltanix.jianyue.ui.dialog.InputOtherPhoneDialog;
import com.peltanix.jianyue.ui.dialog.InviteDescDialog;
import com.peltanix.jianyue.ui.dialog.InviteShareTypeDialog;
import com.peltanix.jianyue.ui.fragment.TabTabWallet2Fragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import example.service.PayRoutes;
import example.service.ServerStandIn;

/** Paying (VIP, recharge, chat count), the wallet with its withdrawal rules, inviting. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * A new AppHost is built before every test, so server users, orders and logs start empty each
     * time.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the host built in setUp; every test gets its own.
        host.stop();
    }

    @Test
    public void vipOrdersThroughAlipayAndWechatStayUnpaidForMeOrAnotherPhone() {
        // The friend exists on the server but is never signed in; later they are the target of a
        // VIP order paid for by the signed-in user.
        Map<String, Object> me = host.signIn("13800000151", "1");
        Map<String, Object> friend = host.server.addUser("13800000152");
        VipDetailActivity.start();
        Activity vip = host.settle();
        assertTrue(AppHost.texts(vip).containsAll(List.of("未开通尊享会员", "3个月", "78元", "26元/月", "推荐")));
        assertTrue(text(vip, R.id.tips).contains("会员可免费查看微信"));
        // Picking row 2 switches the plan, and the pay button's price follows it: "¥268 立即开通".
        select(vip.findViewById(R.id.recyclerView), 2);
        assertEquals("¥268 立即开通", text(vip, R.id.btn1));

        // Alipay is the default method, so this click creates an order and starts the Alipay call.
        // Its result only shows up in the log under "tag", so the test waits for a line with
        // "resultStatus" before going on.
        click(vip, R.id.btn1);
        host.waitFor(() -> ShadowLog.getLogsForTag("tag").stream().anyMatch(l -> l.msg.contains("resultStatus")));
        // After switching to WeChat, the pay path ends with the failure toast but still leaves a
        // second order on the server.
        click(vip, R.id.wxLayout);
        click(vip, R.id.btn1);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // Neither attempt paid: both orders keep status "0", are for the user themself and carry
        // the 268 price.
        assertEquals(2, host.server.orders.size());
        for (Map<String, Object> o : host.server.orders) {
            assertEquals(List.of("0", me.get("id"), "268"), List.of(o.get("status"), o.get("for_id"), o.get("money")));
        }
        // Unpaid orders leave is_vip at the value the user started with, and the screen keeps the
        // non-member status.
        assertEquals("1", me.get("is_vip"));
        assertEquals("未开通尊享会员", text(vip, R.id.status1));

        // "recharge" here opens the dialog for paying for another phone. An empty submit is
        // refused with a toast, and an entered number is copied into the screen's account view.
        click(vip, R.id.recharge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputOtherPhoneDialog);
        dialog.findViewById(R.id.btn).performClick();
        assertEquals("请填写对方手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.account)).setText("13900000000");
        dialog.findViewById(R.id.btn).performClick();
        assertEquals("13900000000", text(vip, R.id.account));
        click(vip, R.id.btn1);
        // The number is only checked against registered users when paying, so an unknown number is
        // refused at btn1 and not in the dialog.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        click(vip, R.id.recharge);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.account)).setText("13800000152");
        dialog.findViewById(R.id.btn).performClick();
        click(vip, R.id.btn1);
        // The third order records the payer in user_id and the friend in for_id, and is still
        // unpaid, so the friend's is_vip stays unchanged.
        Map<String, Object> order = host.server.orders.get(2);
        assertEquals(List.of(me.get("id"), friend.get("id"), "0"), List.of(order.get("user_id"), order.get("for_id"), order.get("status")));
        assertEquals("1", friend.get("is_vip"));

        // Only a test's own call pays: then the screen shows the membership.
        PayRoutes.markPaid(host.server, (String) host.server.orders.get(0).get("id"));
        // The screen is started again so that it reloads the user after the first order was marked
        // paid; the open instance would keep the old status.
        VipDetailActivity.start();
        vip = host.settle();
        assertEquals("你已开通尊享会员", text(vip, R.id.status1));
        // Only the prefix of the expiry year is checked, so the assertion does not depend on the
        // current date.
        assertTrue(text(vip, R.id.status2).startsWith("会员到期时间:20"));
    }

    @Test
    public void wechatsAnswerReachesThePayingScreenWhichReloadsTheUserOrSaysCancelled() {
        host.signIn("13800000160", "1");
        VipDetailActivity.start();
        Activity vip = host.settle();
        click(vip, R.id.wxLayout);
        click(vip, R.id.btn1);
        // The WeChat attempt fails on screen but leaves order 0, which is then marked paid, so a
        // reload after the answer below finds an active membership.
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        PayRoutes.markPaid(host.server, (String) host.server.orders.get(0).get("id"));

        // With ERR_OK the entry screen finishes itself, and the VIP screen behind it reloads the
        // user and shows the membership.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_OK).isFinishing());
        assertEquals("你已开通尊享会员", text(vip, R.id.status1));
        // A cancel answer only raises the cancelled toast; the returned screen is not checked.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消！", ShadowToast.getTextOfLatestToast());
    }

    /** The WeChat app hands a payment's answer to the app's entry screen, through the SDK's own channel. */
    private Activity wechatAnswers(int errCode) {
        // The response carries only the error code. toBundle writes it in the layout the SDK's
        // receiving side reads back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The message is addressed to the app's wxapi.WXPayEntryActivity, the class the WeChat SDK
        // delivers payment answers to.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://pay";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Settling runs the delivery, so the returned activity is the entry screen that handled
        // the answer.
        return host.settle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMansWithdrawalFormShowsHisBoundAlipayNameAndTheNewOneAfterRebinding() {
        // A pager may say the tab is shown before its view exists.
        new TabTabWallet2Fragment().setUserVisibleHint(true);
        // Sex "1" signs in a man; the Alipay binding and the balance are written straight onto his
        // server record.
        Map<String, Object> me = host.signIn("13800000161", "1");
        me.put("zfb", "qiang@example.com");
        me.put("zfb_name", "王强");
        me.put("money", "30");
        // A reply whose points differ from the cash, and with no log.
        ServerStandIn.Handler money = host.server.route("User/usermoney");
        // The saved original handler still builds the reply, and the wrapper only edits it. The
        // points become 80 against a cash balance of 30, so a form that filled in points would
        // show 80.
        host.server.on("User/usermoney", false, c -> {
            Map<String, Object> reply = (Map<String, Object>) money.handle(c);
            ((Map<String, Object>) reply.get("data")).put("user_score", "80");
            ((Map<String, Object>) reply.get("data")).remove("log");
            return reply;
        });
        // The wallet is reached through the main screen: tab menu5, then topMenu3, which leaves
        // the wallet as host.current.
        Activity main = host.launch();
        main.findViewById(R.id.menu5).performClick();
        host.settle();
        click(main, R.id.topMenu3);
        Activity wallet = host.current;
        // With an account already bound, btn1 opens the withdrawal form (layout2) directly instead
        // of a bind dialog.
        click(wallet, R.id.btn1);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.layout2).getVisibility());
        assertEquals("王强", text(wallet, R.id.account));

        // Rebinding changes only the name; after the server reply the form shows the new name
        // without being reopened.
        click(wallet, R.id.alipay2);
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.name)).setText("王小强");
        bind.findViewById(R.id.btn).performClick();
        host.settle();
        assertEquals("王小强", text(wallet, R.id.account));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.kong).getVisibility());
        // "all" fills in the whole cash balance, 30, and not the 80 points from the edited reply.
        click(wallet, R.id.all);
        assertEquals("30", text(wallet, R.id.count));

        // Leaving the form and opening it again still names the account.
        wallet.onBackPressed();
        // Reopening the form must read the name saved by the rebind and not the one loaded when
        // the screen started.
        click(wallet, R.id.btn1);
        assertEquals("王小强", text(wallet, R.id.account));
    }

    @Test
    public void rechargeAndChatCountOrdersStayUnpaidAndAPaidRechargeShowsInTheMensWallet() {
        Map<String, Object> me = host.signIn("13800000153", "1");
        RechargeActivity.start();
        Activity recharge = host.settle();
        // The first option is selected by default, so the button starts at the 6 yuan price.
        assertTrue(AppHost.texts(recharge).containsAll(List.of("6元", "30元", "98元", "¥6 立即充值")));
        select(recharge.findViewById(R.id.recyclerView), 1);
        click(recharge, R.id.btn1);
        Map<String, Object> order = host.server.orders.get(0);
        // Row 1 is the 30 yuan option. Type "2" comes from the default Alipay method; the WeChat
        // order below has type "1". An unpaid recharge leaves the balance at "0".
        assertEquals(List.of("money", "30", "2", "0"), List.of(order.get("kind"), order.get("money"), order.get("type"), order.get("status")));
        assertEquals("0", me.get("money"));

        ChatNumActivity.start();
        Activity chat = host.settle();
        // Row 1 here is the 30-chat pack priced 25, so that order records 25 and not 30.
        assertTrue(AppHost.texts(chat).containsAll(List.of("10次\n¥10", "30次\n¥25", "¥10 立即购买")));
        select(chat.findViewById(R.id.recyclerView), 1);
        click(chat, R.id.wxLayout);
        click(chat, R.id.btn1);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        order = host.server.orders.get(1);
        assertEquals(List.of("chat", "25", "1", "0"), List.of(order.get("kind"), order.get("money"), order.get("type"), order.get("status")));
        assertEquals("0", me.get("chat_num"));
        // A failed payment keeps the chat-count screen open, and chat_num stays at "0".
        assertFalse(chat.isFinishing());

        // Paying only the recharge order raises the balance to 30, and the wallet lists it as a
        // +30 recharge entry.
        PayRoutes.markPaid(host.server, (String) host.server.orders.get(0).get("id"));
        TabWalletActivity.start();
        Activity wallet = host.settle();
        assertEquals("30", text(wallet, R.id.money));
        assertEquals("可提现余额：30元", text(wallet, R.id.keti));
        assertTrue(AppHost.texts(wallet).containsAll(List.of("充值", "+30元")));
        // btn2 leads from the wallet to the recharge screen.
        click(wallet, R.id.btn2);
        assertTrue(host.current instanceof RechargeActivity);
    }

    @Test
    public void womenBindAlipayAndWithdrawWithinTheBalanceAndTheRules() {
        // Sex "2" signs in a woman with 150 on her record and no Alipay account bound.
        Map<String, Object> me = host.signIn("13800000154", "2");
        me.put("money", "150");
        TabWalletActivity.start();
        Activity wallet = host.settle();
        assertEquals("150", text(wallet, R.id.money));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.kong).getVisibility());

        // With nothing bound, btn1 opens BindAlipayDialog instead of the form. Submitting an empty
        // account is refused with a toast.
        click(wallet, R.id.btn1);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof BindAlipayDialog);
        bind.findViewById(R.id.btn).performClick();
        assertEquals("请填写支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.account)).setText("lily@example.com");
        ((EditText) bind.findViewById(R.id.name)).setText("李丽");
        bind.findViewById(R.id.btn).performClick();
        host.settle();
        // The binding is saved to the server record, and the form then opens with the bound name.
        assertEquals(List.of("lily@example.com", "李丽"), List.of(me.get("zfb"), me.get("zfb_name")));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.layout2).getVisibility());
        assertEquals("李丽", text(wallet, R.id.account));

        // Each try hits a different rule. An empty amount is refused first. 50 is under the 100
        // minimum. 200 passes the minimum but exceeds the 150 balance.
        String[][] tries = {{"", "请填写要提现的金额"}, {"50", "满100元可提现"}, {"200", "可提现余额不足"}};
        for (String[] t : tries) {
            withdraw(wallet, t[0]);
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused tries touched the balance.
        assertEquals("150", me.get("money"));
        // 150 - 100 leaves 50. The form closes back to layout1, and the log lists the -100
        // withdrawal.
        withdraw(wallet, "100");
        assertEquals("50", me.get("money"));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.layout1).getVisibility());
        assertEquals("50", text(wallet, R.id.money));
        assertTrue(AppHost.texts(wallet).containsAll(List.of("提现", "-100元")));

        // Once a day: a second withdrawal the same day is refused although the balance covers it.
        me.put("money", "300");
        click(wallet, R.id.btn1);
        withdraw(wallet, "100");
        assertEquals("每日限提1次", ShadowToast.getTextOfLatestToast());
        assertEquals("300", me.get("money"));

        // Back closes the form first, then the screen.
        wallet.onBackPressed();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.layout1).getVisibility());
        assertFalse(wallet.isFinishing());
        wallet.onBackPressed();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void inviteShowsCountsRankingLinkAndPostersAndListsMyInvitedFriends() {
        Map<String, Object> me = host.signIn("13800000155", "1");
        Map<String, Object> rich = host.server.addUser("13800000156");
        rich.put("nickname", "阿强");
        Map<String, Object> friend = host.server.addUser("13800000157");
        friend.put("nickname", "小雨");
        // The signed-in user invites one friend for 10. The second user invites two people for 10
        // and 5, so the ranking shows that user with 2 people and 15 yuan above the signed-in
        // user's 1 and 10.
        PayRoutes.invite(host.server, me, friend, "10");
        PayRoutes.invite(host.server, rich, host.server.addUser("13800000158"), "10");
        PayRoutes.invite(host.server, rich, host.server.addUser("13800000159"), "5");
        InviteActivity.start();
        Activity invite = host.settle();
        // num1 and num2 are the signed-in user's own invite count and earnings, not the leader's.
        assertEquals(List.of("1", "10"), List.of(text(invite, R.id.num1), text(invite, R.id.num2)));
        List<String> texts = AppHost.texts(invite);
        assertTrue(texts.containsAll(List.of("阿强", "2人", "15元", "1人", "10元")));
        assertTrue(texts.indexOf("2人") < texts.indexOf("1人"));

        click(invite, R.id.desc);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteDescDialog);
        click(invite, R.id.share1);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof InviteShareTypeDialog);
        // Sharing to WeChat from the share dialog ends with the share-failed toast.
        share.findViewById(R.id.wx).performClick();
        assertEquals("分享失败!", ShadowToast.getTextOfLatestToast());

        click(invite, R.id.share2);
        Dialog posters = ShadowDialog.getLatestDialog();
        assertTrue(posters instanceof HaiBaoShareTypeDialog);
        // Picking position 1 selects the second poster. menu6 copies that poster's address, so the
        // clipboard must hold poster2.png.
        select(posters.findViewById(R.id.recyclerView), 1);
        posters.findViewById(R.id.menu6).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(host.server.url("/static/poster2.png"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Saving finishes asynchronously, so the test waits for the success toast instead of
        // asserting at once.
        posters.findViewById(R.id.menu5).performClick();
        host.waitFor(() -> "保存到相册成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the recorded toasts means the wait below can only be satisfied by a toast
        // raised after the menu1 click.
        ShadowToast.reset();
        posters.findViewById(R.id.menu1).performClick();
        host.waitFor(() -> "分享失败!".equals(ShadowToast.getTextOfLatestToast()));

        click(invite, R.id.btn1);
        // The invited-friends list holds only the signed-in user's invitee, not the other user's.
        assertEquals(InviteFriendsActivity.class, host.current.getClass());
        assertTrue(AppHost.texts(host.current).containsAll(List.of("小雨", "10元")));
        assertFalse(AppHost.texts(host.current).contains("阿强"));
        InviteMoneyActivity.start();
        Activity money = host.settle();
        // The earnings screen shows the 10 from the single invite.
        assertEquals("10", text(money, R.id.money));
        assertTrue(AppHost.texts(money).contains("小雨"));
    }

    /**
     * Types the amount into the form's count field and taps tx; the checks are left to the
     * caller's toast assertion.
     */
    private void withdraw(Activity wallet, String amount) {
        ((EditText) wallet.findViewById(R.id.count)).setText(amount);
        click(wallet, R.id.tx);
    }

    /**
     * Settling after every click lets dialogs, toasts, activity starts and server replies finish
     * before the caller asserts.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        host.settle();
    }

    /** Picks the list's row at the position. */
    private void select(RecyclerView list, int position) {
        // Performs the click on the row's view and settles, as the list's own click handling would
        // after a tap.
        row(list, position).performClick();
        host.settle();
    }
}
