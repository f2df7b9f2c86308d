/*
 * Resets a password through ForgetPwdActivity. setUp types the phone, asks for a code, waits for
 * the resulting toast and reads the code that StandInServer's store issued to that phone. Each
 * test then submits through submit and checks the toast text and whether the new password logs in.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    private static final String PHONE = "13800000001";
    private ForgetPwdActivity activity;
    private String code;

    @Before
    public void setUp() {
        StandIn.start();
        activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        StandIn.type(activity, R.id.edt_forphone, PHONE);
        activity.findViewById(R.id.btn_forgetcode).performClick();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        code = StandInServer.store().lastCode(PHONE);
    }

    private String submit(String code, String password, String again) {
        // Resetting first makes the wait see only the toast from this submit, not one left by
        // setUp or an earlier submit.
        ShadowToast.reset();
        StandIn.type(activity, R.id.edt_forcode, code, R.id.edt_fornewpassword, password, R.id.edt_fornewpwdtwo, again);
        activity.findViewById(R.id.btn_forsubmit).performClick();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theCodeResetsThePasswordAndTheScreenCloses() {
        assertEquals("密码修改成功，请重新登录", submit(code, "654321", "654321"));
        assertTrue(activity.isFinishing());
        // StandIn.login gives null when the login succeeds and the server's message otherwise, as
        // the refused test shows.
        assertNull(StandIn.login(PHONE, "654321"));
    }

    @Test
    public void aWrongCodeOrTwoDifferentPasswordsAreRefused() {
        assertEquals("两次输入的密码不一致", submit(code, "654321", "654320"));
        // The wrong code is picked to differ from the issued one, whatever that code is.
        assertEquals("验证码错误", submit(code.equals("000000") ? "111111" : "000000", "654321", "654321"));
        // After both refusals the new password is still rejected, so neither attempt changed it.
        assertEquals("手机号或密码错误", StandIn.login(PHONE, "654321"));
    }
}
