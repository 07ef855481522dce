/*
 * Drives both login screens through Robolectric against the in-process server held by AppHost.
 * Each test builds a fresh host, opens a screen, taps views by id and calls settle() to run
 * pending work; whatever settle returns is treated as the screen now in front. It then checks
 * toasts, SharedPreferencesUtils values and the server's tokens, data and log. A token the app
 * stores is looked up in server.tokens to prove which mobile the session belongs to. The helpers
 * click agreement spans, type into fields and read the last SMS code back out of the server log,
 * so the order of type, tap and settle matters.
 */
package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.tap;
import static com.peltanix.jianyue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.peltanix.jianyue.ui.activity.ChooseSexActivity;
import com.peltanix.jianyue.ui.activity.LoginActivity;
import com.peltanix.jianyue.ui.activity.PhoneLoginActivity;
import com.peltanix.jianyue.ui.activity.PwdLoginActivity;
import com.peltanix.jianyue.ui.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import example.service.ServerStandIn;

/** One-tap login, SMS-code login and the agreement texts of both login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaced before every test, so no server state, log or open screen carries over from one
     * test to the next.
     */
    private AppHost host;
    /**
     * The shared Robolectric application, used both for the telephony service and for reading what
     * the app stored through SharedPreferencesUtils.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones included, so one test's server and screens cannot
        // reach the next.
        host.stop();
    }

    @Test
    public void oneTapLoginOfANewUserGoesToChooseSex() {
        LoginActivity login = (LoginActivity) host.launch();
        // The SIM line number is where one-tap login gets its mobile; without it the screen
        // refuses with a network toast, as the next test shows.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13811112222");
        // The agreement box must be ticked first, or btn1 only shows the agreement toast and sends
        // nothing.
        tap(login, R.id.checkBox);
        tap(login, R.id.btn1);
        assertTrue(host.settle() instanceof ChooseSexActivity);
        // The stored token is the key the server issued, so its user entry proves the session
        // belongs to the new mobile.
        Map<String, Object> user = host.server.tokens.get(SharedPreferencesUtils.getToken(app));
        assertEquals("13811112222", user.get("mobile"));
    }

    @Test
    public void oneTapLoginNeedsTheAgreementAndTheNumberAndTakesAKnownUserToMain() {
        // A user whose sex is already set counts as known, so login is expected to skip
        // ChooseSexActivity and go to MainActivity.
        Map<String, Object> known = host.server.addUser("13811113333");
        known.put("sex", "2");
        LoginActivity login = (LoginActivity) host.launch();
        tap(login, R.id.btn1);
        assertEquals("请阅读并同意悦客同城协议", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.checkBox);
        tap(login, R.id.btn1);
        // With the box ticked but no line number, the refusal comes from the missing number, and
        // settle confirms the screen stays in front.
        assertEquals("当前网络环境不支持认证，请切换4G或重连wifi", ShadowToast.getTextOfLatestToast());
        assertSame(login, host.settle());

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13811113333");
        tap(login, R.id.btn1);
        assertTrue(host.settle() instanceof MainActivity);
        assertEquals("2", SharedPreferencesUtils.getSex(app));
        assertEquals(known.get("id"), SharedPreferencesUtils.getUid(app));
    }

    @Test
    public void smsCodeLoginSendsTheCodeCountsDownAndLogsIn() {
        PhoneLoginActivity.start();
        PhoneLoginActivity screen = (PhoneLoginActivity) host.settle();
        type(screen, R.id.phone, "13822223333");
        // getCode sends the SMS request; settle lets it return before the countdown label is read.
        tap(screen, R.id.getCode);
        host.settle();
        // The label is read before any clock time passes, so it still shows the full 60 seconds.
        assertEquals("60s后重新获取", text(screen, R.id.getCode));
        // The code comes from the server log, so it can only be read after the send has settled.
        type(screen, R.id.code, smsCode("13822223333"));
        tap(screen, R.id.checkBox);
        tap(screen, R.id.login);
        assertTrue(host.settle() instanceof ChooseSexActivity);
        assertEquals("13822223333", host.server.tokens.get(SharedPreferencesUtils.getToken(app)).get("mobile"));
    }

    @Test
    public void smsCodeLoginChecksItsFieldsAndRefusesAWrongCode() {
        PhoneLoginActivity.start();
        PhoneLoginActivity screen = (PhoneLoginActivity) host.settle();
        // Seven digits are too short for a mobile, so getCode refuses with a toast before any
        // request.
        type(screen, R.id.phone, "1382222");
        tap(screen, R.id.getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Login checks its causes in a fixed order: agreement, then phone format, then an empty
        // phone, then a missing code; each step below removes one cause to reach the next toast.
        tap(screen, R.id.login);
        assertEquals("请阅读并同意悦客同城协议", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.checkBox);
        tap(screen, R.id.login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.phone, "");
        tap(screen, R.id.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.phone, "13822224444");
        tap(screen, R.id.login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the refused taps may have reached Sms/send, including the getCode tap on the
        // short number.
        assertFalse(host.server.log.stream().anyMatch(l -> l.startsWith("Sms/send")));

        tap(screen, R.id.getCode);
        host.settle();
        String code = smsCode("13822224444");
        // Whatever code was sent, this types a different one: 1111 when the real code is 0000,
        // else 0000.
        type(screen, R.id.code, code.equals("0000") ? "1111" : "0000");
        tap(screen, R.id.login);
        assertSame(screen, host.settle());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Sixty-one seconds takes the clock past the 60-second countdown, after which the button
        // offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(screen, R.id.getCode));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAgreementLinksOfBothLoginScreensShowTheirTexts() {
        // The agreement texts come from the server's data under the keys as written,
        // user_rmissions and privacy_rmissions.
        Map<String, Object> texts = (Map<String, Object>) host.server.data.get("agreement");
        Activity login = host.launch();
        // On both screens span 0 opens the user agreement and span 1 the privacy agreement.
        clickLink(login, 0);
        assertAgreement("用户协议", texts.get("user_rmissions"));
        clickLink(login, 1);
        assertAgreement("隐私协议", texts.get("privacy_rmissions"));
        PhoneLoginActivity.start();
        Activity phone = host.settle();
        clickLink(phone, 0);
        assertAgreement("用户协议", texts.get("user_rmissions"));
        clickLink(phone, 1);
        assertAgreement("隐私协议", texts.get("privacy_rmissions"));
    }

    @Test
    public void bothLoginScreensDropALateBackgroundAndTheSmsScreenOpensPasswordLogin() {
        ServerStandIn.Handler image = host.server.route("Index/login_image");
        // The replaced route waits 500 ms before delegating to the saved handler, so its reply
        // lands after the screen that asked is gone.
        host.server.on("Index/login_image", true, c -> {
            Thread.sleep(500);
            return image.handle(c);
        });
        // Each screen is started and closed at once; the test passes only if the late login image
        // reaching a closed screen throws nothing.
        host.start(new Intent(app, LoginActivity.class));
        host.closeAll();
        host.start(new Intent(app, PhoneLoginActivity.class));
        host.closeAll();
        // Lets both delayed replies arrive now that no login screen is open.
        host.settle();

        // The saved handler is put back so the next opening loads its image without delay.
        host.server.on("Index/login_image", true, image);
        PhoneLoginActivity.start();
        tap(host.settle(), R.id.pwdLogin);
        assertTrue(host.settle() instanceof PwdLoginActivity);
    }

    private void clickLink(Activity screen, int which) {
        // The links ignore a second tap within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // getSpans returns the link spans in text order, so which picks 0 for the first link and 1
        // for the second.
        TextView xy = screen.findViewById(R.id.xy);
        ((Spanned) xy.getText()).getSpans(0, xy.length(), ClickableSpan.class)[which].onClick(xy);
    }

    private void assertAgreement(String title, Object content) {
        Activity web = host.settle();
        assertTrue(web instanceof WebActivity);
        assertEquals(title, text(web, R.id.title));
        // The agreement body travels as the webContent extra, so it is compared with the server
        // text itself.
        assertEquals(content, web.getIntent().getStringExtra("webContent"));
    }

    /**
     * Sets the text directly; the screens read their fields when a button is tapped, so no key
     * events are needed.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The last code the stand-in sent to the mobile, as its log shows it. */
    private String smsCode(String mobile) {
        // Lines have the form "sms to <mobile>: <code>"; the loop keeps the last match, so a
        // resend yields the newest code, and null is returned if none was sent.
        String prefix = "sms to " + mobile + ": ";
        String code = null;
        for (String line : host.server.log) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        return code;
    }
}
