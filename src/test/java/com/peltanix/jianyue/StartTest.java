/*
 * Checks where the app starts with and without a login, and how replies carrying codes 401 and 402
 * are handled. Tests sign in through a fresh AppHost, launch, then call ApiUtils.userIndex with a
 * callback that only flags that onSuccess ran, so each case shows whether the request's own
 * success handler was reached.
 */
package com.peltanix.jianyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.LoginActivity;
import com.peltanix.jianyue.ui.dialog.ChatDialog;
import com.peltanix.jianyue.ui.fragment.TabHomeMenFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The start, and OkGoUtils' handling of the codes every reply may carry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void withoutLoginTheStartGoesToLogin() {
        assertTrue(host.launch() instanceof LoginActivity);
    }

    @Test
    public void signedInTheStartShowsTheHomeTabAndReportsOnline() {
        Map<String, Object> user = host.signIn("13800000001", "1");
        MainActivity main = (MainActivity) host.launch();
        // The home tab fragment must be among MainActivity's fragments.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TabHomeMenFragment));
        assertEquals("1", user.get("is_zaixian"));
        // The start also sends an Index/ryzc request, which the server log records.
        assertTrue(host.server.log.stream().anyMatch(l -> l.startsWith("Index/ryzc")));
    }

    @Test
    public void code401GoesToLoginAndStopsWhile402ShowsTheChatDialogAndGoesOn() {
        Map<String, Object> user = host.signIn("13800000002", "1");
        Map<String, Object> other = host.server.addUser("13800000003");
        other.put("nickname", "小雨");
        host.launch();
        boolean[] reached = new boolean[1];
        // With an item pushed from the other user, the reply carries the code that raises
        // ChatDialog.
        host.server.push(user, other, 1);
        ApiUtils.userIndex(new HashMap<>(), callback(reached));
        host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChatDialog && dialog.isShowing());
        // Despite the dialog, the request's own onSuccess still ran.
        assertTrue(reached[0]);

        reached[0] = false;
        // Clearing the server's tokens makes the next reply carry 401.
        host.server.tokens.clear();
        ApiUtils.userIndex(new HashMap<>(), callback(reached));
        android.app.Activity shown = host.settle();
        assertTrue(String.valueOf(shown), shown instanceof LoginActivity);
        // On 401 the request's onSuccess is never reached.
        assertFalse(reached[0]);
    }

    /**
     * A one-element array lets the anonymous callback record that onSuccess ran; onFinish does
     * nothing.
     */
    private static AbsPostJsonStringCb callback(boolean[] reached) {
        return new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                reached[0] = true;
            }

            @Override
            public void onFinish() {
            }
        };
    }
}
