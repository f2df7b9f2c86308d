/*
 * Exercises SettingsActivity and each screen its rows open while a user is logged in against
 * StandInServer, and builds AboutActivity and DebugActivity directly. Most tests call
 * openSettings, which logs in on screen and builds the activity, then use tap to click a row and
 * get the screen it started. Results are checked through the session (AppConfig.isLogin and the
 * "userinfo" preferences), through toasts, and through the server's store or a fresh login. Tests
 * that change static state (AppConfig.DEBUG, Controller.DEBUG, URLConst.BASE) restore it in
 * finally blocks, so later tests still see the original values.
 */
package com.solvonex.mm.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.ui.person.ChangePhoneActivity;
import com.solvonex.mm.ui.person.ChangePwdActivity;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.person.UserTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen and what it opens: password, feedback, help, about, log out, developer
 * mode, phone; and the screens nothing opens, debug and about.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Phone of the account that openSettings logs in with password 123456; the feedback test
     * expects this account's uid to be 1.
     */
    private static final String PHONE = "13800000001";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by openSettings, or built directly in the developer-mode test; it stays null in tests
     * that do neither.
     */
    private SettingsActivity settings;

    @Before
    public void setUp() {
        StandIn.start();
    }

    private void openSettings() {
        StandIn.loginOnScreen(PHONE, "123456");
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idles the main looper so that work posted while the screen was created has run before
        // any row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a settings row and starts the screen it asks for. */
    private <T extends Activity> T tap(int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        return StandIn.next(settings, screen);
    }

    private boolean sessionCleared() {
        // Both conditions must hold: the user is no longer logged in, and the "userinfo"
        // preferences file holds no entries at all.
        return !AppConfig.isLogin() && context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getAll().isEmpty();
    }

    @Test
    public void aNewPasswordEndsTheSessionAndOnlyItLogsIn() {
        openSettings();
        ChangePwdActivity screen = tap(R.id.edit_pwd, ChangePwdActivity.class);
        StandIn.type(screen, R.id.edt_for_pwd, "654321", R.id.edt_new_pwd, "654321");
        screen.findViewById(R.id.btn_ch_submit).performClick();
        // Waiting until isFinishing is true keeps the session and login checks below from running
        // before the change has been handled.
        StandIn.idleUntil(screen::isFinishing);

        assertTrue(sessionCleared());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // StandIn.login returns null on success and the failure text otherwise, so the old
        // password now gets the wrong-password message.
        assertEquals("手机号或密码错误", StandIn.login(PHONE, "123456"));
        assertNull(StandIn.login(PHONE, "654321"));
    }

    @Test
    public void theOldPasswordPassedInOutlivesARecreatedScreen() {
        // Logs in through StandIn directly, not on screen; the screen gets the phone and the old
        // password only from its "bundle" extra.
        StandIn.login(PHONE, "123456");
        Bundle bundle = new Bundle();
        bundle.putString("extra_phone", PHONE);
        bundle.putString("extra_pwd", "123456");
        Intent intent = new Intent(context, ChangePwdActivity.class).putExtra("bundle", bundle);
        // recreate() destroys and rebuilds the activity, so the submit below succeeds only if the
        // old password from the extras is still there afterwards.
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup()
                .recreate().get();
        StandIn.type(screen, R.id.edt_for_pwd, "654321", R.id.edt_new_pwd, "654321");
        screen.findViewById(R.id.btn_ch_submit).performClick();
        StandIn.idleUntil(screen::isFinishing);

        assertNull(StandIn.login(PHONE, "654321"));
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneIsRefused() {
        openSettings();
        FeedBackActivity screen = tap(R.id.edit_suggent, FeedBackActivity.class);
        // An empty submission must show a toast and leave the screen open.
        screen.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(screen.isFinishing());

        StandIn.type(screen, R.id.et_text, "地图找房很好用");
        screen.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(screen::isFinishing);

        // Exactly one entry means the empty attempt stored nothing.
        assertEquals(1, StandInServer.store().feedback.size());
        Store.Feedback feedback = StandInServer.store().feedback.get(0);
        assertEquals("地图找房很好用", feedback.content);
        assertEquals(PHONE, feedback.phone);
        assertEquals(1, feedback.uid);
    }

    @Test
    public void helpAndAboutShowTheirTexts() {
        openSettings();
        // Both rows open UserTipActivity; the start of the tv1 text shows which page it was given.
        assertTrue(StandIn.text(tap(R.id.edit_help_center, UserTipActivity.class), R.id.tv1).startsWith("帮助中心"));
        assertTrue(StandIn.text(tap(R.id.edit_about_us, UserTipActivity.class), R.id.tv1).startsWith("关于我们"));
    }

    @Test
    public void logOutClearsTheSessionAndCloses() {
        openSettings();
        settings.findViewById(R.id.edit_logout).performClick();
        // The first idle lets the confirmation dialog appear; the second, after the positive
        // button, lets the logout work run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sessionCleared());
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // Settings finishes with RESULT_OK, which the screen that started it receives.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void sixQuickTapsOnTheTitleTurnOnDeveloperMode() {
        // Built without logging in, since the title taps do not use the session.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView title = settings.getTitleBar().getTitleTextButton();
        try {
            // Five clicks are one short of what is needed, so DEBUG must still be false
            // afterwards.
            for (int i = 0; i < 5; i++) {
                title.performClick();
            }
            assertFalse(AppConfig.DEBUG);
            title.performClick();
            assertTrue(AppConfig.DEBUG && Controller.DEBUG);
            assertEquals("您已进入开发者模式", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores both static flags even when an assert fails, because they outlive this
            // test.
            AppConfig.DEBUG = Controller.DEBUG = false;
        }
    }

    @Test
    public void thePhoneRowChangesThePhoneWithACode() {
        openSettings();
        Activity screen = tap(R.id.edit_phone, ChangePhoneActivity.class);
        StandIn.type(screen, R.id.edt_for_new_phone, "13800000077");
        screen.findViewById(R.id.btn_ch_get_code).performClick();
        // The new phone's code appears in the store only once the request has been handled, so the
        // test waits for it before typing it.
        StandIn.idleUntil(() -> StandInServer.store().lastCode("13800000077") != null);
        StandIn.type(screen, R.id.edt_ch_code, StandInServer.store().lastCode("13800000077"), R.id.edt_ch_pwd, "123456");
        screen.findViewById(R.id.btn_ch_submit).performClick();
        StandIn.idleUntil(screen::isFinishing);

        assertTrue(sessionCleared());
        // After the change, the new phone logs in with the unchanged password, and the old phone
        // is refused.
        assertNull(StandIn.login("13800000077", "123456"));
        assertNotNull(StandIn.login(PHONE, "123456"));
    }

    @Test
    public void aboutShowsItsFragment() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Idles so that the fragment is attached and its text is set before tv1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.text(about, R.id.tv1).contains("关于我们"));
    }

    @Test
    public void debugReplacesTheBaseUrl() {
        // Saved first so that the finally block can put the global base URL back for the tests
        // that follow.
        String base = URLConst.BASE;
        try {
            Activity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
            // The field starts out holding the current base URL.
            assertEquals(base, StandIn.text(debug, R.id.autoCompleteTextView));
            StandIn.type(debug, R.id.autoCompleteTextView, "http://www.test-host.example/");
            debug.findViewById(R.id.btn_sure).performClick();
            // USER_LOGIN.getUrl() already reflects the new BASE, so the URL is built from BASE
            // when it is asked for.
            assertEquals("http://www.test-host.example/HouseInf/house/login.do", URLConst.USER_LOGIN.getUrl());
        } finally {
            URLConst.BASE = base;
        }
    }
}
