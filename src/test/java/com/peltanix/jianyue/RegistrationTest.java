/*
 * Drives both first-login registration paths, a man's and a woman's, through Robolectric against a
 * fresh AppHost, then checks the user's record on the host's server and the locally saved city.
 * Each test signs in a new phone number and keeps the returned map, which is that user's server
 * record, so every screen's upload can be asserted by reading it. Screens are reached by tapping
 * views and calling host.settle, whose returned activity the tests take as the screen now shown.
 * Wheels, city dialogs, gallery results and label screens are driven by the helpers at the bottom.
 * The third test checks that missing input stops with a toast before any registration request goes
 * out.
 */
package com.peltanix.jianyue;

import static com.peltanix.jianyue.AppHost.choose;
import static com.peltanix.jianyue.AppHost.image;
import static com.peltanix.jianyue.AppHost.picked;
import static com.peltanix.jianyue.AppHost.tap;
import static com.peltanix.jianyue.AppHost.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.peltanix.jianyue.ui.activity.ChooseSexActivity;
import com.peltanix.jianyue.ui.activity.CompleteInfoMenActivity;
import com.peltanix.jianyue.ui.activity.LabelsActivity;
import com.peltanix.jianyue.ui.activity.UploadLogoActivity;
import com.peltanix.jianyue.ui.dialog.ChooseWomenDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Registration after the first login, a man's and a woman's. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Built in setUp and stopped in tearDown, so no server state or login carries from one test to
     * the next.
     */
    private AppHost host;
    /**
     * Application context, used to read what the app saved in its preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void aManRegistersAndReachesTheMainScreen() throws Exception {
        // The second argument is left empty here; chooseSex later sets the sex, which the server
        // record then holds.
        Map<String, Object> user = host.signIn("13833334444", "");
        Activity men = chooseSex(R.id.sex1);
        assertTrue(men instanceof CompleteInfoMenActivity);
        assertEquals("1", user.get("sex"));
        tap(men, R.id.header);
        pick(men);
        ((TextView) men.findViewById(R.id.nickname)).setText("阿杰");
        tap(men, R.id.age);
        // Wheel rows map to ages by offset: row 2 saves age 20 here and row 6 saves 24 in the
        // woman's path, so both age wheels start at 18.
        wheel(2);
        tap(men, R.id.city);
        String city = chooseCity();
        tap(men, R.id.cate);
        // Row 3 of the occupation wheel is expected to save zy_name 工程师.
        wheel(3);
        // Label rows 0 and 2 come back joined with a comma as 阳光,稳重.
        labels(men, R.id.label, 0, 2);
        tap(men, R.id.btn);

        // Submitting the complete form is what leads to the main screen; every field below is read
        // back from the server record.
        assertTrue(host.settle() instanceof MainActivity);
        assertEquals("阿杰", user.get("nickname"));
        assertEquals(20, user.get("age"));
        assertEquals(city, user.get("address"));
        assertEquals("工程师", user.get("zy_name"));
        assertEquals("阳光,稳重", user.get("label"));
        assertTrue(((String) user.get("avatar")).contains("/uploads/"));
        // The chosen city is also kept in the preferences, not only on the server.
        assertEquals(city, SharedPreferencesUtils.getSelectCity(app));
    }

    @Test
    public void aWomanRegistersThroughPhotosNicknameWechatInfoAndEmotions() throws Exception {
        Map<String, Object> user = host.signIn("13844445555", "");
        Activity upload = chooseSex(R.id.sex2);
        assertTrue(upload instanceof UploadLogoActivity);
        assertEquals("2", user.get("sex"));
        // Four photos fill the four slots; the assertions expect an avatar plus an album of three
        // out of them.
        for (int id : new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4}) {
            Thread.sleep(800); // the gallery opens at most once in 800 ms (wall clock)
            tap(upload, id);
            pick(upload);
        }
        tap(upload, R.id.next);
        // Each settle after a step returns the next registration screen, which is used at once
        // without a type check.
        Activity nick = host.settle();
        ((TextView) nick.findViewById(R.id.input)).setText("小美");
        tap(nick, R.id.btn);
        Activity wechat = host.settle();
        ((TextView) wechat.findViewById(R.id.input)).setText("xiaomei88");
        tap(wechat, R.id.btn);
        Activity info = host.settle();
        tap(info, R.id.age);
        wheel(6);
        tap(info, R.id.city);
        String city = chooseCity();
        tap(info, R.id.h);
        // Row 35 saves height 165 and row 10 saves weight 50, so these wheels start at 130 and 40.
        wheel(35);
        tap(info, R.id.w);
        wheel(10);
        tap(info, R.id.btn);
        Activity emotions = host.settle();
        tap(emotions, R.id.qinggan);
        // Row 0 of the emotion wheel saves emotional_status 1.
        wheel(0);
        // Only label row 1 is ticked, saved as 可爱.
        labels(emotions, R.id.biaoqian, 1);
        tap(emotions, R.id.btn);
        // Settling lets the last request finish, so the dialog it opens is the latest one when
        // read below.
        host.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseWomenDialog);
        // The dialog shows the customer-service WeChat taken from the server's kfwx value.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("复制微信(" + host.server.data.get("kfwx") + ")"));
        // Only the dialog's button moves on to the main screen.
        dialog.findViewById(R.id.btn).performClick();
        assertTrue(host.settle() instanceof MainActivity);
        assertEquals("小美", user.get("nickname"));
        assertEquals("xiaomei88", user.get("wx"));
        assertEquals(24, user.get("age"));
        assertEquals(city, user.get("address"));
        assertEquals("165", user.get("height"));
        assertEquals("50", user.get("weight"));
        assertEquals("1", user.get("emotional_status"));
        assertEquals("可爱", user.get("label"));
        assertTrue(((String) user.get("avatar")).contains("/uploads/"));
        assertEquals(3, ((List<?>) user.get("album")).size());
        assertEquals(city, SharedPreferencesUtils.getSelectCity(app));
    }

    @Test
    public void registrationNeedsASexAndAManNeedsANicknameAndLabels() {
        host.signIn("13855556666", "");
        // The sex screen is opened directly and next is tapped with no sex picked.
        ChooseSexActivity.start();
        Activity choose = host.settle();
        tap(choose, R.id.next);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // The man's form is opened directly too, skipping the sex step.
        CompleteInfoMenActivity.start();
        Activity men = host.settle();
        tap(men, R.id.btn);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        ((TextView) men.findViewById(R.id.nickname)).setText("阿杰");
        tap(men, R.id.btn);
        // The nickname is checked before the labels, so the labels message only appears once a
        // nickname is filled.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        host.settle();
        // Settling first means even a request sent late would be in the log, so its absence proves
        // none was sent.
        assertFalse(host.server.log.stream().anyMatch(l -> l.startsWith("User/register") || l.startsWith("User/male_profile")));
    }

    /**
     * Taps one sex option and then next, returning the following screen: CompleteInfoMenActivity
     * for sex1 and UploadLogoActivity for sex2, as the tests assert.
     */
    private Activity chooseSex(int sex) {
        ChooseSexActivity.start();
        Activity choose = host.settle();
        tap(choose, sex);
        tap(choose, R.id.next);
        return host.settle();
    }

    /** The gallery the app opened gives back one picked photo, as PictureSelector hands it over. */
    private void pick(Activity screen) throws Exception {
        // Needs a tap that started the gallery just before; the intent it started is the one
        // answered.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked(image("photo.png")));
        // Settling lets the screen handle the result, including any upload it starts.
        host.settle();
    }

    /** Picks the first province and its first city; gives the city. */
    private static String chooseCity() {
        choose(0);
        // The first choose leaves the city dialog on top, so its first item is read before the
        // second choose picks it.
        String city = String.valueOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        choose(0);
        return city;
    }

    /** Opens the labels screen, ticks the labels at the given places and brings them back. */
    private void labels(Activity screen, int opener, int... rows) {
        tap(screen, opener);
        // The opener must start LabelsActivity; the cast fails otherwise.
        LabelsActivity labels = (LabelsActivity) host.settle();
        ViewGroup flow = labels.findViewById(R.id.flowLayout);
        for (int row : rows) {
            // Rows are the flow layout's children by index, so each number ticks the label at that
            // place.
            flow.getChildAt(row).performClick();
        }
        tap(labels, R.id.rightWithIcon);
        // Tapping the right icon ends the labels screen; returnTo then brings control back to the
        // calling screen.
        host.returnTo(screen, labels);
    }
}
