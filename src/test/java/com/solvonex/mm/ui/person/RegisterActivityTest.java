/*
 * Fills in phone 13800000099 and password abc123 on RegisterActivity, then tries codes. getCode
 * requests a code and reads back the one StandInServer stored for that phone. register types a
 * code, presses next and returns the first toast that follows. Both reset the toasts first, so
 * each wait sees only a new toast.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register with the SMS code, then the app logs in and opens home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String PHONE = "13800000099";
    private RegisterActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        StandIn.type(activity, R.id.mEtRegisterPhone, PHONE, R.id.edt_pwd, "abc123");
    }

    private String register(String code) {
        ShadowToast.reset();
        StandIn.type(activity, R.id.mEtRegisterCode, code);
        activity.findViewById(R.id.mBtnNext).performClick();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private String getCode() {
        ShadowToast.reset();
        activity.findViewById(R.id.mBtnGetcode).performClick();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return StandInServer.store().lastCode(PHONE);
    }

    @Test
    public void theCodeTheServerSentRegistersLogsInAndOpensHome() {
        register(getCode());
        // The app logs in asynchronously after registering, so the test waits for
        // AppConfig.isLogin before checking the started activity.
        StandIn.idleUntil(AppConfig::isLogin);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // StandIn.login returns null here, after registration, and non-null in the other test,
        // where nothing was registered.
        assertNull(StandIn.login(PHONE, "abc123"));
    }

    @Test
    public void withoutACodeOrWithAWrongOneNothingIsRegistered() {
        // Before any code has been requested, every code is refused.
        assertEquals("请先获取验证码", register("123456"));
        String code = getCode();
        // Picks a code sure to differ from the one sent: 000000, or 111111 when the sent code is
        // 000000.
        assertEquals("验证码错误", register(code.equals("000000") ? "111111" : "000000"));
        assertFalse(AppConfig.isLogin());
        assertTrue(StandIn.login(PHONE, "abc123") != null);
    }
}
