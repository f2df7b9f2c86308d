/*
 * Logs in through LoginActivity and checks where the session ends up: AppConfig's login state and
 * uid, the "userinfo" preferences and the activity result. The expired-token test sets
 * AppConfig.token by hand and lets another screen's request reach the server. That request must
 * log the app out, empty "userinfo" and start LoginActivity.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password, and the forced re-login on an expired token. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void theRightPasswordSavesTheSessionAndTheUser() {
        // Types and submits on the screen; uid "1" and the nickname are what the seed holds for
        // this phone.
        LoginActivity activity = StandIn.loginOnScreen("13800000001", "123456");

        assertTrue(AppConfig.isLogin());
        assertEquals("1", AppConfig.uid);
        assertEquals("13800000001", StringUtil.getMsg(context, "userinfo", "username"));
        assertEquals("小南", StringUtil.getMsg(context, "userinfo", "nickname"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.type(activity, R.id.edt_loginphone, "13800000001", R.id.edt_loginpassword, "654321");
        activity.findViewById(R.id.btn_login).performClick();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves AppConfig logged out.
        assertFalse(AppConfig.isLogin());
    }

    @Test
    public void anExpiredTokenClearsTheSessionAndAsksToLogInAgain() {
        StandIn.login("13800000001", "123456");
        // Writing a username first means the later isEmpty check proves the logout cleared the
        // preferences.
        context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("username", "13800000001").commit();
        // Overwrites the token that the login just saved, so the next authenticated request
        // carries a token the server refuses.
        AppConfig.token = "expired";

        // 我的收藏 loads the favourites with the token the app holds
        Robolectric.buildActivity(MyCollectionActivity.class).setup();
        StandIn.idleUntil(() -> !AppConfig.isLogin());

        assertFalse(AppConfig.isLogin());
        assertTrue(context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getAll().isEmpty());
        // The login screen is started from the application context, so it is read from the
        // application's shadow rather than an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
